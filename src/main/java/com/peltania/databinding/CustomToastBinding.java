/*
 * Inflates or wraps the custom_toast layout, rooted at a ConstraintLayout, and exposes its text
 * view and image view. inflate hands the inflated tree to bind. bind checks toast_text before
 * warning_image and throws a NullPointerException naming the first missing id, so neither field is
 * ever null once a binding exists.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final ImageView warningImage;

  /**
   * Private, so instances come only from bind, which has already checked both views.
   */
  private CustomToastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toastText,
      @NonNull ImageView warningImage) {
    this.rootView = rootView;
    this.toastText = toastText;
    this.warningImage = warningImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that uses no parent and does no attaching.
   */
  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.warning_image;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      // rootView itself is cast, not searched. A root that is not a ConstraintLayout makes this
      // cast throw ClassCastException, even when both children were found.
      return new CustomToastBinding((ConstraintLayout) rootView, toastText, warningImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
