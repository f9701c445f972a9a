/*
 * Exposes every view of the sign-up form as a typed field, together with the bindable model. The
 * form's text entries come as TextInputEditText fields, each paired with a TextInputLayout field
 * of the same name plus Layout. A check box, a text view, a spinner and two buttons complete it.
 * The static factories inflate R.layout.sign_up_screen or wrap an existing view, always through
 * ViewDataBinding with the default component unless one is supplied. The abstract setModel is
 * where a subclass sends mModel on to the views and to the nested toolbarApp binding.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class SignUpScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton itemCreate;

  /**
   * Date of birth is a text entry like the named inputs below it, not a picker widget, and it has
   * its own TextInputLayout field.
   */
  @NonNull
  public final TextInputEditText itemDateOfBirth;

  @NonNull
  public final TextInputLayout itemDateOfBirthLayout;

  /**
   * The check box and itemGdprValue are separate fields, so the check state and the text view are
   * reached independently.
   */
  @NonNull
  public final AppCompatCheckBox itemGdpr;

  @NonNull
  public final MaterialTextView itemGdprValue;

  @NonNull
  public final AppCompatSpinner itemGenderSpinner;

  @NonNull
  public final TextInputEditText itemInputConfirmPassword;

  @NonNull
  public final TextInputLayout itemInputConfirmPasswordLayout;

  @NonNull
  public final TextInputEditText itemInputEmail;

  @NonNull
  public final TextInputLayout itemInputEmailLayout;

  @NonNull
  public final TextInputEditText itemInputFirstName;

  @NonNull
  public final TextInputLayout itemInputFirstNameLayout;

  @NonNull
  public final TextInputEditText itemInputLastName;

  @NonNull
  public final TextInputLayout itemInputLastNameLayout;

  @NonNull
  public final TextInputEditText itemInputPassword;

  @NonNull
  public final TextInputLayout itemInputPasswordLayout;

  @NonNull
  public final TextInputEditText itemInputUsername;

  @NonNull
  public final TextInputLayout itemInputUsernameLayout;

  @NonNull
  public final MaterialButton itemSignIn;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * Twenty views plus the toolbar binding are stored in the order received. Many parameters share
   * a type, so swapping two of them would compile and bind a field to the wrong view.
   */
  protected SignUpScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton itemCreate, TextInputEditText itemDateOfBirth,
      TextInputLayout itemDateOfBirthLayout, AppCompatCheckBox itemGdpr,
      MaterialTextView itemGdprValue, AppCompatSpinner itemGenderSpinner,
      TextInputEditText itemInputConfirmPassword, TextInputLayout itemInputConfirmPasswordLayout,
      TextInputEditText itemInputEmail, TextInputLayout itemInputEmailLayout,
      TextInputEditText itemInputFirstName, TextInputLayout itemInputFirstNameLayout,
      TextInputEditText itemInputLastName, TextInputLayout itemInputLastNameLayout,
      TextInputEditText itemInputPassword, TextInputLayout itemInputPasswordLayout,
      TextInputEditText itemInputUsername, TextInputLayout itemInputUsernameLayout,
      MaterialButton itemSignIn, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.itemCreate = itemCreate;
    this.itemDateOfBirth = itemDateOfBirth;
    this.itemDateOfBirthLayout = itemDateOfBirthLayout;
    this.itemGdpr = itemGdpr;
    this.itemGdprValue = itemGdprValue;
    this.itemGenderSpinner = itemGenderSpinner;
    this.itemInputConfirmPassword = itemInputConfirmPassword;
    this.itemInputConfirmPasswordLayout = itemInputConfirmPasswordLayout;
    this.itemInputEmail = itemInputEmail;
    this.itemInputEmailLayout = itemInputEmailLayout;
    this.itemInputFirstName = itemInputFirstName;
    this.itemInputFirstNameLayout = itemInputFirstNameLayout;
    this.itemInputLastName = itemInputLastName;
    this.itemInputLastNameLayout = itemInputLastNameLayout;
    this.itemInputPassword = itemInputPassword;
    this.itemInputPasswordLayout = itemInputPasswordLayout;
    this.itemInputUsername = itemInputUsername;
    this.itemInputUsernameLayout = itemInputUsernameLayout;
    this.itemSignIn = itemSignIn;
    this.toolbarApp = toolbarApp;
  }

  /**
   * Final binding of the included toolbar, assigned as the constructor's last step even though it
   * is declared after it.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Implementations are expected to store the value in mModel and schedule a rebind so that the
   * toolbar receives it.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SignUpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated form performs the inflation for both three- and four-argument calls.
    return ViewDataBinding.<SignUpScreenBinding>inflateInternal(inflater, R.layout.sign_up_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SignUpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<SignUpScreenBinding>inflateInternal(inflater, R.layout.sign_up_screen, null, false, component);
  }

  @NonNull
  public static SignUpScreenBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for a view inflated from sign_up_screen. The cast presumes
    // that layout.
    return (SignUpScreenBinding)bind(component, view, R.layout.sign_up_screen);
  }
}
