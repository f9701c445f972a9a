/*
 * Wraps an inflated fenteno_screen tree so callers reach its container through a field instead of
 * repeated lookups. Either inflate overload builds the tree and hands its top view to bind. bind
 * finds the container, casts the top view to CoordinatorLayout and returns the finished binding,
 * or throws when the container is absent.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

/**
 * Typed view of fenteno_screen, whose one required child is a FrameLayout container.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FentenoScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fentenoView;

  private FentenoScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fentenoView) {
    this.rootView = rootView;
    this.fentenoView = fentenoView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FentenoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FentenoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, because inflate with attach set to true would return the parent instead of
    // this layout's own top view, which bind must receive.
    View root = inflater.inflate(R.layout.fenteno_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FentenoScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A single lookup, so a missing container always reports fentenoView.
    missingId: {
      id = R.id.fentenoView;
      FrameLayout fentenoView = ViewBindings.findChildViewById(rootView, id);
      if (fentenoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a CoordinatorLayout, for
      // example a top view inflated from another layout.
      return new FentenoScreenBinding((CoordinatorLayout) rootView, fentenoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
