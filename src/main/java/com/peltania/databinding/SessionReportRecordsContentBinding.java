/*
 * Exposes the two child views of the session_report_records_content layout as final fields: a
 * LinearLayoutCompat container and a MaterialButton. It supplies static inflate and bind factories
 * for that layout. A subclass resolves the views and passes them to the constructor, and it
 * implements setModel to write the shared mModel field that getModel reads.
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
import com.google.android.material.button.MaterialButton;

public abstract class SessionReportRecordsContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat itemContainer;

  @NonNull
  public final MaterialButton itemMore;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * The container comes first and the button second; the subclass must pass them in this order.
   */
  protected SessionReportRecordsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat itemContainer, MaterialButton itemMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.itemMore = itemMore;
  }

  /**
   * The concrete subclass implements this by assigning mModel.
   */
  public abstract void setModel(@Nullable BaseViewModel Model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionReportRecordsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionReportRecordsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the records layout into root, attaching only when attachToRoot is true, and returns
    // the binding as this type.
    return ViewDataBinding.<SessionReportRecordsContentBinding>inflateInternal(inflater, R.layout.session_report_records_content, root, attachToRoot, component);
  }

  @NonNull
  public static SessionReportRecordsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionReportRecordsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SessionReportRecordsContentBinding>inflateInternal(inflater, R.layout.session_report_records_content, null, false, component);
  }

  @NonNull
  public static SessionReportRecordsContentBinding bind(@NonNull View view) {
    // Returns the binding for a view that was inflated from the records layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionReportRecordsContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding against the records layout id and casts it to this type.
    return (SessionReportRecordsContentBinding)bind(component, view, R.layout.session_report_records_content);
  }
}
