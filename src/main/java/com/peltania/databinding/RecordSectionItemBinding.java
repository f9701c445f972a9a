/*
 * Gives typed access to the record_section_item layout: an image, three text views named
 * itemNewDate, itemTxt and itemValue, and a card used as itemReadIndicator. It also holds a model
 * slot that a concrete subclass fills in. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or the library bind with R.layout.record_section_item, and the
 * shorter overloads add DataBindingUtil.getDefaultComponent(). Callers get the views through these
 * final fields and set the model after inflating.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public abstract class RecordSectionItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view found by its id.
   */
  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final MaterialTextView itemNewDate;

  /**
   * A MaterialCardView field, unlike the text and image fields next to it.
   */
  @NonNull
  public final MaterialCardView itemReadIndicator;

  @NonNull
  public final MaterialTextView itemTxt;

  @NonNull
  public final MaterialTextView itemValue;

  /**
   * Written by the subclass's setModel and returned unchanged by getModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Parameters follow alphabetical field order, so they do not line up with the layout slot
   * numbers; the subclass handles that mapping.
   */
  protected RecordSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemImage, MaterialTextView itemNewDate, MaterialCardView itemReadIndicator,
      MaterialTextView itemTxt, MaterialTextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemNewDate = itemNewDate;
    this.itemReadIndicator = itemReadIndicator;
    this.itemTxt = itemTxt;
    this.itemValue = itemValue;
  }

  /**
   * Each concrete binding decides whether storing the model triggers any binding work.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static RecordSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the inflated card detached, using root only for layout parameters.
    return ViewDataBinding.<RecordSectionItemBinding>inflateInternal(inflater, R.layout.record_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecordSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<RecordSectionItemBinding>inflateInternal(inflater, R.layout.record_section_item, null, false, component);
  }

  public static RecordSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from record_section_item.
    return (RecordSectionItemBinding)bind(component, view, R.layout.record_section_item);
  }
}
