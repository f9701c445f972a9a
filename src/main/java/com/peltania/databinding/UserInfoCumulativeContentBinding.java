/*
 * Declares the typed holder for the user_info_cumulative_content layout. Six fields hold the
 * bindings of included stat panels, two using the premium panel binding type and four the plain
 * one, and three fields hold text views. A bindable BaseViewModel field backs getModel, while
 * setModel is left to the concrete subclass. The inflate and bind overloads resolve
 * R.layout.user_info_cumulative_content through ViewDataBinding, and those without a component
 * argument supply DataBindingUtil.getDefaultComponent().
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
import com.google.android.material.textview.MaterialTextView;

public abstract class UserInfoCumulativeContentBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included panel, not a view; the panel's own views are reached through
   * it.
   */
  @NonNull
  public final GeneralStatsExtendedViewPremiumBinding cumulativeAssists;

  @NonNull
  public final GeneralStatsExtendedView1Binding cumulativeBalls;

  @NonNull
  public final GeneralStatsExtendedView1Binding cumulativeDistance;

  @NonNull
  public final GeneralStatsExtendedViewPremiumBinding cumulativeGoals;

  @NonNull
  public final GeneralStatsExtendedView1Binding cumulativePasses;

  @NonNull
  public final GeneralStatsExtendedView1Binding cumulativeShoots;

  @NonNull
  public final MaterialTextView statsMatch;

  @NonNull
  public final MaterialTextView statsRunning;

  @NonNull
  public final MaterialTextView statsTraining;

  /**
   * The property behind getModel; whether a change reaches the panels depends on the subclass's
   * setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves: six in the concrete
   * class, one for each included panel.
   */
  protected UserInfoCumulativeContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GeneralStatsExtendedViewPremiumBinding cumulativeAssists,
      GeneralStatsExtendedView1Binding cumulativeBalls,
      GeneralStatsExtendedView1Binding cumulativeDistance,
      GeneralStatsExtendedViewPremiumBinding cumulativeGoals,
      GeneralStatsExtendedView1Binding cumulativePasses,
      GeneralStatsExtendedView1Binding cumulativeShoots, MaterialTextView statsMatch,
      MaterialTextView statsRunning, MaterialTextView statsTraining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cumulativeAssists = cumulativeAssists;
    this.cumulativeBalls = cumulativeBalls;
    this.cumulativeDistance = cumulativeDistance;
    this.cumulativeGoals = cumulativeGoals;
    this.cumulativePasses = cumulativePasses;
    this.cumulativeShoots = cumulativeShoots;
    this.statsMatch = statsMatch;
    this.statsRunning = statsRunning;
    this.statsTraining = statsTraining;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static UserInfoCumulativeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoCumulativeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when false, root only supplies layout
    // params.
    return ViewDataBinding.<UserInfoCumulativeContentBinding>inflateInternal(inflater, R.layout.user_info_cumulative_content, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoCumulativeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoCumulativeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<UserInfoCumulativeContentBinding>inflateInternal(inflater, R.layout.user_info_cumulative_content, null, false, component);
  }

  public static UserInfoCumulativeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserInfoCumulativeContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from user_info_cumulative_content, because the shared
    // bind chooses the binding class by that layout id.
    return (UserInfoCumulativeContentBinding)bind(component, view, R.layout.user_info_cumulative_content);
  }
}
