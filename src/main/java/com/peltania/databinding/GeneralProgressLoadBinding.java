/*
 * Binds the general_progress_load layout, whose only bound view is its FrameLayout root, so
 * progressLoad and getRoot return the same object. inflate creates the view and passes it to bind,
 * which checks for null and casts without any child lookup.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltania.R;

public final class GeneralProgressLoadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressLoad;

  private GeneralProgressLoadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressLoad) {
    this.rootView = rootView;
    this.progressLoad = progressLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralProgressLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralProgressLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.general_progress_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralProgressLoadBinding bind(@NonNull View rootView) {
    // The null check runs at runtime because the @NonNull annotation alone does not stop a null
    // argument. A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the progressLoad view. A root that is not a FrameLayout fails this cast
    // with a ClassCastException.
    FrameLayout progressLoad = (FrameLayout) rootView;

    return new GeneralProgressLoadBinding((FrameLayout) rootView, progressLoad);
  }
}
