/*
 * Declares typed view handles and the model variable for the feed item's bottom row, which holds a
 * date, a like icon and a like count. Static factories inflate or bind
 * R.layout.feed_item_bottom_content. The overloads that take no component fetch DataBindingUtil's
 * default component and delegate to the overloads that take one. A subclass supplies setModel.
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
 * A subclass must pass the three views in the order itemDate, itemLike, itemLikesCount.
 */
public abstract class FeedItemBottomContentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.google.android.material.textview.MaterialTextView itemDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView itemLike;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView itemLikesCount;

  // variables
  @Bindable
  protected BaseViewModel mModel;

  protected FeedItemBottomContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.google.android.material.textview.MaterialTextView itemDate,
      androidx.appcompat.widget.AppCompatImageView itemLike,
      com.google.android.material.textview.MaterialTextView itemLikesCount) {
    // The local field count goes to the base binding before the views are stored. The views are
    // final and fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDate = itemDate;
    this.itemLike = itemLike;
    this.itemLikesCount = itemLikesCount;
  }

  /**
   * Each implementation decides whether storing the model marks anything for rebinding.
   */
  public abstract void setModel(@Nullable BaseViewModel Model);

  public BaseViewModel getModel() {
    // Returns the last model stored, which may be null.
    return mModel;
  }

  @NonNull
  public static FeedItemBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout. When attachToRoot is false, root only supplies layout parameters
    // and the view is not added to it.
    return ViewDataBinding.<FeedItemBottomContentBinding>inflateInternal(inflater, R.layout.feed_item_bottom_content, root, attachToRoot, component);
  }

  @NonNull
  public static FeedItemBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FeedItemBottomContentBinding>inflateInternal(inflater, R.layout.feed_item_bottom_content, null, false, component);
  }

  @NonNull
  public static FeedItemBottomContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemBottomContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from this layout, and casts the base result to this type.
    return (FeedItemBottomContentBinding)bind(component, view, R.layout.feed_item_bottom_content);
  }
}
