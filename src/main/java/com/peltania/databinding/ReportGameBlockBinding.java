/*
 * Gives typed access to the views of the report_game_block layout and to one optional
 * BaseViewModel variable. Callers get an instance from the static inflate or bind methods. These
 * go through the data binding library and return a subclass that fills every view field in the
 * constructor and implements setModel. The model lives in the protected mModel field, is stored by
 * setModel and read back by getModel, while the view fields stay fixed for the life of the
 * binding.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.view.StatsSectionsShape;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract, so callers never construct it directly; inflate and bind hand back the subclass that
 * supplies setModel.
 */
public abstract class ReportGameBlockBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned once in the constructor, so it always points into
   * the tree this binding was created on; fields and constructor parameters are both in name
   * order.
   */
  @NonNull
  public final LinearLayoutCompat itemAssists;

  @NonNull
  public final MaterialTextView itemAssistsValue;

  @NonNull
  public final MaterialCardView itemCardMatch;

  @NonNull
  public final MaterialCardView itemCardTraining;

  @NonNull
  public final MaterialTextView itemDate;

  @NonNull
  public final MaterialDivider itemDividerStats;

  @NonNull
  public final MaterialTextView itemDuration;

  @NonNull
  public final MaterialCardView itemDurationCard;

  @NonNull
  public final MaterialTextView itemGameType;

  @NonNull
  public final LinearLayoutCompat itemGoals;

  @NonNull
  public final MaterialTextView itemGoalsValue;

  @NonNull
  public final ShapeableImageView itemLike;

  @NonNull
  public final MaterialTextView itemLikesCount;

  @NonNull
  public final FrameLayout itemMatch;

  @NonNull
  public final LinearLayoutCompat itemParentGoalsAssists;

  @NonNull
  public final LinearLayoutCompat itemParentMidMatch;

  @NonNull
  public final LinearLayoutCompat itemParentMidTraining;

  @NonNull
  public final StatsSectionsShape itemStatsMatch;

  @NonNull
  public final StatsSectionsShape itemStatsTraining;

  @NonNull
  public final MaterialTextView itemTitleMatch;

  @NonNull
  public final MaterialTextView itemTitleTraining;

  @NonNull
  public final FrameLayout itemTraining;

  @NonNull
  public final MaterialTextView labelAssists;

  @NonNull
  public final MaterialTextView labelGoals;

  /**
   * Current model, null until setModel stores one; setModel is what writes it.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Views arrive already located by the subclass and must come in field order: many parameters
   * share a type, so two swapped MaterialTextView arguments would compile yet attach fields to the
   * wrong views.
   */
  protected ReportGameBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat itemAssists, MaterialTextView itemAssistsValue,
      MaterialCardView itemCardMatch, MaterialCardView itemCardTraining, MaterialTextView itemDate,
      MaterialDivider itemDividerStats, MaterialTextView itemDuration,
      MaterialCardView itemDurationCard, MaterialTextView itemGameType,
      LinearLayoutCompat itemGoals, MaterialTextView itemGoalsValue, ShapeableImageView itemLike,
      MaterialTextView itemLikesCount, FrameLayout itemMatch,
      LinearLayoutCompat itemParentGoalsAssists, LinearLayoutCompat itemParentMidMatch,
      LinearLayoutCompat itemParentMidTraining, StatsSectionsShape itemStatsMatch,
      StatsSectionsShape itemStatsTraining, MaterialTextView itemTitleMatch,
      MaterialTextView itemTitleTraining, FrameLayout itemTraining, MaterialTextView labelAssists,
      MaterialTextView labelGoals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAssists = itemAssists;
    this.itemAssistsValue = itemAssistsValue;
    this.itemCardMatch = itemCardMatch;
    this.itemCardTraining = itemCardTraining;
    this.itemDate = itemDate;
    this.itemDividerStats = itemDividerStats;
    this.itemDuration = itemDuration;
    this.itemDurationCard = itemDurationCard;
    this.itemGameType = itemGameType;
    this.itemGoals = itemGoals;
    this.itemGoalsValue = itemGoalsValue;
    this.itemLike = itemLike;
    this.itemLikesCount = itemLikesCount;
    this.itemMatch = itemMatch;
    this.itemParentGoalsAssists = itemParentGoalsAssists;
    this.itemParentMidMatch = itemParentMidMatch;
    this.itemParentMidTraining = itemParentMidTraining;
    this.itemStatsMatch = itemStatsMatch;
    this.itemStatsTraining = itemStatsTraining;
    this.itemTitleMatch = itemTitleMatch;
    this.itemTitleTraining = itemTitleTraining;
    this.itemTraining = itemTraining;
    this.labelAssists = labelAssists;
    this.labelGoals = labelGoals;
  }

  /**
   * Implemented by the subclass; null is accepted.
   */
  public abstract void setModel(@Nullable BaseViewModel Model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component; when attachToRoot is true the new tree is added to root, otherwise
   * root only lends layout parameters.
   */
  @NonNull
  public static ReportGameBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and the caller's component to the library's internal inflation, which
   * builds the concrete binding.
   */
  @NonNull
  @Deprecated
  public static ReportGameBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportGameBlockBinding>inflateInternal(inflater, R.layout.report_game_block, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree stays detached.
   */
  @NonNull
  public static ReportGameBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportGameBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportGameBlockBinding>inflateInternal(inflater, R.layout.report_game_block, null, false, component);
  }

  /**
   * Binds an already inflated tree, which should be rooted at report_game_block, using the default
   * component.
   */
  public static ReportGameBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base class lookup, which is keyed by the report_game_block layout id.
   */
  @Deprecated
  public static ReportGameBlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportGameBlockBinding)bind(component, view, R.layout.report_game_block);
  }
}
