/*
 * Gives typed access to the seven views of the session_details_header_running layout, including a
 * StatsSectionsShape and a ShapeableImageView, plus a BaseViewModel slot. Static inflate and bind
 * factories pass R.layout.session_details_header_running to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. The protected constructor stores views
 * already resolved by a subclass. mModel is read through getModel and written through the
 * subclass's setModel.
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
import com.peltania.gui.view.StatsSectionsShape;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SessionDetailsHeaderRunningBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView itemDate;

  @NonNull
  public final MaterialTextView itemDuration;

  @NonNull
  public final MaterialTextView itemMatchType;

  @NonNull
  public final ShapeableImageView itemMatchTypeIcon;

  @NonNull
  public final StatsSectionsShape itemStats;

  @NonNull
  public final MaterialTextView itemTime;

  @NonNull
  public final MaterialTextView itemTitle;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * Views arrive already cast from the subclass's slot array. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields; the shown subclass passes 0.
   */
  protected SessionDetailsHeaderRunningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView itemDate, MaterialTextView itemDuration,
      MaterialTextView itemMatchType, ShapeableImageView itemMatchTypeIcon,
      StatsSectionsShape itemStats, MaterialTextView itemTime, MaterialTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDate = itemDate;
    this.itemDuration = itemDuration;
    this.itemMatchType = itemMatchType;
    this.itemMatchTypeIcon = itemMatchTypeIcon;
    this.itemStats = itemStats;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
  }

  /**
   * The shown implementation stores the reference and nothing else; null clears it.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionDetailsHeaderRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailsHeaderRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if non-null, provides layout parameters for the inflated root. With attachToRoot true,
    // the layout is also added under root.
    return ViewDataBinding.<SessionDetailsHeaderRunningBinding>inflateInternal(inflater, R.layout.session_details_header_running, root, attachToRoot, component);
  }

  @NonNull
  public static SessionDetailsHeaderRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailsHeaderRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and left detached; the caller attaches getRoot() where
    // needed.
    return ViewDataBinding.<SessionDetailsHeaderRunningBinding>inflateInternal(inflater, R.layout.session_details_header_running, null, false, component);
  }

  @NonNull
  public static SessionDetailsHeaderRunningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionDetailsHeaderRunningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a session_details_header_running layout,
    // because the library resolves the binding by that layout id.
    return (SessionDetailsHeaderRunningBinding)bind(component, view, R.layout.session_details_header_running);
  }
}
