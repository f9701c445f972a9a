/*
 * Binding for the general_horizontal_divider layout, which exposes no child views and carries only
 * a nullable BaseViewModel. Callers inflate through the inflate overloads or attach to an existing
 * view with bind. Every path passes the fixed layout id to ViewDataBinding, which creates the
 * concrete subclass that implements setModel. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class GeneralHorizontalDividerBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel mModel;

  /**
   * No view fields are taken, so the parent receives only the component, the root and the count of
   * observed fields.
   */
  protected GeneralHorizontalDividerBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    // Returns whatever setModel last stored, or null before any call.
    return mModel;
  }

  @NonNull
  public static GeneralHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GeneralHorizontalDividerBinding>inflateInternal(inflater, R.layout.general_horizontal_divider, root, attachToRoot, component);
  }

  @NonNull
  public static GeneralHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view tree, which the caller must add
    // to a container itself.
    return ViewDataBinding.<GeneralHorizontalDividerBinding>inflateInternal(inflater, R.layout.general_horizontal_divider, null, false, component);
  }

  @NonNull
  public static GeneralHorizontalDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralHorizontalDividerBinding bind(@NonNull View view, @Nullable Object component) {
    return (GeneralHorizontalDividerBinding)bind(component, view, R.layout.general_horizontal_divider);
  }
}
