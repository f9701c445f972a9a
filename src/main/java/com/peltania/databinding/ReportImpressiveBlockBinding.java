/*
 * Exposes four views of the report_impressive_block layout as final fields, plus one optional
 * BaseViewModel variable. Instances come from the static inflate or bind methods. These go through
 * the data binding library and return the subclass that fills the fields and implements setModel,
 * and getModel reads back the stored mModel.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ReportImpressiveBlockBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat itemContainer;

  @NonNull
  public final AppCompatImageView itemInfo;

  @NonNull
  public final MaterialTextView itemStatsCount;

  @NonNull
  public final MaterialTextView itemTitle;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass passes views in name order to match the fields; itemStatsCount and itemTitle
   * share a type, so swapping them would compile but attach the wrong views.
   */
  protected ReportImpressiveBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat itemContainer, AppCompatImageView itemInfo,
      MaterialTextView itemStatsCount, MaterialTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.itemInfo = itemInfo;
    this.itemStatsCount = itemStatsCount;
    this.itemTitle = itemTitle;
  }

  /**
   * Implemented by the subclass; null is accepted.
   */
  public abstract void setModel(@Nullable BaseViewModel Model);

  /**
   * Returns null until a model has been stored.
   */
  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates with the default component; the tree joins root only when attachToRoot is true,
   * otherwise root just supplies layout parameters.
   */
  @NonNull
  public static ReportImpressiveBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the report_impressive_block layout id and the given component to the library's internal
   * inflation.
   */
  @NonNull
  @Deprecated
  public static ReportImpressiveBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportImpressiveBlockBinding>inflateInternal(inflater, R.layout.report_impressive_block, root, attachToRoot, component);
  }

  /**
   * Inflates a detached tree with no parent.
   */
  @NonNull
  public static ReportImpressiveBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportImpressiveBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportImpressiveBlockBinding>inflateInternal(inflater, R.layout.report_impressive_block, null, false, component);
  }

  public static ReportImpressiveBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed by the report_impressive_block layout id, so the view should be that
   * layout's root.
   */
  @Deprecated
  public static ReportImpressiveBlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportImpressiveBlockBinding)bind(component, view, R.layout.report_impressive_block);
  }
}
