/*
 * Abstract data-binding base for the coach_after_allocation_item layout. It exposes sixteen views
 * of one row as final fields and holds a BaseViewModel variable called model. The static inflate
 * and bind methods all end in ViewDataBinding, which builds the concrete binding registered for
 * this layout and returns it cast to this type.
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
import com.peltania.gui.view.switchsilent.AppSwitch;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Callers depend on this abstract type; the subclass fills in setModel and the binding logic.
 */
public abstract class CoachAfterAllocationItemBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar itemBattery;

  @NonNull
  public final MaterialTextView itemBatteryInfo;

  @NonNull
  public final MaterialButton itemExpand;

  @NonNull
  public final CircularProgressBar itemMemory;

  @NonNull
  public final MaterialButton itemMemoryEmpty;

  @NonNull
  public final MaterialTextView itemMemoryInfo;

  @NonNull
  public final AppSwitch itemOnOff;

  /**
   * The container that holds the row's detail views.
   */
  @NonNull
  public final LinearLayoutCompat itemParentDetails;

  @NonNull
  public final MaterialTextView itemPlayerName;

  @NonNull
  public final MaterialButton itemReconnect;

  @NonNull
  public final MaterialButton itemRemove;

  @NonNull
  public final MaterialButton itemStatus;

  @NonNull
  public final MaterialTextView itemTrackerName;

  @NonNull
  public final MaterialTextView itemWarningBattery;

  @NonNull
  public final MaterialTextView itemWarningData;

  @NonNull
  public final MaterialTextView itemWarningDisconnected;

  /**
   * Set only through setModel; getModel returns whatever was last stored, or null.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The subclass passes views in this exact order; reordering the parameters without changing the
   * caller assigns views to the wrong fields.
   */
  protected CoachAfterAllocationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressBar itemBattery, MaterialTextView itemBatteryInfo,
      MaterialButton itemExpand, CircularProgressBar itemMemory, MaterialButton itemMemoryEmpty,
      MaterialTextView itemMemoryInfo, AppSwitch itemOnOff, LinearLayoutCompat itemParentDetails,
      MaterialTextView itemPlayerName, MaterialButton itemReconnect, MaterialButton itemRemove,
      MaterialButton itemStatus, MaterialTextView itemTrackerName,
      MaterialTextView itemWarningBattery, MaterialTextView itemWarningData,
      MaterialTextView itemWarningDisconnected) {
    // _localFieldCount tells ViewDataBinding how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBattery = itemBattery;
    this.itemBatteryInfo = itemBatteryInfo;
    this.itemExpand = itemExpand;
    this.itemMemory = itemMemory;
    this.itemMemoryEmpty = itemMemoryEmpty;
    this.itemMemoryInfo = itemMemoryInfo;
    this.itemOnOff = itemOnOff;
    this.itemParentDetails = itemParentDetails;
    this.itemPlayerName = itemPlayerName;
    this.itemReconnect = itemReconnect;
    this.itemRemove = itemRemove;
    this.itemStatus = itemStatus;
    this.itemTrackerName = itemTrackerName;
    this.itemWarningBattery = itemWarningBattery;
    this.itemWarningData = itemWarningData;
    this.itemWarningDisconnected = itemWarningDisconnected;
  }

  /**
   * Abstract so the concrete binding decides how a new model reaches the views.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * Overload for the usual case, using the default binding component.
   */
  @NonNull
  public static CoachAfterAllocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoachAfterAllocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which concrete binding inflateInternal builds; attachToRoot adds the row
    // to root only when true.
    return ViewDataBinding.<CoachAfterAllocationItemBinding>inflateInternal(inflater, R.layout.coach_after_allocation_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoachAfterAllocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoachAfterAllocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoachAfterAllocationItemBinding>inflateInternal(inflater, R.layout.coach_after_allocation_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  public static CoachAfterAllocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoachAfterAllocationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from coach_after_allocation_item; the layout id
    // selects the binding class.
    return (CoachAfterAllocationItemBinding)bind(component, view, R.layout.coach_after_allocation_item);
  }
}
