/*
 * Declares typed handles for the premium_lock_content layout, a subscribe button and a title,
 * together with a bindable model slot and the static inflate and bind entry points. Overloads
 * without a component take DataBindingUtil's default and delegate to those that call
 * inflateInternal or bind with R.layout.premium_lock_content. The subclass resolves the two views
 * and supplies setModel.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class PremiumLockContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton itemSubscribe;

  @NonNull
  public final MaterialTextView itemTitle;

  /**
   * Read through getModel. It is null until the subclass's setModel stores a value.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected PremiumLockContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton itemSubscribe, MaterialTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSubscribe = itemSubscribe;
    this.itemTitle = itemTitle;
  }

  public abstract void setModel(@Nullable BaseViewModel Model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static PremiumLockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumLockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. The binding is returned in both
    // cases.
    return ViewDataBinding.<PremiumLockContentBinding>inflateInternal(inflater, R.layout.premium_lock_content, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumLockContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumLockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the returned root has no parent layout params applied.
    return ViewDataBinding.<PremiumLockContentBinding>inflateInternal(inflater, R.layout.premium_lock_content, null, false, component);
  }

  public static PremiumLockContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumLockContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to premium_lock_content.
    return (PremiumLockContentBinding)bind(component, view, R.layout.premium_lock_content);
  }
}
