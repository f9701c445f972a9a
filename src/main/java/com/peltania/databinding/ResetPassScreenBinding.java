/*
 * Gives typed access to the views of reset_pass_screen: an app bar, a top container, an email
 * input with its TextInputLayout, validate and create-account buttons, and the included toolbar as
 * a nested ToolbarAppBinding, plus a nullable BaseViewModel variable. Each inflate and bind
 * factory hands the layout id to ViewDataBinding, where a concrete subclass supplies the views
 * through the protected constructor. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the @Deprecated ones.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ResetPassScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton itemCreateAccount;

  /**
   * The editable field itself; its wrapper, which shows hint and error state, is
   * itemInputEmailLayout.
   */
  @NonNull
  public final TextInputEditText itemInputEmail;

  @NonNull
  public final TextInputLayout itemInputEmailLayout;

  @NonNull
  public final LinearLayoutCompat itemTopContainer;

  @NonNull
  public final MaterialButton itemValidate;

  /**
   * A nested binding rather than a view; the subclass pushes the model into it.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Protected so the subclass's setModel can store it; null until a model is set.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Parameters are not in field order, and two are MaterialButton, so swapping itemCreateAccount
   * and itemValidate would still compile.
   */
  protected ResetPassScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton itemCreateAccount,
      TextInputEditText itemInputEmail, TextInputLayout itemInputEmailLayout,
      LinearLayoutCompat itemTopContainer, MaterialButton itemValidate, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.itemCreateAccount = itemCreateAccount;
    this.itemInputEmail = itemInputEmail;
    this.itemInputEmailLayout = itemInputEmailLayout;
    this.itemTopContainer = itemTopContainer;
    this.itemValidate = itemValidate;
    this.toolbarApp = toolbarApp;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ResetPassScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is left
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPassScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResetPassScreenBinding>inflateInternal(inflater, R.layout.reset_pass_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPassScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPassScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave placing the view to the caller.
    return ViewDataBinding.<ResetPassScreenBinding>inflateInternal(inflater, R.layout.reset_pass_screen, null, false, component);
  }

  public static ResetPassScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPassScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an inflated reset_pass_screen layout.
    return (ResetPassScreenBinding)bind(component, view, R.layout.reset_pass_screen);
  }
}
