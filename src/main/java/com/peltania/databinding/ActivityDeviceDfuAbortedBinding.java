/*
 * Wraps the activity_device_dfu_aborted layout, whose root is a FrameLayout containing an
 * AppCompatButton with ID quit_dfu. Both inflate methods build the view tree and pass its root to
 * bind. bind finds the button and returns an instance that holds the root and the button, or
 * throws if the button is absent.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class ActivityDeviceDfuAbortedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton quitDfu;

  private ActivityDeviceDfuAbortedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton quitDfu) {
    this.rootView = rootView;
    this.quitDfu = quitDfu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDfuAbortedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDfuAbortedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root the layout parameters of parent, and the
    // root is added to parent afterwards only on request. If attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_device_dfu_aborted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDfuAbortedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break out of this labeled block reaches the
    // error path with id still naming the view that could not be found.
    missingId: {
      id = R.id.quit_dfu;
      AppCompatButton quitDfu = ViewBindings.findChildViewById(rootView, id);
      if (quitDfu == null) {
        break missingId;
      }

      return new ActivityDeviceDfuAbortedBinding((FrameLayout) rootView, quitDfu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
