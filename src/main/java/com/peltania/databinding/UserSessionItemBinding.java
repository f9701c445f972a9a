/*
 * Declares the binding type for the user_session_item layout, which nests the back and front item
 * layouts and exposes their bindings rather than raw views. The static factories go through
 * inflateInternal or bind with R.layout.user_session_item. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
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

public abstract class UserSessionItemBinding extends ViewDataBinding {
  /**
   * Child bindings for the two included layouts; the subclass passes them in and forwards
   * invalidation, pending checks, the lifecycle owner and binding passes to both.
   */
  @NonNull
  public final UserSessionItemBackBinding userSessionItemBack;

  @NonNull
  public final UserSessionItemFrontBinding userSessionItemFront;

  /**
   * Holds the model for this layout only; the shown setModel stores it without handing it to
   * either child binding.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected UserSessionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserSessionItemBackBinding userSessionItemBack,
      UserSessionItemFrontBinding userSessionItemFront) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userSessionItemBack = userSessionItemBack;
    this.userSessionItemFront = userSessionItemFront;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static UserSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserSessionItemBinding>inflateInternal(inflater, R.layout.user_session_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserSessionItemBinding>inflateInternal(inflater, R.layout.user_session_item, null, false, component);
  }

  @NonNull
  public static UserSessionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserSessionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from user_session_item; the library result is cast to this
    // type.
    return (UserSessionItemBinding)bind(component, view, R.layout.user_session_item);
  }
}
