/*
 * Abstract base for the division_item layout: it holds final references to thirteen views and
 * keeps the bindable model. The views are four image views, three cards, a frame layout, three
 * text views and two linear layouts. A subclass maps the views and passes them to the constructor,
 * and callers then reach each view through these public fields. The static factories lead to
 * ViewDataBinding.inflateInternal or bind with the division_item layout id, and the shorter
 * overloads supply DataBindingUtil's default component.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltania.R;

public abstract class DivisionItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Null until an implementation's setModel stores a model; getModel returns it as it is.
   */
  @androidx.databinding.Bindable protected com.peltania.gui.base.model.BaseViewModel mModel;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView itemArrowDownIndicator;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView itemArrowUpIndicator;

  /**
   * The three cards are separate fields with no shared collection, so code acting on all of them
   * must name each one.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView itemCircle1;

  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView itemCircle2;

  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView itemCircle3;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView itemImage;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout itemLineIndicator;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView itemName;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView itemPoints;

  @androidx.annotation.NonNull
  public final com.google.android.material.textview.MaterialTextView itemPosition;

  /**
   * DivisionItemBindingImpl passes the layout's root view, slot 0 of its bindings array, for this
   * field.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat itemPrimaryParent;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat itemSecondaryParent;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView premiumIcon;

  protected DivisionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView itemArrowDownIndicator,
      androidx.appcompat.widget.AppCompatImageView itemArrowUpIndicator,
      com.google.android.material.card.MaterialCardView itemCircle1,
      com.google.android.material.card.MaterialCardView itemCircle2,
      com.google.android.material.card.MaterialCardView itemCircle3,
      androidx.appcompat.widget.AppCompatImageView itemImage,
      android.widget.FrameLayout itemLineIndicator,
      com.google.android.material.textview.MaterialTextView itemName,
      com.google.android.material.textview.MaterialTextView itemPoints,
      com.google.android.material.textview.MaterialTextView itemPosition,
      androidx.appcompat.widget.LinearLayoutCompat itemPrimaryParent,
      androidx.appcompat.widget.LinearLayoutCompat itemSecondaryParent,
      androidx.appcompat.widget.AppCompatImageView premiumIcon) {
    // The superclass receives the local field count. Each argument is stored in the field of the
    // same name, so a caller must supply the views in exactly this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemArrowDownIndicator = itemArrowDownIndicator;
    this.itemArrowUpIndicator = itemArrowUpIndicator;
    this.itemCircle1 = itemCircle1;
    this.itemCircle2 = itemCircle2;
    this.itemCircle3 = itemCircle3;
    this.itemImage = itemImage;
    this.itemLineIndicator = itemLineIndicator;
    this.itemName = itemName;
    this.itemPoints = itemPoints;
    this.itemPosition = itemPosition;
    this.itemPrimaryParent = itemPrimaryParent;
    this.itemSecondaryParent = itemSecondaryParent;
    this.premiumIcon = premiumIcon;
  }

  /**
   * Left abstract so each implementation decides whether a new model marks the binding dirty.
   */
  public abstract void setModel(@androidx.annotation.Nullable com.peltania.gui.base.model.BaseViewModel model);

  @androidx.annotation.Nullable
  public com.peltania.gui.base.model.BaseViewModel getModel() {
    return mModel;
  }

  @androidx.annotation.NonNull
  public static DivisionItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the item the parent's layout parameters
    // without adding it to that parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DivisionItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Inflates division_item through the given component and returns the binding, typed to this
    // class.
    return androidx.databinding.ViewDataBinding.<DivisionItemBinding>inflateInternal(inflater, R.layout.division_item, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static DivisionItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Without a parent, the returned root stays detached and gets no parent layout parameters.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DivisionItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // The parent is fixed to null and attachToRoot to false here, whatever component is passed.
    return androidx.databinding.ViewDataBinding.<DivisionItemBinding>inflateInternal(inflater, R.layout.division_item, null, false, component);
  }

  public static DivisionItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DivisionItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Expects a view already inflated from division_item, since the returned binding is cast to
    // this class.
    return (DivisionItemBinding)bind(component, view, R.layout.division_item);
  }
}
