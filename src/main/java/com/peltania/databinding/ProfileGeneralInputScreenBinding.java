/*
 * Wraps the view tree of the profile_general_input_screen layout and holds typed references to its
 * root, validate button, input layout, input field and toolbar title. Both inflate methods end in
 * bind, and bind can also be given a view that is already inflated. bind looks up each required
 * child once and stores it in a final field, so later code reads the fields instead of searching
 * the tree again.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileGeneralInputScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton buttonValidate;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputValue;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ProfileGeneralInputScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton buttonValidate, @NonNull TextInputLayout inputLayout,
      @NonNull TextInputEditText inputValue, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonValidate = buttonValidate;
    this.inputLayout = inputLayout;
    this.inputValue = inputValue;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileGeneralInputScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileGeneralInputScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and
    // attaching happens separately below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_general_input_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileGeneralInputScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it still holds the id that came back
    // null. For example, if input_layout is missing, the message names input_layout and the later
    // lookups never run.
    missingId: {
      id = R.id.button_validate;
      AppCompatButton buttonValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidate == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_value;
      TextInputEditText inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout; any other root type fails here
      // with a ClassCastException.
      return new ProfileGeneralInputScreenBinding((CoordinatorLayout) rootView, buttonValidate,
          inputLayout, inputValue, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
