/*
 * Exposes the views of the session_match_edit_type_content layout, here one spinner, together with
 * a model slot of type BaseViewModel. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and each bind overload attaches to a
 * view that already exists. Both paths produce the concrete subclass, whose constructor fills the
 * final view field through the protected constructor here. Callers inflate or bind first and then
 * call setModel, whose storing behaviour the subclass supplies.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;

public abstract class SessionMatchEditTypeContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner itemSessionSpinner;

  @Bindable
  protected BaseViewModel mModel;

  protected SessionMatchEditTypeContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner itemSessionSpinner) {
    // The base class receives the component, root and observed-field count before the spinner
    // reference is kept; the field is final, so the same spinner serves for the whole life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSessionSpinner = itemSessionSpinner;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    // Returns whatever the last setModel stored, or null before any call.
    return mModel;
  }

  @NonNull
  public static SessionMatchEditTypeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the four-argument one inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionMatchEditTypeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SessionMatchEditTypeContentBinding>inflateInternal(inflater, R.layout.session_match_edit_type_content, root, attachToRoot, component);
  }

  @NonNull
  public static SessionMatchEditTypeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionMatchEditTypeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a root that belongs to no container and takes
    // no layout params from one.
    return ViewDataBinding.<SessionMatchEditTypeContentBinding>inflateInternal(inflater, R.layout.session_match_edit_type_content, null, false, component);
  }

  public static SessionMatchEditTypeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionMatchEditTypeContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout resource.
    return (SessionMatchEditTypeContentBinding)bind(component, view, R.layout.session_match_edit_type_content);
  }
}
