/*
 * Declares typed handles for the profile_confidentiality_screen layout: an app bar, a validate
 * button, radio buttons named private, public and secret, and the binding of an included toolbar
 * layout, along with a bindable model slot. The inflate overloads without a component fetch
 * DataBindingUtil's default and delegate to those that call inflateInternal with
 * R.layout.profile_confidentiality_screen. bind casts the binding found for an existing view. The
 * subclass fills the fields through the protected constructor and supplies setModel.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class ProfileConfidentialityScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton buttonValidate;

  @NonNull
  public final MaterialRadioButton confidentialityPrivate;

  @NonNull
  public final MaterialRadioButton confidentialityPublic;

  @NonNull
  public final MaterialRadioButton confidentialitySecret;

  /**
   * Held as a binding rather than a view, so the toolbar keeps its own model and update state.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Null until the subclass's setModel stores a model. It is read back through getModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * All view arguments must already be resolved from the inflated hierarchy. Each field is
   * assigned once here and stays fixed afterwards.
   */
  protected ProfileConfidentialityScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, MaterialButton buttonValidate,
      MaterialRadioButton confidentialityPrivate, MaterialRadioButton confidentialityPublic,
      MaterialRadioButton confidentialitySecret, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonValidate = buttonValidate;
    this.confidentialityPrivate = confidentialityPrivate;
    this.confidentialityPublic = confidentialityPublic;
    this.confidentialitySecret = confidentialitySecret;
    this.toolbarApp = toolbarApp;
  }

  public abstract void setModel(@Nullable BaseViewModel Model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ProfileConfidentialityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileConfidentialityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root. The binding is returned in both cases.
    return ViewDataBinding.<ProfileConfidentialityScreenBinding>inflateInternal(inflater, R.layout.profile_confidentiality_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileConfidentialityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileConfidentialityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned without a parent, so the caller must attach it.
    return ViewDataBinding.<ProfileConfidentialityScreenBinding>inflateInternal(inflater, R.layout.profile_confidentiality_screen, null, false, component);
  }

  public static ProfileConfidentialityScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileConfidentialityScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from profile_confidentiality_screen.
    return (ProfileConfidentialityScreenBinding)bind(component, view, R.layout.profile_confidentiality_screen);
  }
}
