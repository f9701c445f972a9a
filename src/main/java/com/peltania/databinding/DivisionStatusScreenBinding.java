/*
 * Abstract base for the division_status_screen layout: it holds final references to its views and
 * keeps the bindable model. These are the app bar, the continue button, two image views, three
 * text views, a frame layout and the binding of the included toolbar. A subclass passes them in
 * through the constructor. The static inflate and bind factories lead to
 * ViewDataBinding.inflateInternal or bind with the layout id, and the short overloads supply
 * DataBindingUtil's default component.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltania.R;

public abstract class DivisionStatusScreenBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Null until an implementation's setModel stores a model; getModel returns it as it is.
   */
  @androidx.databinding.Bindable protected com.peltania.gui.base.model.BaseViewModel mModel;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton divisionContinue;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView divisionCrown;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView divisionDots;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView divisionInfo;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView divisionLevel;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView divisionStatus;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout midSection;

  /**
   * A nested binding rather than a view, so it carries a model and pending state separate from
   * this screen's.
   */
  @androidx.annotation.NonNull
  public final com.peltania.databinding.ToolbarAppBinding toolbarApp;

  protected DivisionStatusScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      com.google.android.material.button.MaterialButton divisionContinue,
      androidx.appcompat.widget.AppCompatImageView divisionCrown,
      androidx.appcompat.widget.AppCompatImageView divisionDots,
      com.google.android.material.textview.MaterialTextView divisionInfo,
      com.google.android.material.textview.MaterialTextView divisionLevel,
      com.google.android.material.textview.MaterialTextView divisionStatus,
      android.widget.FrameLayout midSection, com.peltania.databinding.ToolbarAppBinding toolbarApp) {
    // Each parameter is stored in the field of the same name, so a subclass must pass the views in
    // exactly this order; _localFieldCount goes only to the superclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.divisionContinue = divisionContinue;
    this.divisionCrown = divisionCrown;
    this.divisionDots = divisionDots;
    this.divisionInfo = divisionInfo;
    this.divisionLevel = divisionLevel;
    this.divisionStatus = divisionStatus;
    this.midSection = midSection;
    this.toolbarApp = toolbarApp;
  }

  /**
   * Left abstract so the implementation decides whether a new model schedules a rebind.
   */
  public abstract void setModel(@androidx.annotation.Nullable com.peltania.gui.base.model.BaseViewModel model);

  @androidx.annotation.Nullable
  public com.peltania.gui.base.model.BaseViewModel getModel() {
    return mModel;
  }

  @androidx.annotation.NonNull
  public static DivisionStatusScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only lends layout parameters; the component used is
    // the default one set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DivisionStatusScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Inflates division_status_screen through the given component and casts the result to this
    // class.
    return androidx.databinding.ViewDataBinding.<DivisionStatusScreenBinding>inflateInternal(inflater, R.layout.division_status_screen, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static DivisionStatusScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DivisionStatusScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false, so the root comes back detached with
    // no parent layout parameters.
    return androidx.databinding.ViewDataBinding.<DivisionStatusScreenBinding>inflateInternal(inflater, R.layout.division_status_screen, null, false, component);
  }

  public static DivisionStatusScreenBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DivisionStatusScreenBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The view must already come from division_status_screen, because the returned binding is cast
    // to this class.
    return (DivisionStatusScreenBinding)bind(component, view, R.layout.division_status_screen);
  }
}
