/*
 * Binds the report_progress_block layout, exposing its title text, info image and item container
 * as public fields next to an optional BaseViewModel in mModel. A concrete subclass finds the
 * three views and passes them to the protected constructor, which stores them once; the references
 * never change afterwards. Every static inflate and bind overload resolves against
 * R.layout.report_progress_block, and the shorter forms supply
 * DataBindingUtil.getDefaultComponent() before delegating.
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

public abstract class ReportProgressBlockBinding extends ViewDataBinding {

  /**
   * Protected so the subclass's setModel can write it; stays null until a model is set.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * The three view fields are final and non-null, so callers use them directly instead of looking
   * views up by id.
   */
  @NonNull
  public final LinearLayoutCompat itemContainer;

  @NonNull
  public final AppCompatImageView itemInfo;

  @NonNull
  public final MaterialTextView itemTitle;

  /**
   * Views arrive in field-name order; the subclass reorders its mapped array to match.
   */
  protected ReportProgressBlockBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final LinearLayoutCompat itemContainer,
      final AppCompatImageView itemInfo, final MaterialTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.itemInfo = itemInfo;
    this.itemTitle = itemTitle;
  }

  public abstract void setModel(@Nullable final BaseViewModel model);

  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ReportProgressBlockBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportProgressBlockBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot false, root supplies only layout parameters; with true, the new view is
    // added to it.
    return ViewDataBinding.<ReportProgressBlockBinding>inflateInternal(inflater, R.layout.report_progress_block, root, attachToRoot, component);
  }

  @NonNull
  public static ReportProgressBlockBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportProgressBlockBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates with no parent, so the caller is responsible for attaching the returned root.
    return ViewDataBinding.<ReportProgressBlockBinding>inflateInternal(inflater, R.layout.report_progress_block, null, false, component);
  }

  public static ReportProgressBlockBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportProgressBlockBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast narrows the lookup result for a view already inflated from this layout.
    return (ReportProgressBlockBinding)bind(component, view, R.layout.report_progress_block);
  }
}
