/*
 * Declares the typed holder for the report stats block layout: six included stats bindings, four
 * text views and a bindable model, with every view field assigned once in the constructor. Static
 * inflate and bind methods create or attach an instance for that layout, and a subclass supplies
 * setModel.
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

import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ReportStatsBlockBinding extends ViewDataBinding {
  @NonNull
  public final GeneralStatsExtendedView1Binding cumulativeAssists;

  @NonNull
  public final GeneralStatsExtendedView1Binding cumulativeBalls;

  @NonNull
  public final GeneralStatsExtendedView1Binding cumulativeDistance;

  @NonNull
  public final GeneralStatsExtendedView1Binding cumulativeGoals;

  @NonNull
  public final GeneralStatsExtendedView1Binding cumulativePasses;

  @NonNull
  public final GeneralStatsExtendedView1Binding cumulativeShoots;

  @NonNull
  public final MaterialTextView itemSessions;

  @NonNull
  public final MaterialTextView statsMatch;

  @NonNull
  public final MaterialTextView statsRunning;

  @NonNull
  public final MaterialTextView statsTraining;

  /**
   * Marked bindable so the library treats it as a layout variable; subclasses write it in
   * setModel, and getModel returns it, which is null until it is set.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The implementing subclass calls this with views already cast from the mapped slots;
   * _localFieldCount sizes the library's table of observed fields.
   */
  protected ReportStatsBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GeneralStatsExtendedView1Binding cumulativeAssists,
      GeneralStatsExtendedView1Binding cumulativeBalls,
      GeneralStatsExtendedView1Binding cumulativeDistance,
      GeneralStatsExtendedView1Binding cumulativeGoals,
      GeneralStatsExtendedView1Binding cumulativePasses,
      GeneralStatsExtendedView1Binding cumulativeShoots, MaterialTextView itemSessions,
      MaterialTextView statsMatch, MaterialTextView statsRunning, MaterialTextView statsTraining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cumulativeAssists = cumulativeAssists;
    this.cumulativeBalls = cumulativeBalls;
    this.cumulativeDistance = cumulativeDistance;
    this.cumulativeGoals = cumulativeGoals;
    this.cumulativePasses = cumulativePasses;
    this.cumulativeShoots = cumulativeShoots;
    this.itemSessions = itemSessions;
    this.statsMatch = statsMatch;
    this.statsRunning = statsRunning;
    this.statsTraining = statsTraining;
  }

  public abstract void setModel(@Nullable BaseViewModel Model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the app-wide default component held by DataBindingUtil.
   */
  @NonNull
  public static ReportStatsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root; with a null root nothing is
   * attached.
   */
  @NonNull
  @Deprecated
  public static ReportStatsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportStatsBlockBinding>inflateInternal(inflater, com.peltania.R.layout.report_stats_block, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ReportStatsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportStatsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree stays detached.
    return ViewDataBinding.<ReportStatsBlockBinding>inflateInternal(inflater, com.peltania.R.layout.report_stats_block, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ReportStatsBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportStatsBlockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind result is cast to this type for the report stats block layout.
    return (ReportStatsBlockBinding)bind(component, view, com.peltania.R.layout.report_stats_block);
  }
}
