/*
 * Binds report_progress_block_item, exposing five MaterialTextView fields and one
 * ShapeableImageView, plus an optional BaseViewModel in mModel. A concrete subclass locates the
 * six views and hands them to the protected constructor, which stores each once in a final field.
 * Callers then set the date, match type, old and new values, stat type and stat image through
 * these fields directly. Every static inflate and bind overload resolves against
 * R.layout.report_progress_block_item, with the shorter forms supplying
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ReportProgressBlockItemBinding extends ViewDataBinding {

  /**
   * Protected so the subclass's setModel can write it; getModel returns null until one is set.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * All six view fields are final and non-null, and none is reassigned after construction.
   */
  @NonNull
  public final MaterialTextView itemDate;

  @NonNull
  public final MaterialTextView itemMatchType;

  @NonNull
  public final MaterialTextView itemNewValue;

  @NonNull
  public final MaterialTextView itemOldValue;

  @NonNull
  public final ShapeableImageView itemStatImage;

  @NonNull
  public final MaterialTextView itemStatType;

  /**
   * Parameters run in alphabetical field order, not in layout order, and the subclass reorders its
   * mapped array to fit.
   */
  protected ReportProgressBlockItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final MaterialTextView itemDate,
      final MaterialTextView itemMatchType, final MaterialTextView itemNewValue,
      final MaterialTextView itemOldValue, final ShapeableImageView itemStatImage,
      final MaterialTextView itemStatType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDate = itemDate;
    this.itemMatchType = itemMatchType;
    this.itemNewValue = itemNewValue;
    this.itemOldValue = itemOldValue;
    this.itemStatImage = itemStatImage;
    this.itemStatType = itemStatType;
  }

  public abstract void setModel(@Nullable final BaseViewModel model);

  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ReportProgressBlockItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportProgressBlockItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot false, root supplies only layout parameters; with true, the new view is
    // added to it.
    return ViewDataBinding.<ReportProgressBlockItemBinding>inflateInternal(inflater, R.layout.report_progress_block_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportProgressBlockItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportProgressBlockItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent is given, so the returned root is detached and must be added by the caller.
    return ViewDataBinding.<ReportProgressBlockItemBinding>inflateInternal(inflater, R.layout.report_progress_block_item, null, false, component);
  }

  public static ReportProgressBlockItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportProgressBlockItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast narrows the lookup result for a view already inflated from this layout.
    return (ReportProgressBlockItemBinding)bind(component, view, R.layout.report_progress_block_item);
  }
}
