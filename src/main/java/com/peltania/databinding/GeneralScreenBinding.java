/*
 * Binding for the general_screen layout. It exposes the AppBarLayout, a FrameLayout for content
 * and the toolbar's own binding object, plus a nullable BaseViewModel. The static inflate and bind
 * overloads hand the general_screen id to ViewDataBinding, which creates the concrete subclass.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class GeneralScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Public and typed as FrameLayout, so code holding this binding can add child views to it
   * directly.
   */
  @NonNull
  public final FrameLayout generalContent;

  /**
   * This is a binding object rather than a view: its own fields reach the toolbar's views, and it
   * is passed in through the constructor.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * All three references are fixed at construction, and only mModel can change afterwards.
   */
  protected GeneralScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout generalContent, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.generalContent = generalContent;
    this.toolbarApp = toolbarApp;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static GeneralScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GeneralScreenBinding>inflateInternal(inflater, R.layout.general_screen, root, attachToRoot, component);
  }

  @NonNull
  public static GeneralScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a detached tree for the caller to
    // place.
    return ViewDataBinding.<GeneralScreenBinding>inflateInternal(inflater, R.layout.general_screen, null, false, component);
  }

  @NonNull
  public static GeneralScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from general_screen. The cast relies on ViewDataBinding
    // mapping that id to this type.
    return (GeneralScreenBinding)bind(component, view, R.layout.general_screen);
  }
}
