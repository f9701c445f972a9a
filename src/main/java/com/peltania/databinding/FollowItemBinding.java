/*
 * Typed access to the follow_item layout, which holds an action button, a shaped icon and a name
 * label, plus a bindable model that the concrete subclass sets. The static inflate overloads
 * create the layout with or without a parent, and bind wraps a view already inflated from it.
 * Every path passes the layout id follow_item to ViewDataBinding.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FollowItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton itemAction;
  @NonNull
  public final ShapeableImageView itemIcon;
  @NonNull
  public final MaterialTextView itemName;
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The three views arrive already resolved, in button, icon, name order.
   */
  protected FollowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton itemAction, ShapeableImageView itemIcon, MaterialTextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAction = itemAction;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Used by the three-argument overload with the default component; with attachToRoot true the
    // inflated view is added to root.
    return ViewDataBinding.<FollowItemBinding>inflateInternal(inflater, R.layout.follow_item, root, attachToRoot, component);
  }

  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FollowItemBinding>inflateInternal(inflater, R.layout.follow_item, null, false, component);
  }

  public static FollowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from follow_item.
    return (FollowItemBinding)bind(component, view, R.layout.follow_item);
  }
}
