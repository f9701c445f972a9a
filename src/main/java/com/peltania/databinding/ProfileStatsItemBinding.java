/*
 * Base binding for the profile stats item layout. It holds five views (a name, two values, a
 * progress bar and an info text) and a BaseViewModel, and leaves setModel to a subclass. The
 * static inflate and bind methods turn a LayoutInflater or an existing view into an instance for
 * the profile_stats_item layout, using the default binding component unless one is passed.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileStatsItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView itemInfo;

  @NonNull
  public final MaterialTextView itemName;

  @NonNull
  public final ProgressBar itemProgress;

  @NonNull
  public final MaterialTextView itemValue1;

  @NonNull
  public final MaterialTextView itemValue2;

  /**
   * Marked Bindable so its getter is tracked as an observable property; subclasses write it in
   * setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ProfileStatsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView itemInfo, MaterialTextView itemName, ProgressBar itemProgress,
      MaterialTextView itemValue1, MaterialTextView itemValue2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemInfo = itemInfo;
    this.itemName = itemName;
    this.itemProgress = itemProgress;
    this.itemValue1 = itemValue1;
    this.itemValue2 = itemValue2;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ProfileStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. When attachToRoot is true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileStatsItemBinding>inflateInternal(inflater, R.layout.profile_stats_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so layout params from a parent are not applied.
    return ViewDataBinding.<ProfileStatsItemBinding>inflateInternal(inflater, R.layout.profile_stats_item, null, false, component);
  }

  public static ProfileStatsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileStatsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from profile_stats_item; the cast assumes the view's layout
    // matches that id.
    return (ProfileStatsItemBinding)bind(component, view, R.layout.profile_stats_item);
  }
}
