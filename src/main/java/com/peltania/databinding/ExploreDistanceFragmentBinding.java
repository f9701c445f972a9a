/*
 * Holds typed references to the views of the explore distance layout and an optional
 * BaseViewModel. Its static factories either inflate that layout or attach to a view already built
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.explore_distance_fragment, and the concrete subclass fills the final view fields once
 * through the protected constructor. The model is kept in mMode, and each subclass's setModel
 * decides whether storing it also schedules a rebind.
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
import com.peltania.gui.comp.AppMaterialTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExploreDistanceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BarChart itemChart;

  @NonNull
  public final MaterialTextView itemChartInfoMessage;

  @NonNull
  public final MaterialTextView itemChartInfoTitle;

  @NonNull
  public final ShapeableImageView itemDot;

  @NonNull
  public final LinearLayoutCompat itemIndicator;

  @NonNull
  public final View itemLine;

  @NonNull
  public final PieChart itemPie;

  @NonNull
  public final MaterialTextView itemRun;

  @NonNull
  public final MaterialTextView itemRunPercent;

  @NonNull
  public final MaterialTextView itemSprint;

  @NonNull
  public final MaterialTextView itemSprintPercent;

  @NonNull
  public final MaterialTextView itemTakeawaysMessage;

  @NonNull
  public final AppMaterialTextView itemTakeawaysTitle;

  @NonNull
  public final MaterialTextView itemWalk;

  @NonNull
  public final MaterialTextView itemWalkPercent;

  /**
   * Marked Bindable so the model can take part in property change notification; getModel returns
   * it unchanged, and it is null until a subclass assigns it.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Each view field is final and NonNull, so a subclass must pass a real view for every one;
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
   */
  protected ExploreDistanceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart itemChart, MaterialTextView itemChartInfoMessage,
      MaterialTextView itemChartInfoTitle, ShapeableImageView itemDot,
      LinearLayoutCompat itemIndicator, View itemLine, PieChart itemPie, MaterialTextView itemRun,
      MaterialTextView itemRunPercent, MaterialTextView itemSprint,
      MaterialTextView itemSprintPercent, MaterialTextView itemTakeawaysMessage,
      AppMaterialTextView itemTakeawaysTitle, MaterialTextView itemWalk,
      MaterialTextView itemWalkPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChart = itemChart;
    this.itemChartInfoMessage = itemChartInfoMessage;
    this.itemChartInfoTitle = itemChartInfoTitle;
    this.itemDot = itemDot;
    this.itemIndicator = itemIndicator;
    this.itemLine = itemLine;
    this.itemPie = itemPie;
    this.itemRun = itemRun;
    this.itemRunPercent = itemRunPercent;
    this.itemSprint = itemSprint;
    this.itemSprintPercent = itemSprintPercent;
    this.itemTakeawaysMessage = itemTakeawaysMessage;
    this.itemTakeawaysTitle = itemTakeawaysTitle;
    this.itemWalk = itemWalk;
    this.itemWalkPercent = itemWalkPercent;
  }

  /**
   * Abstract so each subclass chooses whether assigning the model also marks bindings dirty and
   * requests a rebind.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * Fills in the app-wide default DataBindingComponent. When attachToRoot is true the inflated
   * tree is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ExploreDistanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreDistanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExploreDistanceFragmentBinding>inflateInternal(inflater, R.layout.explore_distance_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the two-argument overload, so the
   * returned root stands alone.
   */
  @NonNull
  public static ExploreDistanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreDistanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExploreDistanceFragmentBinding>inflateInternal(inflater, R.layout.explore_distance_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from explore_distance_fragment instead of inflating a new one.
   * The layout id passed down selects the concrete binding, so the view is expected to come from
   * that layout.
   */
  public static ExploreDistanceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExploreDistanceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExploreDistanceFragmentBinding)bind(component, view, R.layout.explore_distance_fragment);
  }
}
