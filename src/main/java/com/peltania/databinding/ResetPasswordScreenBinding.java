/*
 * Gives typed access to the reset_password_screen layout: a validate button, an email input and
 * the TextInputLayout around it, rooted at a LinearLayoutCompat. The one-argument and
 * three-argument inflate both end in bind, which finds each child by ID and builds the object only
 * when all three are present. No state is kept beyond the final view references, so one instance
 * belongs to a single inflated view tree.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ResetPasswordScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The public fields are final; they are set once in the constructor and point into the tree
   * under rootView.
   */
  @NonNull
  public final AppCompatButton buttonValidate;

  @NonNull
  public final TextInputEditText resetInputEmail;

  @NonNull
  public final TextInputLayout resetInputEmailLayout;

  private ResetPasswordScreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton buttonValidate, @NonNull TextInputEditText resetInputEmail,
      @NonNull TextInputLayout resetInputEmailLayout) {
    this.rootView = rootView;
    this.buttonValidate = buttonValidate;
    this.resetInputEmail = resetInputEmail;
    this.resetInputEmailLayout = resetInputEmailLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reset_password_screen, parent, false);
    // addView runs after inflation, so attaching happens only on request; a true flag with a null
    // parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, edit text, layout; if several views are absent, only the
    // first one in that order is reported.
    missingId: {
      id = R.id.button_validate;
      AppCompatButton buttonValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidate == null) {
        break missingId;
      }

      // The edit text and its enclosing layout are found by separate IDs, each as a descendant of
      // rootView.
      id = R.id.reset_input_email;
      TextInputEditText resetInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (resetInputEmail == null) {
        break missingId;
      }

      id = R.id.reset_input_email_layout;
      TextInputLayout resetInputEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetInputEmailLayout == null) {
        break missingId;
      }

      return new ResetPasswordScreenBinding((LinearLayoutCompat) rootView, buttonValidate,
          resetInputEmail, resetInputEmailLayout);
    }
    // This point is reached only through a break, so id is always the ID of a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
