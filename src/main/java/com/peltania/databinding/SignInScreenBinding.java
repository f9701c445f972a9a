/*
 * Holds typed references to the views of the sign-in layout, plus the model it binds. The static
 * inflate and bind factories either build the view tree from R.layout.sign_in_screen or wrap one
 * that already exists. Each of them ends in ViewDataBinding, which creates the concrete subclass.
 * Subclasses implement setModel so that the value kept in mModel reaches the views, including the
 * nested toolbarApp binding. getModel only reads that field back.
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

public abstract class SignInScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton itemCreateAccount;

  @NonNull
  public final LinearLayoutCompat itemTopContainer;

  @NonNull
  public final TextInputEditText signInInputEmail;

  @NonNull
  public final TextInputLayout signInInputEmailLayout;

  @NonNull
  public final TextInputEditText signInInputPassword;

  @NonNull
  public final TextInputLayout signInInputPasswordLayout;

  @NonNull
  public final MaterialButton signInLostPassword;

  @NonNull
  public final MaterialButton signInValidate;

  /**
   * Backing field for the bindable model property. The subclass's setModel writes it, and getModel
   * returns it without triggering any rebind.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Views arrive already resolved and are stored as given. _localFieldCount tells ViewDataBinding
   * how many observable local fields it must track for this binding.
   */
  protected SignInScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton itemCreateAccount,
      LinearLayoutCompat itemTopContainer, TextInputEditText signInInputEmail,
      TextInputLayout signInInputEmailLayout, TextInputEditText signInInputPassword,
      TextInputLayout signInInputPasswordLayout, MaterialButton signInLostPassword,
      MaterialButton signInValidate, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.itemCreateAccount = itemCreateAccount;
    this.itemTopContainer = itemTopContainer;
    this.signInInputEmail = signInInputEmail;
    this.signInInputEmailLayout = signInInputEmailLayout;
    this.signInInputPassword = signInInputPassword;
    this.signInInputPasswordLayout = signInInputPasswordLayout;
    this.signInLostPassword = signInLostPassword;
    this.signInValidate = signInValidate;
    this.toolbarApp = toolbarApp;
  }

  /**
   * Binding of the included toolbar layout. It is declared below the constructor but is still
   * final, and the constructor assigns it last.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SignInScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. With attachToRoot true the new tree is added
    // to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload does the actual inflation, and the non-deprecated three-argument
    // form delegates to it.
    return ViewDataBinding.<SignInScreenBinding>inflateInternal(inflater, R.layout.sign_in_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SignInScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is left detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<SignInScreenBinding>inflateInternal(inflater, R.layout.sign_in_screen, null, false, component);
  }

  @NonNull
  public static SignInScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from sign_in_screen. The cast assumes the
    // view came from that layout.
    return (SignInScreenBinding)bind(component, view, R.layout.sign_in_screen);
  }
}
