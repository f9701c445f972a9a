/*
 * Exposes the content container and the included toolbar binding of the explore stats screen,
 * together with an optional BaseViewModel. Instances are built by inflating
 * R.layout.explore_stats_screen or by binding an existing view of it. toolbarApp is itself a
 * binding, so callers reach the toolbar's views through it rather than through direct fields here.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public abstract class ExploreStatsScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout generalContent;

  @NonNull
  public final ToolbarAppBinding toolbarApp;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * The included toolbar binding arrives already built from the subclass's bindings array, so it
   * belongs to this binding's view tree.
   */
  protected ExploreStatsScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout generalContent, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generalContent = generalContent;
    this.toolbarApp = toolbarApp;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * Defers to the four-argument form with the default component; attachToRoot decides whether the
   * tree is added to root.
   */
  @NonNull
  public static ExploreStatsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreStatsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExploreStatsScreenBinding>inflateInternal(inflater, R.layout.explore_stats_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ExploreStatsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreStatsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExploreStatsScreenBinding>inflateInternal(inflater, R.layout.explore_stats_screen, null, false, component);
  }

  public static ExploreStatsScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id explore_stats_screen selects the concrete binding, so the view is expected to
   * come from that layout.
   */
  @Deprecated
  public static ExploreStatsScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExploreStatsScreenBinding)bind(component, view, R.layout.explore_stats_screen);
  }
}
