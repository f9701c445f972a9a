/*
 * Declares the binding type for the session_stat_item layout. It holds the layout's five id'd
 * views as final fields plus the bindable model, and offers static factories that inflate the
 * layout or attach to one already inflated. A concrete subclass supplies setModel and the binding
 * logic.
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

import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SessionStatItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final MaterialTextView itemLabel;

  @NonNull
  public final AppCompatImageView itemOpenIndicator;

  @NonNull
  public final ShapeableImageView itemRecord;

  @NonNull
  public final MaterialTextView itemValue;

  /**
   * Written by the subclass's setModel and returned by getModel; it stays null until a model is
   * set.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of fields the subclass
   * observes. The views arrive already resolved from the layout.
   */
  protected SessionStatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemImage, MaterialTextView itemLabel,
      AppCompatImageView itemOpenIndicator, ShapeableImageView itemRecord,
      MaterialTextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemLabel = itemLabel;
    this.itemOpenIndicator = itemOpenIndicator;
    this.itemRecord = itemRecord;
    this.itemValue = itemValue;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionStatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionStatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.session_stat_item. root supplies layout parameters and becomes the parent
    // only when attachToRoot is true.
    return ViewDataBinding.<SessionStatItemBinding>inflateInternal(inflater, com.peltania.R.layout.session_stat_item, root, attachToRoot, component);
  }

  @NonNull
  public static SessionStatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionStatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is attached nowhere and the caller adds it itself.
    return ViewDataBinding.<SessionStatItemBinding>inflateInternal(inflater, com.peltania.R.layout.session_stat_item, null, false, component);
  }

  public static SessionStatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionStatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated session_stat_item layout; the result is cast to this
    // type.
    return (SessionStatItemBinding)bind(component, view, com.peltania.R.layout.session_stat_item);
  }
}
