/*
 * Binds the session_delete_fragment layout, a NestedScrollView root holding a back button and a
 * validate button. inflate creates the tree and calls bind, which needs both buttons and throws if
 * one is absent. The root itself is also exposed as the public field dialogParent.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class SessionDeleteFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonBack;

  @NonNull
  public final AppCompatButton buttonValidate;

  /**
   * Refers to the same object as rootView; bind assigns both from the one root view, so no lookup
   * for it can fail.
   */
  @NonNull
  public final NestedScrollView dialogParent;

  private SessionDeleteFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonBack, @NonNull AppCompatButton buttonValidate,
      @NonNull NestedScrollView dialogParent) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonValidate = buttonValidate;
    this.dialogParent = dialogParent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_delete_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionDeleteFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back button is checked before the validate button, so only the first missing one is
      // named.
      id = R.id.button_back;
      AppCompatButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_validate;
      AppCompatButton buttonValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidate == null) {
        break missingId;
      }

      // No lookup here: the root view itself is the dialog parent, so this step cannot break out
      // of the block.
      NestedScrollView dialogParent = (NestedScrollView) rootView;

      // Root and dialogParent are passed as the same NestedScrollView; a root of another type
      // fails at the cast.
      return new SessionDeleteFragmentBinding((NestedScrollView) rootView, buttonBack,
          buttonValidate, dialogParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
