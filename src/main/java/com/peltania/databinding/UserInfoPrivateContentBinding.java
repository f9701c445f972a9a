package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for user_info_private_content, exposing an image and a text view.
 */
public abstract class UserInfoPrivateContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView item2;

  @NonNull
  public final MaterialTextView item3;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * item2 and item3 come from slots 1 and 2 of the mapped bindings array.
   */
  protected UserInfoPrivateContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView item2, MaterialTextView item3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item2 = item2;
    this.item3 = item3;
  }

  /**
   * The subclass implementation only stores the value without triggering a rebind.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates the private-content layout with the default component; attachToRoot decides whether
   * it is added to root.
   */
  @NonNull
  public static UserInfoPrivateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid circular dependencies.
   */
  @Deprecated
  @NonNull
  public static UserInfoPrivateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay user_info_private_content so the matching generated subclass is
    // created.
    return ViewDataBinding.<UserInfoPrivateContentBinding>inflateInternal(inflater, R.layout.user_info_private_content, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoPrivateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid circular dependencies.
   */
  @Deprecated
  @NonNull
  public static UserInfoPrivateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied.
    return ViewDataBinding.<UserInfoPrivateContentBinding>inflateInternal(inflater, R.layout.user_info_private_content, null, false, component);
  }

  public static UserInfoPrivateContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding Library to avoid circular dependencies.
   */
  @Deprecated
  public static UserInfoPrivateContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view belongs to a layout with another binding type.
    return (UserInfoPrivateContentBinding)bind(component, view, R.layout.user_info_private_content);
  }
}
