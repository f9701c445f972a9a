/*
 * Gives typed access to the purchase_screen layout's FrameLayout, itemContainer, and holds a model
 * slot that a concrete subclass fills in. Each inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or the library bind with R.layout.purchase_screen, and the
 * runtime chooses the binding class from that id. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent(). getModel returns whatever setModel last stored, or null
 * before any.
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

@SuppressWarnings("unchecked")
public abstract class PurchaseScreenBinding extends ViewDataBinding {
  /**
   * The container found by id, set once in the constructor.
   */
  @NonNull
  public final FrameLayout itemContainer;

  /**
   * Written by the subclass's setModel and read back through getModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass passes its observed-field count and the already cast FrameLayout.
   */
  protected PurchaseScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
  }

  /**
   * Each concrete binding decides what storing a model triggers.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static PurchaseScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root gives only layout parameters and the new view stays detached.
    return ViewDataBinding.<PurchaseScreenBinding>inflateInternal(inflater, R.layout.purchase_screen, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so no parent layout parameters apply.
    return ViewDataBinding.<PurchaseScreenBinding>inflateInternal(inflater, R.layout.purchase_screen, null, false, component);
  }

  public static PurchaseScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from purchase_screen, which is how the library resolves
    // the binding class.
    return (PurchaseScreenBinding)bind(component, view, R.layout.purchase_screen);
  }
}
