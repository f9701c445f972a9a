/*
 * Holds the chart and takeaways views of the explore sprints layout along with an optional
 * BaseViewModel, and supplies factories that inflate R.layout.explore_sprints_fragment or bind a
 * view already built from it. The four-parameter inflate, two-parameter inflate and two-parameter
 * bind forms take an explicit component. The other forms pass
 * DataBindingUtil.getDefaultComponent() down to them.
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
import com.peltania.gui.comp.AppMaterialTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExploreSprintsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BarChart itemChart;

  @NonNull
  public final MaterialTextView itemTakeawaysMessage;

  @NonNull
  public final AppMaterialTextView itemTakeawaysTitle;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * Subclasses supply the three views they found by id; the fields then stay fixed for the life of
   * the binding.
   */
  protected ExploreSprintsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarChart itemChart, MaterialTextView itemTakeawaysMessage,
      AppMaterialTextView itemTakeawaysTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChart = itemChart;
    this.itemTakeawaysMessage = itemTakeawaysMessage;
    this.itemTakeawaysTitle = itemTakeawaysTitle;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root is used only
   * for layout parameters.
   */
  @NonNull
  public static ExploreSprintsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreSprintsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExploreSprintsFragmentBinding>inflateInternal(inflater, R.layout.explore_sprints_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ExploreSprintsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the result is never attached to any container.
   */
  @NonNull
  @Deprecated
  public static ExploreSprintsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExploreSprintsFragmentBinding>inflateInternal(inflater, R.layout.explore_sprints_fragment, null, false, component);
  }

  public static ExploreSprintsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the general ViewDataBinding.bind result; the view is expected to have been inflated from
   * explore_sprints_fragment, whose id picks the concrete binding.
   */
  @Deprecated
  public static ExploreSprintsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExploreSprintsFragmentBinding)bind(component, view, R.layout.explore_sprints_fragment);
  }
}
