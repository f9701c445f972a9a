/*
 * Binding for the general_no_data layout, exposing one MaterialTextView and a nullable
 * BaseViewModel. Each static factory resolves to ViewDataBinding with the general_no_data id,
 * which constructs the concrete subclass. The overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent(). getModel reports what the subclass's setModel last
 * stored.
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
import com.google.android.material.textview.MaterialTextView;

public abstract class GeneralNoDataBinding extends ViewDataBinding {
  /**
   * In the concrete subclass this text view is the layout's root, taken from slot 0 of the mapped
   * bindings.
   */
  @NonNull
  public final MaterialTextView noData;

  @Bindable
  protected BaseViewModel mModel;

  protected GeneralNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView noData) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here, and the field is public and final, so callers read the view without
    // looking it up.
    this.noData = noData;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static GeneralNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GeneralNoDataBinding>inflateInternal(inflater, R.layout.general_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static GeneralNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and reaches the overload that inflates with no parent
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GeneralNoDataBinding>inflateInternal(inflater, R.layout.general_no_data, null, false, component);
  }

  @NonNull
  public static GeneralNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding mapping the general_no_data id to this type's concrete
    // subclass.
    return (GeneralNoDataBinding)bind(component, view, R.layout.general_no_data);
  }
}
