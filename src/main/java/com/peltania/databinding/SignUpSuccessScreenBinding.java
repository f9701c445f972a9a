/*
 * Binds the sign_up_success_screen layout, whose CoordinatorLayout root must contain a text view
 * with ID email and a button with ID login_action. inflate creates the views and passes the root
 * to bind. bind resolves email first and login_action second, and builds the binding only when
 * both are present.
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

public final class SignUpSuccessScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final AppCompatButton loginAction;

  private SignUpSuccessScreenBinding(@NonNull CoordinatorLayout rootView,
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
  public static SignUpSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the CoordinatorLayout root rather than parent,
    // which bind needs for its lookups.
    View root = inflater.inflate(R.layout.sign_up_success_screen, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpSuccessScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email;
      AppCompatTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // This lookup is reached only when email was found, so a layout missing both views reports
      // email, not login_action.
      id = R.id.login_action;
      AppCompatButton loginAction = ViewBindings.findChildViewById(rootView, id);
      if (loginAction == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException.
      return new SignUpSuccessScreenBinding((CoordinatorLayout) rootView, email, loginAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
