/*
 * Typed references to the views of one statistics section, plus a bindable model. This layout
 * includes no nested binding. The factories inflate R.layout.stats_sections_one_content or wrap an
 * existing view, each going through ViewDataBinding with the default component unless one is
 * given. How mModel reaches the views is left to a subclass's setModel.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class StatsSectionsOneContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat item;

  /**
   * itemAbove and itemBelow are cards, and each comes with a LinearLayoutCompat field named as its
   * parent.
   */
  @NonNull
  public final MaterialCardView itemAbove;

  @NonNull
  public final LinearLayoutCompat itemAboveParent;

  @NonNull
  public final MaterialCardView itemBelow;

  @NonNull
  public final LinearLayoutCompat itemBelowParent;

  /**
   * Icon, label and value are separate views, so each can be set without touching the others.
   */
  @NonNull
  public final ShapeableImageView itemIcon;

  @NonNull
  public final MaterialTextView itemLabel;

  @NonNull
  public final MaterialTextView itemValue;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * Stores the eight views as given. Unlike the screen bindings, there is no toolbar or other
   * contained binding to record.
   */
  protected StatsSectionsOneContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat item, MaterialCardView itemAbove,
      LinearLayoutCompat itemAboveParent, MaterialCardView itemBelow,
      LinearLayoutCompat itemBelowParent, ShapeableImageView itemIcon,
      MaterialTextView itemLabel, MaterialTextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.itemAbove = itemAbove;
    this.itemAboveParent = itemAboveParent;
    this.itemBelow = itemBelow;
    this.itemBelowParent = itemBelowParent;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
    this.itemValue = itemValue;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    // Reads mModel directly and does not trigger any rebind.
    return mModel;
  }

  @NonNull
  public static StatsSectionsOneContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatsSectionsOneContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload performs the inflation for both of the root-taking forms.
    return ViewDataBinding.<StatsSectionsOneContentBinding>inflateInternal(inflater, R.layout.stats_sections_one_content, root, attachToRoot, component);
  }

  @NonNull
  public static StatsSectionsOneContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatsSectionsOneContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view.
    return ViewDataBinding.<StatsSectionsOneContentBinding>inflateInternal(inflater, R.layout.stats_sections_one_content, null, false, component);
  }

  @NonNull
  public static StatsSectionsOneContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatsSectionsOneContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from stats_sections_one_content, and the cast
    // assumes that layout.
    return (StatsSectionsOneContentBinding)bind(component, view, R.layout.stats_sections_one_content);
  }
}
