/*
 * Exposes the views of the session_record_item layout, which are a label and value text view and
 * an indicator button, with a BaseViewModel slot. The inflate overloads all reach inflateInternal
 * with that layout resource, and the bind overloads wrap a view that already exists. The concrete
 * subclass feeds the three view references through the protected constructor. It also defines
 * setModel, while getModel here returns the shared mModel field.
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
import com.google.android.material.textview.MaterialTextView;

public abstract class SessionRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton itemIndicator;

  @NonNull
  public final MaterialTextView itemLabel;

  @NonNull
  public final MaterialTextView itemValue;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * The indicator comes first, followed by label and value; the subclass passes the matching casts
   * in this order.
   */
  protected SessionRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton itemIndicator, MaterialTextView itemLabel, MaterialTextView itemValue) {
    // Component, root and the observed-field count go to ViewDataBinding before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIndicator = itemIndicator;
    this.itemLabel = itemLabel;
    // Each view field is final and set exactly once here.
    this.itemValue = itemValue;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    // Returns the last value given to setModel, or null if none was given.
    return mModel;
  }

  @NonNull
  public static SessionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the four-argument form does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or only measured against its layout
    // params.
    return ViewDataBinding.<SessionRecordItemBinding>inflateInternal(inflater, R.layout.session_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static SessionRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment yields a detached row root.
    return ViewDataBinding.<SessionRecordItemBinding>inflateInternal(inflater, R.layout.session_record_item, null, false, component);
  }

  public static SessionRecordItemBinding bind(@NonNull View view) {
    // Uses the default component when wrapping an already-inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from session_record_item.
    return (SessionRecordItemBinding)bind(component, view, R.layout.session_record_item);
  }
}
