/*
 * Declares typed handles for one training-type list item, an image and a text value, plus a
 * bindable model slot. The static helpers inflate or bind the session_training_type_item layout.
 * Each overload without a component delegates to the one using DataBindingUtil's default
 * component, and the concrete subclass fills the two final fields.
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

public abstract class SessionTrainingTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final MaterialTextView itemValue;

  /**
   * Observable model property, written by subclasses and read back unchanged by getModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass passes the views it cast from its mapped slots.
   */
  protected SessionTrainingTypeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView itemImage, MaterialTextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemValue = itemValue;
  }

  /**
   * Abstract so the concrete binding decides what storing a model triggers.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionTrainingTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.session_training_type_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SessionTrainingTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated item is also added to root.
    return ViewDataBinding.<SessionTrainingTypeItemBinding>inflateInternal(inflater, R.layout.session_training_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static SessionTrainingTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.session_training_type_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SessionTrainingTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<SessionTrainingTypeItemBinding>inflateInternal(inflater, R.layout.session_training_type_item, null, false, component);
  }

  public static SessionTrainingTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SessionTrainingTypeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from session_training_type_item.
    return (SessionTrainingTypeItemBinding)bind(component, view, R.layout.session_training_type_item);
  }
}
