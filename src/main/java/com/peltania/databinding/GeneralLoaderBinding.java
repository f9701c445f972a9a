/*
 * Binding for the general_loader layout, exposing its FancyProgressView and a nullable
 * BaseViewModel. Each inflate or bind call passes the general_loader id to ViewDataBinding, which
 * builds the concrete subclass. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(), while the overloads that take a component are deprecated.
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

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.brasator.fancydialogs.FancyProgressView;

public abstract class GeneralLoaderBinding extends ViewDataBinding {
  /**
   * Fixed for the life of the binding. In the concrete subclass this same view is also the
   * layout's root.
   */
  @NonNull
  public final FancyProgressView progressLoad;

  @Bindable
  protected BaseViewModel mModel;

  protected GeneralLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FancyProgressView progressLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLoad = progressLoad;
  }

  /**
   * Declared here and implemented by the concrete subclass, so callers can set the model without
   * knowing that class.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static GeneralLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, yet the returned binding still
    // wraps the loader layout rather than the parent.
    return ViewDataBinding.<GeneralLoaderBinding>inflateInternal(inflater, R.layout.general_loader, root, attachToRoot, component);
  }

  @NonNull
  public static GeneralLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GeneralLoaderBinding>inflateInternal(inflater, R.layout.general_loader, null, false, component);
  }

  @NonNull
  public static GeneralLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from general_loader instead of inflating a new one.
    return (GeneralLoaderBinding)bind(component, view, R.layout.general_loader);
  }
}
