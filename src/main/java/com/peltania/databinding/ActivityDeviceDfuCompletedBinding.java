/*
 * Wraps the activity_device_dfu_completed layout, whose root is a FrameLayout containing an
 * AppCompatButton with ID complete_dfu. Either inflate method creates the view tree and hands it
 * to bind. bind resolves the button and returns an instance that pairs it with the root. When the
 * button cannot be found under the root, bind throws.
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

public final class ActivityDeviceDfuCompletedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton completeDfu;

  private ActivityDeviceDfuCompletedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton completeDfu) {
    this.rootView = rootView;
    this.completeDfu = completeDfu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDfuCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDfuCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so an attached root is added exactly once, by the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_device_dfu_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDfuCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complete_dfu;
      AppCompatButton completeDfu = ViewBindings.findChildViewById(rootView, id);
      if (completeDfu == null) {
        break missingId;
      }

      return new ActivityDeviceDfuCompletedBinding((FrameLayout) rootView, completeDfu);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/complete_dfu, so the
    // exception names the missing view and not a number. An ID that is not in the resources would
    // make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
