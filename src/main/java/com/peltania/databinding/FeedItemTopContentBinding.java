/*
 * Declares typed view handles and a model slot for the top-content layout, along with static entry
 * points that create the binding. These either inflate that layout or attach to a view already
 * inflated from it. The view fields are filled once by the constructor from a concrete subclass
 * and never change after that. The model sits in mModel, which the subclass setModel writes and
 * getModel reads. Each inflate or bind overload without a component argument forwards to its
 * counterpart using DataBindingUtil's default component.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.comp.AppMaterialTextView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FeedItemTopContentBinding extends ViewDataBinding {
  /**
   * The five view handles are non-null and final. The subclass constructor supplies them from its
   * mapped views, in this parameter order.
   */
  @NonNull
  public final MaterialTextView itemDate;

  @NonNull
  public final AppCompatImageView itemTypeIcon;

  @NonNull
  public final MaterialTextView itemTypeLabel;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView itemUserImage;

  @NonNull
  public final AppMaterialTextView itemUserName;

  /**
   * Bindable, so changes can be announced under the model's property id. It holds null until
   * setModel stores a value.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected FeedItemTopContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView itemDate, AppCompatImageView itemTypeIcon, MaterialTextView itemTypeLabel,
      com.google.android.material.imageview.ShapeableImageView itemUserImage,
      AppMaterialTextView itemUserName) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDate = itemDate;
    this.itemTypeIcon = itemTypeIcon;
    this.itemTypeLabel = itemTypeLabel;
    this.itemUserImage = itemUserImage;
    this.itemUserName = itemUserName;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FeedItemTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so the result matches calling the component-taking overload
    // with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. Under LayoutInflater rules, when attachToRoot
    // is false, root only supplies layout parameters.
    return ViewDataBinding.<FeedItemTopContentBinding>inflateInternal(inflater, R.layout.feed_item_top_content, root, attachToRoot, component);
  }

  @NonNull
  public static FeedItemTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root has no container layout parameters
    // until the caller adds it.
    return ViewDataBinding.<FeedItemTopContentBinding>inflateInternal(inflater, R.layout.feed_item_top_content, null, false, component);
  }

  public static FeedItemTopContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedItemTopContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to this binding type to hold.
    return (FeedItemTopContentBinding)bind(component, view, R.layout.feed_item_top_content);
  }
}
