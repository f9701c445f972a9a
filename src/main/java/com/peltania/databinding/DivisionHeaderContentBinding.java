/*
 * Declares the typed holder for the division_header_content layout. It holds text views for
 * divisionName, divisionTime and divisionBoost, six item text views from itemDef to itemSho, a
 * parentStats container and a bindable BaseViewModel. The constructor receives every view already
 * found and stores each one in a public final field, so callers reach the views without lookups.
 * The inflate and bind overloads route to ViewDataBinding with the division_header_content layout
 * id, using DataBindingUtil's default component when none is given.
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
import com.google.android.material.textview.MaterialTextView;

public abstract class DivisionHeaderContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView divisionBoost;

  @NonNull
  public final MaterialTextView divisionName;

  @NonNull
  public final MaterialTextView divisionTime;

  @NonNull
  public final MaterialTextView itemDef;

  @NonNull
  public final MaterialTextView itemDri;

  @NonNull
  public final MaterialTextView itemPac;

  @NonNull
  public final MaterialTextView itemPas;

  @NonNull
  public final MaterialTextView itemPhy;

  @NonNull
  public final MaterialTextView itemSho;

  @NonNull
  public final LinearLayoutCompat parentStats;

  /**
   * Null until the subclass's setModel stores a value; getModel only reads it.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Arguments come in alphabetical field order. The subclass must pass its mapped views in that
   * same order so that each one lands in the matching field.
   */
  protected DivisionHeaderContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView divisionBoost, MaterialTextView divisionName, MaterialTextView divisionTime,
      MaterialTextView itemDef, MaterialTextView itemDri, MaterialTextView itemPac,
      MaterialTextView itemPas, MaterialTextView itemPhy, MaterialTextView itemSho,
      LinearLayoutCompat parentStats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divisionBoost = divisionBoost;
    this.divisionName = divisionName;
    this.divisionTime = divisionTime;
    this.itemDef = itemDef;
    this.itemDri = itemDri;
    this.itemPac = itemPac;
    this.itemPas = itemPas;
    this.itemPhy = itemPhy;
    this.itemSho = itemSho;
    this.parentStats = parentStats;
  }

  /**
   * Abstract, so the implementing subclass decides whether a new model marks a rebind.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static DivisionHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form of the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DivisionHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DivisionHeaderContentBinding>inflateInternal(inflater, R.layout.division_header_content, root, attachToRoot, component);
  }

  @NonNull
  public static DivisionHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DivisionHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller receives an unattached root.
    return ViewDataBinding.<DivisionHeaderContentBinding>inflateInternal(inflater, R.layout.division_header_content, null, false, component);
  }

  public static DivisionHeaderContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DivisionHeaderContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from division_header_content.
    return (DivisionHeaderContentBinding)bind(component, view, R.layout.division_header_content);
  }
}
