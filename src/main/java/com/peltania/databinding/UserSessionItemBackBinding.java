/*
 * Declares the binding type for the user_session_item_back layout: two text views held as final
 * fields, plus a model slot that subclasses fill through setModel. Every static factory ends in
 * one of two library calls, inflateInternal for a new view tree or bind for an existing one,
 * always with R.layout.user_session_item_back. The overloads without a component argument pass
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
import com.google.android.material.textview.MaterialTextView;

public abstract class UserSessionItemBackBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView itemInfo;

  @NonNull
  public final MaterialTextView itemTitle;

  /**
   * Stays null until setModel is called; getModel returns it exactly as stored.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Receives views the subclass has already located, in parameter order with info before title;
   * both have the same type, so swapped arguments would compile but wire the wrong views.
   */
  protected UserSessionItemBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView itemInfo, MaterialTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInfo = itemInfo;
    this.itemTitle = itemTitle;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static UserSessionItemBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree is not
    // added to it, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSessionItemBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserSessionItemBackBinding>inflateInternal(inflater, R.layout.user_session_item_back, root, attachToRoot, component);
  }

  @NonNull
  public static UserSessionItemBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSessionItemBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree comes back detached and the caller
    // must add it to a container.
    return ViewDataBinding.<UserSessionItemBackBinding>inflateInternal(inflater, R.layout.user_session_item_back, null, false, component);
  }

  @NonNull
  public static UserSessionItemBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSessionItemBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserSessionItemBackBinding)bind(component, view, R.layout.user_session_item_back);
  }
}
