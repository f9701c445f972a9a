/*
 * Declares typed handles for the session-training details layout: two included child bindings, an
 * edit button, a stats list, a stats shape view and its parent, plus a bindable model slot. A
 * concrete subclass fills the final fields through the protected constructor after mapping the
 * views. The static helpers inflate or bind the session_training_fragment layout. Each overload
 * without a component delegates to the overload that takes DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.view.StatsSectionsShape;
import com.google.android.material.button.MaterialButton;

public abstract class SessionTrainingFragmentBinding extends ViewDataBinding {
  /**
   * Child binding of an included layout, not a plain view. Its own views are reached through it.
   */
  @NonNull
  public final SessionDetailsAroundContentBinding itemAround;

  @NonNull
  public final MaterialButton itemEdit;

  /**
   * Also a child binding of an included layout, held separately from itemAround.
   */
  @NonNull
  public final SessionDetailsHighlightsContentBinding itemHighlights;

  @NonNull
  public final RecyclerView itemStats;

  @NonNull
  public final StatsSectionsShape itemStatsWorked;

  @NonNull
  public final LinearLayoutCompat itemStatsWorkedParent;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * _localFieldCount tells the base class how many child observables to track. The views are cast
   * by the caller from its mapped slots.
   */
  protected SessionTrainingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SessionDetailsAroundContentBinding itemAround, MaterialButton itemEdit,
      SessionDetailsHighlightsContentBinding itemHighlights, RecyclerView itemStats,
      StatsSectionsShape itemStatsWorked, LinearLayoutCompat itemStatsWorkedParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAround = itemAround;
    this.itemEdit = itemEdit;
    this.itemHighlights = itemHighlights;
    this.itemStats = itemStats;
    this.itemStatsWorked = itemStatsWorked;
    this.itemStatsWorkedParent = itemStatsWorkedParent;
  }

  /**
   * Abstract so each concrete binding decides whether a new model marks views dirty and schedules
   * a rebind.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionTrainingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.session_training_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SessionTrainingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // new view is also added to root.
    return ViewDataBinding.<SessionTrainingFragmentBinding>inflateInternal(inflater, R.layout.session_training_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SessionTrainingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.session_training_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SessionTrainingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is not attached, and no parent layout params
    // are applied.
    return ViewDataBinding.<SessionTrainingFragmentBinding>inflateInternal(inflater, R.layout.session_training_fragment, null, false, component);
  }

  /**
   * For a view already inflated from this layout, returns its binding using the default component.
   */
  public static SessionTrainingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SessionTrainingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base bind produced a binding for session_training_fragment.
    return (SessionTrainingFragmentBinding)bind(component, view, R.layout.session_training_fragment);
  }
}
