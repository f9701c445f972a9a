/*
 * Wraps the search_fav_club layout, a CoordinatorLayout root with one required AppBarLayout child.
 * inflate builds the view tree and hands it to bind, which checks for that child and stores both
 * references.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.appbar.AppBarLayout;

public final class SearchFavClubBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  private SearchFavClubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFavClubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFavClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_fav_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFavClubBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the throw below is a missing app_bar_layout.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout means bind needs a view of that type, not just any
      // view that contains the child.
      return new SearchFavClubBinding((CoordinatorLayout) rootView, appBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
