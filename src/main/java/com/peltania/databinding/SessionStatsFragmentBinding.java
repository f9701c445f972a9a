/*
 * Declares the binding type for the session_stats_fragment layout. The layout's two
 * LinearLayoutCompat containers, RecyclerView, two StatsSectionsShape views and the bindings of
 * its two included layouts are exposed as final fields, along with the bindable model. Static
 * factories inflate the layout or bind one already inflated. A concrete subclass fills in setModel
 * and the binding passes.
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

import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.view.StatsSectionsShape;

public abstract class SessionStatsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat improveView;

  @NonNull
  public final RecyclerView itemStats;

  @NonNull
  public final StatsSectionsShape itemStrengths;

  @NonNull
  public final StatsSectionsShape itemWeaknesses;

  /**
   * Included layouts are exposed as their own binding objects rather than as views, so their inner
   * views are reached through these bindings.
   */
  @NonNull
  public final SessionDetailsAroundContentBinding sessionDetailsAroundContent;

  @NonNull
  public final SessionDetailsHighlightsContentBinding sessionDetailsHighlightsContent;

  @NonNull
  public final LinearLayoutCompat strengthsView;

  /**
   * Backing field for getModel, written by the subclass's setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * _localFieldCount is the number of fields the subclass observes. The views and included
   * bindings arrive already resolved and are stored as given.
   */
  protected SessionStatsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat improveView, RecyclerView itemStats, StatsSectionsShape itemStrengths,
      StatsSectionsShape itemWeaknesses, SessionDetailsAroundContentBinding sessionDetailsAroundContent,
      SessionDetailsHighlightsContentBinding sessionDetailsHighlightsContent,
      LinearLayoutCompat strengthsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.improveView = improveView;
    this.itemStats = itemStats;
    this.itemStrengths = itemStrengths;
    this.itemWeaknesses = itemWeaknesses;
    this.sessionDetailsAroundContent = sessionDetailsAroundContent;
    this.sessionDetailsHighlightsContent = sessionDetailsHighlightsContent;
    this.strengthsView = strengthsView;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionStatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionStatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.session_stats_fragment. root supplies layout parameters and becomes the
    // parent only when attachToRoot is true.
    return ViewDataBinding.<SessionStatsFragmentBinding>inflateInternal(inflater, com.peltania.R.layout.session_stats_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SessionStatsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionStatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is attached nowhere and the caller must add it.
    return ViewDataBinding.<SessionStatsFragmentBinding>inflateInternal(inflater, com.peltania.R.layout.session_stats_fragment, null, false, component);
  }

  public static SessionStatsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionStatsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated session_stats_fragment layout; the result is cast to
    // this type.
    return (SessionStatsFragmentBinding)bind(component, view, com.peltania.R.layout.session_stats_fragment);
  }
}
