/*
 * Gives typed access to eleven views of the report_impressive_block_item layout and holds one
 * optional BaseViewModel. The static inflate and bind methods pass creation to the data binding
 * library. The library returns the subclass that locates the views, hands them to the protected
 * constructor and implements setModel. After construction the view fields never change; only
 * mModel varies, written through setModel and read by getModel.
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

public abstract class ReportImpressiveBlockItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView itemCard;

  @NonNull
  public final MaterialTextView itemDate;

  @NonNull
  public final MaterialTextView itemMatchType;

  @NonNull
  public final LinearLayoutCompat itemRecordBeatParent;

  @NonNull
  public final LinearLayoutCompat itemRecordParent;

  @NonNull
  public final MaterialTextView itemRecordTxt;

  @NonNull
  public final MaterialTextView itemRecordValue;

  @NonNull
  public final MaterialTextView itemRecordValueTxt;

  @NonNull
  public final ShapeableImageView itemStatImage;

  @NonNull
  public final MaterialTextView itemStatType;

  @NonNull
  public final MaterialTextView itemValue;

  /**
   * Current model, null until setModel stores one.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Parameter order matches field order. Seven of the views are MaterialTextView, so an ordering
   * mistake in the caller would compile and silently swap views such as itemRecordValue and
   * itemRecordValueTxt.
   */
  protected ReportImpressiveBlockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView itemCard, MaterialTextView itemDate,
      MaterialTextView itemMatchType, LinearLayoutCompat itemRecordBeatParent,
      LinearLayoutCompat itemRecordParent, MaterialTextView itemRecordTxt,
      MaterialTextView itemRecordValue, MaterialTextView itemRecordValueTxt,
      ShapeableImageView itemStatImage, MaterialTextView itemStatType,
      MaterialTextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCard = itemCard;
    this.itemDate = itemDate;
    this.itemMatchType = itemMatchType;
    this.itemRecordBeatParent = itemRecordBeatParent;
    this.itemRecordParent = itemRecordParent;
    this.itemRecordTxt = itemRecordTxt;
    this.itemRecordValue = itemRecordValue;
    this.itemRecordValueTxt = itemRecordValueTxt;
    this.itemStatImage = itemStatImage;
    this.itemStatType = itemStatType;
    this.itemValue = itemValue;
  }

  /**
   * Implemented by the subclass; null is accepted.
   */
  public abstract void setModel(@Nullable BaseViewModel Model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new tree joins root or only
   * borrows its layout parameters.
   */
  @NonNull
  public static ReportImpressiveBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the item layout id and the explicit component to the library's inflation, which builds
   * the concrete binding.
   */
  @NonNull
  @Deprecated
  public static ReportImpressiveBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportImpressiveBlockItemBinding>inflateInternal(inflater, R.layout.report_impressive_block_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the tree detached.
   */
  @NonNull
  public static ReportImpressiveBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportImpressiveBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportImpressiveBlockItemBinding>inflateInternal(inflater, R.layout.report_impressive_block_item, null, false, component);
  }

  /**
   * Binds an existing tree with the default component; the view should be the root of
   * report_impressive_block_item.
   */
  public static ReportImpressiveBlockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the library lookup keyed by the item layout id.
   */
  @Deprecated
  public static ReportImpressiveBlockItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ReportImpressiveBlockItemBinding)bind(component, view, R.layout.report_impressive_block_item);
  }
}
