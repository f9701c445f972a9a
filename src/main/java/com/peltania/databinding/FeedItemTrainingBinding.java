/*
 * Declares typed view handles and a model slot for the training feed card, along with static
 * factories that inflate the card layout or attach to an already inflated one. Among the handles
 * is itemTop, the binding of the embedded top-content layout. The constructor fills every handle
 * once from the concrete subclass's mapped views. The model in mModel is written by the subclass
 * setModel, and that subclass passes it on to itemTop during its binding pass. Factories without a
 * component argument use DataBindingUtil's default component.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FeedItemTrainingBinding extends ViewDataBinding {
  /**
   * The handles are non-null and final, set once by the constructor. The subclass's super call
   * must list its slots in this parameter order.
   */
  @NonNull
  public final MaterialTextView itemBalls;

  @NonNull
  public final AppMaterialTextView itemBallsLabel;

  /**
   * The card's root container, taken from slot 0 of the mapped bindings.
   */
  @NonNull
  public final LinearLayoutCompat itemCard;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView itemCover;

  @NonNull
  public final MaterialTextView itemDistance;

  @NonNull
  public final AppMaterialTextView itemDistanceLabel;

  @NonNull
  public final MaterialTextView itemDribble;

  @NonNull
  public final AppMaterialTextView itemDribbleLabel;

  @NonNull
  public final MaterialButton itemLike;

  @NonNull
  public final MaterialTextView itemTitle;

  /**
   * A child binding rather than a view. The included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final FeedItemTopContentBinding itemTop;

  /**
   * Bindable model, null until setModel. The subclass forwards it to itemTop.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected FeedItemTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView itemBalls, AppMaterialTextView itemBallsLabel,
      LinearLayoutCompat itemCard, com.google.android.material.imageview.ShapeableImageView itemCover,
      MaterialTextView itemDistance, AppMaterialTextView itemDistanceLabel,
      MaterialTextView itemDribble, AppMaterialTextView itemDribbleLabel,
      MaterialButton itemLike, MaterialTextView itemTitle, FeedItemTopContentBinding itemTop) {
    // _localFieldCount is the number of observed fields; the subclass passes 1, for itemTop.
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

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FeedItemTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the card layout, which also inflates the included top-content layout. With
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FeedItemTrainingBinding>inflateInternal(inflater, R.layout.feed_item_training, root, attachToRoot, component);
  }

  @NonNull
  public static FeedItemTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no container layout parameters until the caller adds
    // it.
    return ViewDataBinding.<FeedItemTrainingBinding>inflateInternal(inflater, R.layout.feed_item_training, null, false, component);
  }

  public static FeedItemTrainingBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedItemTrainingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the card layout for the cast to this binding type to hold.
    return (FeedItemTrainingBinding)bind(component, view, R.layout.feed_item_training);
  }
}
