/*
 * Declares typed handles for the objectives_screen layout: the app bar, a content container and
 * the binding of the included toolbar_app layout, plus a bindable model slot. The inflate
 * overloads without a component take DataBindingUtil's default and end in inflateInternal with
 * R.layout.objectives_screen. bind casts the binding found for an existing view. setModel is left
 * to the subclass, which also forwards the model to the toolbar.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ObjectivesScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayoutCompat itemContainer;

  /**
   * Held as a nested binding rather than a view, so the toolbar layout keeps its own model and
   * pending-update state.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Null until the subclass's setModel stores a model.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected ObjectivesScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayoutCompat itemContainer, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.itemContainer = itemContainer;
    this.toolbarApp = toolbarApp;
  }

  public abstract void setModel(@Nullable BaseViewModel Model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ObjectivesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectivesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. The binding is returned either
    // way.
    return ViewDataBinding.<ObjectivesScreenBinding>inflateInternal(inflater, R.layout.objectives_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ObjectivesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectivesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the root comes back detached and ignores parent layout
    // params.
    return ViewDataBinding.<ObjectivesScreenBinding>inflateInternal(inflater, R.layout.objectives_screen, null, false, component);
  }

  public static ObjectivesScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObjectivesScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ObjectivesScreenBinding)bind(component, view, R.layout.objectives_screen);
  }
}
