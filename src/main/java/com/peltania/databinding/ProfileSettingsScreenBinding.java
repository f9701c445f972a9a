/*
 * Declares typed handles for the profile settings layout: the app bar, the premium title and
 * image, a log-out text, a row container for each settings entry, the included toolbar binding and
 * a bindable model. The protected constructor only stores the views that a subclass resolves and
 * passes up. setModel is abstract, so the subclass decides how the model reaches the views. The
 * static inflate and bind methods create or attach a binding for profile_settings_screen, and the
 * overloads without a component pass the default component to their deprecated counterparts.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileSettingsScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialTextView premiumTitle;

  @NonNull
  public final LinearLayoutCompat profileConfidentiality;

  @NonNull
  public final LinearLayoutCompat profileDelete;

  @NonNull
  public final LinearLayoutCompat profileFaq;

  @NonNull
  public final LinearLayoutCompat profileGeneral;

  @NonNull
  public final LinearLayoutCompat profileHelp;

  @NonNull
  public final LinearLayoutCompat profilePassword;

  @NonNull
  public final LinearLayoutCompat profilePreferences;

  @NonNull
  public final LinearLayoutCompat profileServices;

  @NonNull
  public final MaterialTextView profileSettingsLogOut;

  @NonNull
  public final LinearLayoutCompat profileSubscription;

  @NonNull
  public final ShapeableImageView statPremium;

  /**
   * Binding of the included toolbar layout rather than a plain view.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  @Bindable
  protected BaseViewModel mModel;

  protected ProfileSettingsScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, MaterialTextView premiumTitle,
      LinearLayoutCompat profileConfidentiality, LinearLayoutCompat profileDelete,
      LinearLayoutCompat profileFaq, LinearLayoutCompat profileGeneral,
      LinearLayoutCompat profileHelp, LinearLayoutCompat profilePassword,
      LinearLayoutCompat profilePreferences, LinearLayoutCompat profileServices,
      MaterialTextView profileSettingsLogOut, LinearLayoutCompat profileSubscription,
      ShapeableImageView statPremium, ToolbarAppBinding toolbarApp) {
    // The base class receives the local field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.premiumTitle = premiumTitle;
    this.profileConfidentiality = profileConfidentiality;
    this.profileDelete = profileDelete;
    this.profileFaq = profileFaq;
    this.profileGeneral = profileGeneral;
    this.profileHelp = profileHelp;
    this.profilePassword = profilePassword;
    this.profilePreferences = profilePreferences;
    this.profileServices = profileServices;
    this.profileSettingsLogOut = profileSettingsLogOut;
    this.profileSubscription = profileSubscription;
    this.statPremium = statPremium;
    this.toolbarApp = toolbarApp;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ProfileSettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; root and attachToRoot behave as in LayoutInflater.inflate, so
    // with attachToRoot false the root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileSettingsScreenBinding>inflateInternal(inflater, R.layout.profile_settings_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileSettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileSettingsScreenBinding>inflateInternal(inflater, R.layout.profile_settings_screen, null, false, component);
  }

  public static ProfileSettingsScreenBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileSettingsScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is profile_settings_screen.
    return (ProfileSettingsScreenBinding)bind(component, view, R.layout.profile_settings_screen);
  }
}
