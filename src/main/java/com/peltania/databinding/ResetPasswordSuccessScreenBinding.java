/*
 * Binds the reset_password_success_screen layout, whose CoordinatorLayout root holds an email text
 * view and a login button. Inflation goes through inflate, which delegates to bind; bind can also
 * be called on an existing view. Both children are required, and bind throws an exception naming
 * the first one it does not find.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class ResetPasswordSuccessScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A text view found under the ID email; it holds a view reference, not an address string.
   */
  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatButton loginAction;

  private ResetPasswordSuccessScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView email, @NonNull AppCompatButton loginAction) {
    this.rootView = rootView;
    this.email = email;
    this.loginAction = loginAction;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to supply layout params here; attaching, if asked for, is done by
    // addView afterward.
    View root = inflater.inflate(R.layout.reset_password_success_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordSuccessScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both IDs are absent the message names email.
      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.login_action;
      AppCompatButton loginAction = ViewBindings.findChildViewById(rootView, id);
      if (loginAction == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, as the cast requires.
      return new ResetPasswordSuccessScreenBinding((CoordinatorLayout) rootView, email, loginAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
