/*
 * Wraps the session_edit_training_item layout, whose FrameLayout root must contain an
 * AppCompatSpinner with ID item_training_spinner. inflate creates the views and hands the root to
 * bind. bind can also be called directly on a view inflated elsewhere, and on either path the
 * binding is built only once the spinner is found.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class SessionEditTrainingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatSpinner itemTrainingSpinner;

  private SessionEditTrainingItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatSpinner itemTrainingSpinner) {
    this.rootView = rootView;
    this.itemTrainingSpinner = itemTrainingSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionEditTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionEditTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the FrameLayout root instead of parent;
    // bind needs that root to find the spinner.
    View root = inflater.inflate(R.layout.session_edit_training_item, parent, false);
    // With attachToParent true the caller must supply a non-null parent, because addView is then
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionEditTrainingItemBinding bind(@NonNull View rootView) {
    int id;
    // If the spinner is absent, the block is left and the exception names its resource, e.g.
    // "Missing required view with ID: com.peltania:id/item_training_spinner".
    missingId: {
      id = R.id.item_training_spinner;
      // findChildViewById searches the views under rootView, not rootView itself, so the spinner
      // must sit inside the FrameLayout.
      AppCompatSpinner itemTrainingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemTrainingSpinner == null) {
        break missingId;
      }

      // Any root type other than FrameLayout makes this cast throw ClassCastException.
      return new SessionEditTrainingItemBinding((FrameLayout) rootView, itemTrainingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
