/*
 * Exposes the views of the session_report_stats_content layout as final fields, and provides
 * static inflate and bind factories for that layout. The views form four pairs (activity, balls,
 * distance, sprints), each made of a MaterialCardView and a MaterialTextView matched by name
 * prefix. A subclass resolves the views and passes them to the constructor, and it implements
 * setModel to write the shared mModel field that getModel reads.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SessionReportStatsContentBinding extends ViewDataBinding {
  /**
   * In each pair, the card field is named with a Parent suffix and the text field has the same
   * prefix without it.
   */
  @NonNull
  public final MaterialTextView itemActivity;

  @NonNull
  public final MaterialCardView itemActivityParent;

  @NonNull
  public final MaterialTextView itemBalls;

  @NonNull
  public final MaterialCardView itemBallsParent;

  @NonNull
  public final MaterialTextView itemDistance;

  @NonNull
  public final MaterialCardView itemDistanceParent;

  @NonNull
  public final MaterialTextView itemSprints;

  @NonNull
  public final MaterialCardView itemSprintsParent;

  /**
   * This field is declared here but written only by the subclass's setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Parameters alternate text then card for each pair. All texts share one type and all cards
   * share another, so swapping two would compile but store the wrong view.
   */
  protected SessionReportStatsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView itemActivity, MaterialCardView itemActivityParent,
      MaterialTextView itemBalls, MaterialCardView itemBallsParent,
      MaterialTextView itemDistance, MaterialCardView itemDistanceParent,
      MaterialTextView itemSprints, MaterialCardView itemSprintsParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemActivity = itemActivity;
    this.itemActivityParent = itemActivityParent;
    this.itemBalls = itemBalls;
    this.itemBallsParent = itemBallsParent;
    this.itemDistance = itemDistance;
    this.itemDistanceParent = itemDistanceParent;
    this.itemSprints = itemSprints;
    this.itemSprintsParent = itemSprintsParent;
  }

  /**
   * The concrete subclass implements this by assigning mModel.
   */
  public abstract void setModel(@Nullable BaseViewModel Model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionReportStatsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionReportStatsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the stats layout into root, attaching only when attachToRoot is true, and returns
    // the binding as this type.
    return ViewDataBinding.<SessionReportStatsContentBinding>inflateInternal(inflater, R.layout.session_report_stats_content, root, attachToRoot, component);
  }

  @NonNull
  public static SessionReportStatsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionReportStatsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SessionReportStatsContentBinding>inflateInternal(inflater, R.layout.session_report_stats_content, null, false, component);
  }

  @NonNull
  public static SessionReportStatsContentBinding bind(@NonNull View view) {
    // Resolves the binding for an already inflated stats view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionReportStatsContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding against the stats layout id and casts it to this type.
    return (SessionReportStatsContentBinding)bind(component, view, R.layout.session_report_stats_content);
  }
}
