/*
 * Declares typed handles and the model variable for the running feed item: a title, distance,
 * balls and dribble values with their labels, a cover image, a card container, a like button and
 * the included top-content binding. Static factories inflate or bind R.layout.feed_item_running.
 * The overloads without a component take DataBindingUtil's default and delegate to the ones that
 * accept it. A subclass supplies the views through the constructor and implements setModel.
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
 * Has the same stat, cover and like fields as the match item, but no score, goal, assist or record
 * views.
 */
public abstract class FeedItemRunningBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.material.textview.MaterialTextView itemBalls;

  @NonNull
  public final com.peltania.gui.comp.AppMaterialTextView itemBallsLabel;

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
  public final com.google.android.material.button.MaterialButton itemLike;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView itemTitle;

  /**
   * itemTop is an included binding, not a view; its views are reached through it.
   */
  @NonNull
  public final FeedItemTopContentBinding itemTop;

  // variables
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The arguments follow alphabetical field order. Several share a type, so a mix-up in order is
   * not caught at compile time.
   */
  protected FeedItemRunningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textview.MaterialTextView itemBalls,
      com.peltania.gui.comp.AppMaterialTextView itemBallsLabel,
      androidx.appcompat.widget.LinearLayoutCompat itemCard,
      com.google.android.material.imageview.ShapeableImageView itemCover,
      com.google.android.material.textview.MaterialTextView itemDistance,
      com.peltania.gui.comp.AppMaterialTextView itemDistanceLabel,
      com.google.android.material.textview.MaterialTextView itemDribble,
      com.peltania.gui.comp.AppMaterialTextView itemDribbleLabel,
      com.google.android.material.button.MaterialButton itemLike,
      com.google.android.material.textview.MaterialTextView itemTitle,
      FeedItemTopContentBinding itemTop) {
    // The field count goes to the base binding before the final view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBalls = itemBalls;
    this.itemBallsLabel = itemBallsLabel;
    this.itemCard = itemCard;
    this.itemCover = itemCover;
    this.itemDistance = itemDistance;
    this.itemDistanceLabel = itemDistanceLabel;
    this.itemDribble = itemDribble;
    this.itemDribbleLabel = itemDribbleLabel;
    this.itemLike = itemLike;
    this.itemTitle = itemTitle;
    this.itemTop = itemTop;
  }

  /**
   * Each implementation decides how a new model reaches the views and itemTop.
   */
  public abstract void setModel(@Nullable BaseViewModel Model);

  public BaseViewModel getModel() {
    // Returns the last model stored, which may be null.
    return mModel;
  }

  @NonNull
  public static FeedItemRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FeedItemRunningBinding>inflateInternal(inflater, R.layout.feed_item_running, root, attachToRoot, component);
  }

  @NonNull
  public static FeedItemRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<FeedItemRunningBinding>inflateInternal(inflater, R.layout.feed_item_running, null, false, component);
  }

  @NonNull
  public static FeedItemRunningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemRunningBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from feed_item_running, and casts the base result to this type.
    return (FeedItemRunningBinding)bind(component, view, R.layout.feed_item_running);
  }
}
