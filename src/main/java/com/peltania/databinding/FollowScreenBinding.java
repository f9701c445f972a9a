/*
 * Typed handle on the follow_screen layout, exposing its app bar, recycler list, tab row, pager
 * and the binding of an included toolbar, together with a bindable model for the subclass to set.
 * Callers obtain it through the static inflate overloads, which create the layout with or without
 * a parent, or through bind on an existing view. All of these paths resolve to ViewDataBinding
 * with the follow_screen layout id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FollowScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TabLayout tabLayout;
  /**
   * toolbarApp is a nested binding rather than a view, so the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;
  @NonNull
  public final ViewPager2 viewPager;
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass passes each view already resolved; _localFieldCount sets how many observed fields
   * the base class tracks.
   */
  protected FollowScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView recyclerView, TabLayout tabLayout,
      ToolbarAppBinding toolbarApp, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbarApp = toolbarApp;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FollowScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowScreenBinding>inflateInternal(inflater, R.layout.follow_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FollowScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the view is created detached and the caller attaches it.
    return ViewDataBinding.<FollowScreenBinding>inflateInternal(inflater, R.layout.follow_screen, null, false, component);
  }

  public static FollowScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from follow_screen.
    return (FollowScreenBinding)bind(component, view, R.layout.follow_screen);
  }
}
