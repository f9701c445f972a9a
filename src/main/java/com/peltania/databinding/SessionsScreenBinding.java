/*
 * Declares typed handles for the sessions screen: an app bar, a content frame and the included
 * toolbar binding, plus a bindable model slot. The static helpers inflate or bind the
 * sessions_screen layout. Each overload without a component delegates to the one using
 * DataBindingUtil's default component, and the concrete subclass fills the fields after mapping
 * views.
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
import com.google.android.material.appbar.AppBarLayout;

public abstract class SessionsScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Plain frame exposed for callers to fill. No bound value is set on it.
   */
  @NonNull
  public final FrameLayout generalContent;

  /**
   * Child binding of the included toolbar layout, not a view.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Observable model property, written by subclasses and returned unchanged by getModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * _localFieldCount tells the base class how many child observables to track.
   */
  protected SessionsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout generalContent, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.generalContent = generalContent;
    this.toolbarApp = toolbarApp;
  }

  /**
   * Abstract so the concrete binding decides whether a new model schedules a rebind.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sessions_screen, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SessionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<SessionsScreenBinding>inflateInternal(inflater, R.layout.sessions_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SessionsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.sessions_screen, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SessionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<SessionsScreenBinding>inflateInternal(inflater, R.layout.sessions_screen, null, false, component);
  }

  public static SessionsScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SessionsScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sessions_screen.
    return (SessionsScreenBinding)bind(component, view, R.layout.sessions_screen);
  }
}
