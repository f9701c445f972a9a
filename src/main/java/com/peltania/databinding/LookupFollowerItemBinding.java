/*
 * Connects the lookup_follower_item layout to Java code. It exposes the layout's shaped image and
 * title text as final fields, set once by the subclass constructor, and holds an optional
 * BaseViewModel. Static factories inflate the layout, optionally into a parent, or attach to an
 * existing view, each passing this layout's id to ViewDataBinding.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LookupFollowerItemBinding extends ViewDataBinding {
  /**
   * Image view mapped from item_image. It is never null once built.
   */
  @NonNull
  public final ShapeableImageView itemImage;

  /**
   * Text view mapped from item_title.
   */
  @NonNull
  public final MaterialTextView itemTitle;

  /**
   * getModel reads it and a subclass's setModel writes it.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass passes the image first, then the title, in the same order as its slots 1 and 2.
   */
  protected LookupFollowerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemImage, MaterialTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static LookupFollowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LookupFollowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates lookup_follower_item and returns the binding built for it as this type.
    return ViewDataBinding.<LookupFollowerItemBinding>inflateInternal(inflater, R.layout.lookup_follower_item, root, attachToRoot, component);
  }

  @NonNull
  public static LookupFollowerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller decides where getRoot() is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LookupFollowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the item view is created unattached.
    return ViewDataBinding.<LookupFollowerItemBinding>inflateInternal(inflater, R.layout.lookup_follower_item, null, false, component);
  }

  public static LookupFollowerItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LookupFollowerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding returned for this layout id to this class.
    return (LookupFollowerItemBinding)bind(component, view, R.layout.lookup_follower_item);
  }
}
