/*
 * Gives typed access to the views of reset_pass_done_screen: an app bar, an email text, login and
 * create-account buttons, and the included toolbar as its own ToolbarAppBinding, plus a nullable
 * BaseViewModel variable. The inflate and bind factories pass the layout id to ViewDataBinding's
 * inflateInternal or bind, where a concrete subclass supplies the views through the protected
 * constructor. Overloads without a component use DataBindingUtil's default component. setModel is
 * left to that subclass, which forwards the model to the toolbar binding.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ResetPassDoneScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialTextView email;

  @NonNull
  public final MaterialButton itemCreateAccount;

  @NonNull
  public final MaterialButton itemLogin;

  /**
   * A nested binding object, not a view; the toolbar's own views and variables are reached through
   * it.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Stored by the subclass's setModel; getModel returns null until then.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Parameter order differs from field order, and both buttons are MaterialButton, so a swapped
   * call would still compile; match the arguments by name.
   */
  protected ResetPassDoneScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialTextView email, MaterialButton itemCreateAccount,
      MaterialButton itemLogin, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.email = email;
    this.itemCreateAccount = itemCreateAccount;
    this.itemLogin = itemLogin;
    this.toolbarApp = toolbarApp;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ResetPassDoneScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPassDoneScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResetPassDoneScreenBinding>inflateInternal(inflater, R.layout.reset_pass_done_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPassDoneScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPassDoneScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResetPassDoneScreenBinding>inflateInternal(inflater, R.layout.reset_pass_done_screen, null, false, component);
  }

  public static ResetPassDoneScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPassDoneScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResetPassDoneScreenBinding)bind(component, view, R.layout.reset_pass_done_screen);
  }
}
