/*
 * Wraps the activity_device_dfu_needed layout, whose root is a FrameLayout. The root contains two
 * AppCompatButtons, accept_dfu and postpone_dfu, and an AppCompatTextView with ID
 * appCompatTextView. The inflate methods create the tree and give its root to bind. bind looks up
 * the three views in turn and builds an instance only when every view is found. Otherwise it
 * throws, naming the first view that is missing.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class ActivityDeviceDfuNeededBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton acceptDfu;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatButton postponeDfu;

  private ActivityDeviceDfuNeededBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton acceptDfu, @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatButton postponeDfu) {
    this.rootView = rootView;
    this.acceptDfu = acceptDfu;
    this.appCompatTextView = appCompatTextView;
    this.postponeDfu = postponeDfu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDfuNeededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDfuNeededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView separately lets a caller attach the
    // view, or only borrow the layout parameters of parent.
    View root = inflater.inflate(R.layout.activity_device_dfu_needed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDfuNeededBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order accept_dfu, appCompatTextView, postpone_dfu, and the first null
    // stops the search. For example, if accept_dfu is found but appCompatTextView is not, id still
    // holds R.id.appCompatTextView at the break. The message then names appCompatTextView, and
    // postpone_dfu is never searched.
    missingId: {
      id = R.id.accept_dfu;
      AppCompatButton acceptDfu = ViewBindings.findChildViewById(rootView, id);
      if (acceptDfu == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.postpone_dfu;
      AppCompatButton postponeDfu = ViewBindings.findChildViewById(rootView, id);
      if (postponeDfu == null) {
        break missingId;
      }

      // Reaching this point means all three lookups returned views, so every public field is
      // non-null.
      return new ActivityDeviceDfuNeededBinding((FrameLayout) rootView, acceptDfu, appCompatTextView,
          postponeDfu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
