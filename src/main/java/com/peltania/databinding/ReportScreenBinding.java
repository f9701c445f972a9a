/*
 * Binds the report_screen layout: an AppBarLayout, a toolbar binding and seven report block
 * bindings, plus an optional BaseViewModel in mModel. Each block field is itself a binding object,
 * so a caller reaches a nested view through it, for example reportProgressBlock.itemTitle. The
 * protected constructor stores all nine references once, and a subclass supplies them and
 * implements setModel. Every static inflate and bind overload resolves against
 * R.layout.report_screen, with the shorter forms supplying DataBindingUtil.getDefaultComponent().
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

public abstract class ReportScreenBinding extends ViewDataBinding {

  /**
   * Protected so the subclass's setModel can write it; getModel returns null until a model is set.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The only plain view field; the others are bindings for sub-layouts.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as another binding class, so that block's own view fields and its getModel and setModel
   * are reachable through this reference.
   */
  @NonNull
  public final ReportDivisionBlockBinding reportDivisionBlock;

  @NonNull
  public final ReportGameBlockBinding reportGameBlock;

  @NonNull
  public final ReportImpressiveBlockBinding reportImpressiveBlock;

  /**
   * Gives access to the progress block's itemContainer, itemInfo and itemTitle views.
   */
  @NonNull
  public final ReportProgressBlockBinding reportProgressBlock;

  @NonNull
  public final ReportShareBlockBinding reportShareBlock;

  @NonNull
  public final ReportStatsBlockBinding reportStatsBlock;

  @NonNull
  public final ReportSubscribeBlockBinding reportSubscribeBlock;

  /**
   * Toolbar views are reached through this binding, not as fields of this class.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Arguments must arrive in field-name order; each is assigned once and never replaced.
   */
  protected ReportScreenBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final AppBarLayout appBarLayout,
      final ReportDivisionBlockBinding reportDivisionBlock,
      final ReportGameBlockBinding reportGameBlock,
      final ReportImpressiveBlockBinding reportImpressiveBlock,
      final ReportProgressBlockBinding reportProgressBlock,
      final ReportShareBlockBinding reportShareBlock,
      final ReportStatsBlockBinding reportStatsBlock,
      final ReportSubscribeBlockBinding reportSubscribeBlock,
      final ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.reportDivisionBlock = reportDivisionBlock;
    this.reportGameBlock = reportGameBlock;
    this.reportImpressiveBlock = reportImpressiveBlock;
    this.reportProgressBlock = reportProgressBlock;
    this.reportShareBlock = reportShareBlock;
    this.reportStatsBlock = reportStatsBlock;
    this.reportSubscribeBlock = reportSubscribeBlock;
    this.toolbarApp = toolbarApp;
  }

  public abstract void setModel(@Nullable final BaseViewModel model);

  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ReportScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot false, root supplies only layout parameters; with true, the inflated
    // screen is added to it.
    return ViewDataBinding.<ReportScreenBinding>inflateInternal(inflater, R.layout.report_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ReportScreenBinding inflate(@NonNull final LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // The returned root is detached, so the caller must set it as content or add it to a
    // container.
    return ViewDataBinding.<ReportScreenBinding>inflateInternal(inflater, R.layout.report_screen, null, false, component);
  }

  public static ReportScreenBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportScreenBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast narrows the lookup result for a view already inflated from report_screen.
    return (ReportScreenBinding)bind(component, view, R.layout.report_screen);
  }
}
