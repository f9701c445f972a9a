/*
 * Declares handles for the no-data layout's title text and open-scan button, a model slot, and
 * static factories that create the binding. The factories either inflate that layout or attach to
 * a view already inflated from it. The constructor sets both handles once from the concrete
 * subclass's mapped views. The subclass setModel writes mModel and getModel reads it. Overloads
 * without a component argument forward to their counterparts with DataBindingUtil's default
 * component.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FeedNoDataBinding extends ViewDataBinding {
  /**
   * Non-null final handles, supplied by the subclass constructor in this parameter order.
   */
  @NonNull
  public final MaterialButton itemOpenScan;

  @NonNull
  public final AppCompatTextView itemTitle;

  /**
   * Bindable model, null until setModel stores one.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected FeedNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton itemOpenScan, AppCompatTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOpenScan = itemOpenScan;
    this.itemTitle = itemTitle;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FeedNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the no-data layout. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FeedNoDataBinding>inflateInternal(inflater, R.layout.feed_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static FeedNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root has no container layout parameters until the caller adds it.
    return ViewDataBinding.<FeedNoDataBinding>inflateInternal(inflater, R.layout.feed_no_data, null, false, component);
  }

  public static FeedNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the no-data layout for the cast to hold.
    return (FeedNoDataBinding)bind(component, view, R.layout.feed_no_data);
  }
}
