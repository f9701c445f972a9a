/*
 * Declares the typed view holder for the tracker_screen layout. Public final fields hold each view
 * that has an id in that layout, plus the binding of the included toolbar, and a bindable
 * BaseViewModel field backs getModel and the abstract setModel. Every static inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.tracker_screen, and the bind overloads wrap a
 * view that was already inflated. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass looks up the views, passes them to
 * the constructor and implements setModel.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import me.bastanfar.semicirclearcprogressbar.SemiCircleArcProgressBar;

public abstract class TrackerScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView itemBatteryIcon;

  @NonNull
  public final SemiCircleArcProgressBar itemBatteryProgress;

  @NonNull
  public final AppCompatTextView itemBatteryStatus;

  @NonNull
  public final MaterialTextView itemDeviceInfo;

  @NonNull
  public final MaterialButton itemEdit;

  @NonNull
  public final AppCompatImageView itemMemoryIcon;

  @NonNull
  public final SemiCircleArcProgressBar itemMemoryProgress;

  @NonNull
  public final AppCompatTextView itemMemoryStatus;

  @NonNull
  public final MaterialButton itemTurnOnOff;

  @NonNull
  public final ToolbarAppBinding toolbarApp;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * Only stores references, because the views are found before this runs. _localFieldCount is the
   * number of observable slots the subclass tracks: 1 in the tracker subclass, used for the
   * toolbar binding.
   */
  protected TrackerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView itemBatteryIcon,
      SemiCircleArcProgressBar itemBatteryProgress, AppCompatTextView itemBatteryStatus,
      MaterialTextView itemDeviceInfo, MaterialButton itemEdit, AppCompatImageView itemMemoryIcon,
      SemiCircleArcProgressBar itemMemoryProgress, AppCompatTextView itemMemoryStatus,
      MaterialButton itemTurnOnOff, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.itemBatteryIcon = itemBatteryIcon;
    this.itemBatteryProgress = itemBatteryProgress;
    this.itemBatteryStatus = itemBatteryStatus;
    this.itemDeviceInfo = itemDeviceInfo;
    this.itemEdit = itemEdit;
    this.itemMemoryIcon = itemMemoryIcon;
    this.itemMemoryProgress = itemMemoryProgress;
    this.itemMemoryStatus = itemMemoryStatus;
    this.itemTurnOnOff = itemTurnOnOff;
    this.toolbarApp = toolbarApp;
  }

  /**
   * Abstract so the concrete binding decides how a new model spreads to the included views; null
   * is accepted and is handed on unchanged on the next pass.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static TrackerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the new tree is added to root, and when
    // false root only supplies layout params.
    return ViewDataBinding.<TrackerScreenBinding>inflateInternal(inflater, R.layout.tracker_screen, root, attachToRoot, component);
  }

  @NonNull
  public static TrackerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params and the caller must
    // attach it.
    return ViewDataBinding.<TrackerScreenBinding>inflateInternal(inflater, R.layout.tracker_screen, null, false, component);
  }

  public static TrackerScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackerScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from tracker_screen, because the shared bind resolves
    // the binding class from the layout id given here.
    return (TrackerScreenBinding)bind(component, view, R.layout.tracker_screen);
  }
}
