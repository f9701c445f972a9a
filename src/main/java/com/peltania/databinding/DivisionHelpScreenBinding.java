/*
 * Abstract base for the division_help_screen layout: it holds final references to the nine views
 * and to the nested toolbar binding that a subclass passes in, and it keeps the bindable model.
 * Its static inflate and bind factories all lead to ViewDataBinding.inflateInternal or bind with
 * this layout id and a binding component. The short overloads supply DataBindingUtil's default
 * component.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltania.R;

public abstract class DivisionHelpScreenBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Null until a subclass setModel stores a model; it is read back through getModel.
   */
  @androidx.databinding.Bindable protected com.peltania.gui.base.model.BaseViewModel mModel;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView divisionTime;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView itemDef;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView itemDri;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView itemPac;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView itemPas;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView itemPhy;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView itemSho;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat parentStats;

  /**
   * Holds the binding of the included toolbar layout rather than a view, so it carries its own
   * model and pending state.
   */
  @androidx.annotation.NonNull
  public final com.peltania.databinding.ToolbarAppBinding toolbarApp;

  protected DivisionHelpScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      com.google.android.material.textview.MaterialTextView divisionTime,
      com.google.android.material.textview.MaterialTextView itemDef,
      com.google.android.material.textview.MaterialTextView itemDri,
      com.google.android.material.textview.MaterialTextView itemPac,
      com.google.android.material.textview.MaterialTextView itemPas,
      com.google.android.material.textview.MaterialTextView itemPhy,
      com.google.android.material.textview.MaterialTextView itemSho,
      androidx.appcompat.widget.LinearLayoutCompat parentStats,
      com.peltania.databinding.ToolbarAppBinding toolbarApp) {
    // The superclass receives the number of observed fields the subclass tracks. The assignments
    // below depend on the arguments arriving in exactly this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.divisionTime = divisionTime;
    this.itemDef = itemDef;
    this.itemDri = itemDri;
    this.itemPac = itemPac;
    this.itemPas = itemPas;
    this.itemPhy = itemPhy;
    this.itemSho = itemSho;
    this.parentStats = parentStats;
    this.toolbarApp = toolbarApp;
  }

  /**
   * Left abstract so each implementation decides whether a new model marks the binding dirty.
   */
  public abstract void setModel(@androidx.annotation.Nullable com.peltania.gui.base.model.BaseViewModel model);

  @androidx.annotation.Nullable
  public com.peltania.gui.base.model.BaseViewModel getModel() {
    return mModel;
  }

  @androidx.annotation.NonNull
  public static DivisionHelpScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only lends layout parameters to the
    // new view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DivisionHelpScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Inflates division_help_screen through the given component and returns the binding, cast to
    // this class.
    return androidx.databinding.ViewDataBinding.<DivisionHelpScreenBinding>inflateInternal(inflater, R.layout.division_help_screen, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static DivisionHelpScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DivisionHelpScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false, so the root comes back detached with
    // no parent layout parameters.
    return androidx.databinding.ViewDataBinding.<DivisionHelpScreenBinding>inflateInternal(inflater, R.layout.division_help_screen, null, false, component);
  }

  public static DivisionHelpScreenBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DivisionHelpScreenBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Finds or creates the binding for a view that is already inflated; the cast assumes the view
    // is the root of division_help_screen.
    return (DivisionHelpScreenBinding)bind(component, view, R.layout.division_help_screen);
  }
}
