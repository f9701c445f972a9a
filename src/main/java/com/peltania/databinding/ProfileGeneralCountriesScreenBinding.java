/*
 * Binds the profile_general_countries_screen layout, exposing its CoordinatorLayout root and one
 * AppCompatTextView under toolbar_title. inflate builds the tree and defers to bind. bind either
 * finds the title and constructs the binding or throws a NullPointerException carrying the
 * resource name of toolbar_title.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

public final class ProfileGeneralCountriesScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ProfileGeneralCountriesScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileGeneralCountriesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileGeneralCountriesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters. A true attachToParent then adds the
    // root explicitly and requires that parent to be non-null.
    View root = inflater.inflate(R.layout.profile_general_countries_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileGeneralCountriesScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout and throws
      // ClassCastException otherwise.
      return new ProfileGeneralCountriesScreenBinding((CoordinatorLayout) rootView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
