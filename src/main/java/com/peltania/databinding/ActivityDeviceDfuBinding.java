/*
 * Wraps the activity_device_dfu layout, whose root is a FrameLayout containing a ProgressBar with
 * ID dfu_progress_bar. The inflate methods create the views and pass the root to bind. bind looks
 * up the progress bar and returns an instance that holds the root and the bar, or throws when the
 * bar is absent.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class ActivityDeviceDfuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar dfuProgressBar;

  private ActivityDeviceDfuBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar dfuProgressBar) {
    this.rootView = rootView;
    this.dfuProgressBar = dfuProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDfuBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the root gets no layout parameters from a container and is left
    // detached, so the caller must add getRoot() to a view or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDfuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_dfu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDfuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dfu_progress_bar;
      ProgressBar dfuProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dfuProgressBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; if the root is any other type, bind
      // throws ClassCastException instead of the missing-view exception.
      return new ActivityDeviceDfuBinding((FrameLayout) rootView, dfuProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
