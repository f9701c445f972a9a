/*
 * Gives typed access to the views of the report_subscribe_block layout, a subscribe button and a
 * title text, plus a nullable BaseViewModel variable. Each static inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, and the concrete subclass built
 * there passes the views to the protected constructor. Overloads without a component fill in
 * DataBindingUtil's default component and delegate to the @Deprecated overloads that take one.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ReportSubscribeBlockBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton itemSubscribe;

  @NonNull
  public final MaterialTextView itemTitle;

  /**
   * Protected so the subclass's setModel can store it; getModel returns it unchanged, and it stays
   * null until a model is set.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views are stored as given, and because
   * the fields are final they cannot be swapped later.
   */
  protected ReportSubscribeBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton itemSubscribe, MaterialTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSubscribe = itemSubscribe;
    this.itemTitle = itemTitle;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ReportSubscribeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportSubscribeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportSubscribeBlockBinding>inflateInternal(inflater, R.layout.report_subscribe_block, root, attachToRoot, component);
  }

  @NonNull
  public static ReportSubscribeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportSubscribeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters are not applied.
    return ViewDataBinding.<ReportSubscribeBlockBinding>inflateInternal(inflater, R.layout.report_subscribe_block, null, false, component);
  }

  public static ReportSubscribeBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportSubscribeBlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportSubscribeBlockBinding)bind(component, view, R.layout.report_subscribe_block);
  }
}
