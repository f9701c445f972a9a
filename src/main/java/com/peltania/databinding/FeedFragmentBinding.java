/*
 * Gives typed access to the feed layout's views: the app bar, the search button and the list. It
 * also exposes two included bindings, FeedNoDataBinding and ToolbarAppLogoBinding, and an optional
 * BaseViewModel. Instances are built by inflating R.layout.feed_fragment or by binding a view
 * already inflated from it. The included parts are bindings themselves, so their inner views are
 * reached through feedNoData and toolbarAppLogo.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class FeedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FeedNoDataBinding feedNoData;

  @NonNull
  public final MaterialButton itemSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarAppLogoBinding toolbarAppLogo;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * All five references are final and set once; a subclass passes the included bindings already
   * built.
   */
  protected FeedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FeedNoDataBinding feedNoData, MaterialButton itemSearch,
      RecyclerView recyclerView, ToolbarAppLogoBinding toolbarAppLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.feedNoData = feedNoData;
    this.itemSearch = itemSearch;
    this.recyclerView = recyclerView;
    this.toolbarAppLogo = toolbarAppLogo;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or root only lends layout
   * parameters; the default component is filled in.
   */
  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedFragmentBinding>inflateInternal(inflater, R.layout.feed_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is detached.
   */
  @NonNull
  @Deprecated
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedFragmentBinding>inflateInternal(inflater, R.layout.feed_fragment, null, false, component);
  }

  public static FeedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Picks the concrete binding by the feed_fragment layout id and casts it; the view is expected
   * to come from that layout.
   */
  @Deprecated
  public static FeedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedFragmentBinding)bind(component, view, R.layout.feed_fragment);
  }
}
