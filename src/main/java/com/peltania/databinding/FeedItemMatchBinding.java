/*
 * Declares typed handles for every view with an id in the match feed item, plus the model
 * variable. These include the score buttons, the goal, assist and record buttons, the distance,
 * balls and dribble values with their labels, a cover image, a like button and the included
 * top-content binding. Static factories inflate or bind R.layout.feed_item_match. The overloads
 * without a component fetch DataBindingUtil's default and delegate to the ones that take it. A
 * subclass fills the fields through the constructor and implements setModel.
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

/**
 * The fields are public and final, so callers reach the views directly from the binding instead of
 * looking up ids.
 */
public abstract class FeedItemMatchBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.material.button.MaterialButton itemAssists;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView itemBalls;

  /**
   * The labels use the app's own AppMaterialTextView, while the values beside them are plain
   * MaterialTextViews.
   */
  @NonNull
  public final com.peltania.gui.comp.AppMaterialTextView itemBallsLabel;

  /**
   * itemCard is the layout's root; the subclass shown reads it from slot 0.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat itemCard;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView itemCover;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView itemDistance;

  @NonNull
  public final com.peltania.gui.comp.AppMaterialTextView itemDistanceLabel;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView itemDribble;

  @NonNull
  public final com.peltania.gui.comp.AppMaterialTextView itemDribbleLabel;

  @NonNull
  public final com.google.android.material.button.MaterialButton itemGoals;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat itemGoalsAssistsRecords;

  /**
   * Here itemLike is a MaterialButton, while the bottom-content layout uses an image view for its
   * like control.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton itemLike;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView itemPosition;

  @NonNull
  public final com.google.android.material.button.MaterialButton itemRecords;

  @NonNull
  public final com.google.android.material.button.MaterialButton itemTeam1Score;

  @NonNull
  public final com.google.android.material.button.MaterialButton itemTeam2Score;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView itemTitle;

  /**
   * itemTop is the binding of an included layout, not a view, and its own views are reached
   * through it.
   */
  @NonNull
  public final FeedItemTopContentBinding itemTop;

  // variables
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The arguments follow alphabetical field order, not layout order. Several arguments share a
   * type, so passing two in the wrong positions still compiles but binds the wrong view.
   */
  protected FeedItemMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton itemAssists,
      com.google.android.material.textview.MaterialTextView itemBalls,
      com.peltania.gui.comp.AppMaterialTextView itemBallsLabel,
      androidx.appcompat.widget.LinearLayoutCompat itemCard,
      com.google.android.material.imageview.ShapeableImageView itemCover,
      com.google.android.material.textview.MaterialTextView itemDistance,
      com.peltania.gui.comp.AppMaterialTextView itemDistanceLabel,
      com.google.android.material.textview.MaterialTextView itemDribble,
      com.peltania.gui.comp.AppMaterialTextView itemDribbleLabel,
      com.google.android.material.button.MaterialButton itemGoals,
      androidx.appcompat.widget.LinearLayoutCompat itemGoalsAssistsRecords,
      com.google.android.material.button.MaterialButton itemLike,
      com.google.android.material.textview.MaterialTextView itemPosition,
      com.google.android.material.button.MaterialButton itemRecords,
      com.google.android.material.button.MaterialButton itemTeam1Score,
      com.google.android.material.button.MaterialButton itemTeam2Score,
      com.google.android.material.textview.MaterialTextView itemTitle,
      FeedItemTopContentBinding itemTop) {
    // The field count goes to the base binding first, and then each view is stored once and never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAssists = itemAssists;
    this.itemBalls = itemBalls;
    this.itemBallsLabel = itemBallsLabel;
    this.itemCard = itemCard;
    this.itemCover = itemCover;
    this.itemDistance = itemDistance;
    this.itemDistanceLabel = itemDistanceLabel;
    this.itemDribble = itemDribble;
    this.itemDribbleLabel = itemDribbleLabel;
    this.itemGoals = itemGoals;
    this.itemGoalsAssistsRecords = itemGoalsAssistsRecords;
    this.itemLike = itemLike;
    this.itemPosition = itemPosition;
    this.itemRecords = itemRecords;
    this.itemTeam1Score = itemTeam1Score;
    this.itemTeam2Score = itemTeam2Score;
    this.itemTitle = itemTitle;
    this.itemTop = itemTop;
  }

  /**
   * In the subclass shown, setting the model marks it dirty and passes it on to itemTop during the
   * next bind.
   */
  public abstract void setModel(@Nullable BaseViewModel Model);

  public BaseViewModel getModel() {
    // Returns the last model stored, which may be null.
    return mModel;
  }

  @NonNull
  public static FeedItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FeedItemMatchBinding>inflateInternal(inflater, R.layout.feed_item_match, root, attachToRoot, component);
  }

  @NonNull
  public static FeedItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<FeedItemMatchBinding>inflateInternal(inflater, R.layout.feed_item_match, null, false, component);
  }

  @NonNull
  public static FeedItemMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from feed_item_match, and casts the base result to this type.
    return (FeedItemMatchBinding)bind(component, view, R.layout.feed_item_match);
  }
}
