/*
 * Declares the typed holder for the division_footer_content layout. It exposes one text view,
 * itemLeftPlaces, and a bindable BaseViewModel that a subclass sets. The inflate and bind
 * overloads all resolve the division_footer_content layout through ViewDataBinding. The overloads
 * without a component argument pass DataBindingUtil's default component.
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

public abstract class DivisionFooterContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView itemLeftPlaces;

  /**
   * Starts null and is only read back through getModel here. Writing it is left to the subclass's
   * setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected DivisionFooterContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView itemLeftPlaces) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLeftPlaces = itemLeftPlaces;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DivisionFooterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater build layout params from the parent even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DivisionFooterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DivisionFooterContentBinding>inflateInternal(inflater, R.layout.division_footer_content, root, attachToRoot, component);
  }

  @NonNull
  public static DivisionFooterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DivisionFooterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns an unattached root whose container is chosen by the
    // caller.
    return ViewDataBinding.<DivisionFooterContentBinding>inflateInternal(inflater, R.layout.division_footer_content, null, false, component);
  }

  public static DivisionFooterContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DivisionFooterContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from division_footer_content for the cast to hold.
    return (DivisionFooterContentBinding)bind(component, view, R.layout.division_footer_content);
  }
}
