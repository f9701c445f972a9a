/*
 * Wraps the inflated feede_fragment layout, whose root is a CoordinatorLayout, and holds typed
 * references to its app bar, search card, recycler view and an included no-data layout. The
 * three-argument inflate builds the view tree from the layout resource and hands it to bind. The
 * one-argument inflate delegates to it with no parent, and bind can also be called directly on a
 * tree that already exists. bind looks up each required child by id in a fixed order, and the
 * no-data child is exposed through its own FeedNoDataBinding rather than as a raw view.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class FeedeFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FeedNoDataBinding feedNoData;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final MaterialCardView itemSearch;

  private FeedeFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FeedNoDataBinding feedNoData,
      @NonNull RecyclerView itemRecyclerView, @NonNull MaterialCardView itemSearch) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.feedNoData = feedNoData;
    this.itemRecyclerView = itemRecyclerView;
    this.itemSearch = itemSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false even when attachToParent is true, so the
    // returned view is this layout's own root and not the parent. The parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.feede_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly and
    // the root is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.feed_no_data;
      View feedNoData = ViewBindings.findChildViewById(rootView, id);
      if (feedNoData == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, and only the wrapped binding is kept
      // in the field; the raw view is not stored.
      FeedNoDataBinding binding_feedNoData = FeedNoDataBinding.bind(feedNoData);

      id = R.id.item_recycler_view;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_search;
      MaterialCardView itemSearch = ViewBindings.findChildViewById(rootView, id);
      if (itemSearch == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // CoordinatorLayout fails here with a ClassCastException rather than the missing-id message.
      return new FeedeFragmentBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_feedNoData, itemRecyclerView, itemSearch);
    }
    // id still holds the last id assigned before the break. For example, with app_bar_layout
    // present and feed_no_data absent, the message ends in feed_no_data's resource name, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
