/*
 * Binds the report_impressive_explain_content layout to an optional BaseViewModel kept in mModel.
 * The layout exposes no child views as fields, so the constructor only forwards to
 * ViewDataBinding, and a concrete subclass supplies setModel. Each static inflate and bind
 * overload resolves against this one layout id, and the overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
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

public abstract class ReportImpressiveExplainContentBinding extends ViewDataBinding {

  /**
   * Protected so the subclass's setModel can write it; getModel returns null until a model has
   * been set.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected ReportImpressiveExplainContentBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable final BaseViewModel model);

  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ReportImpressiveExplainContentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // The four-argument overload does the inflation; this one only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportImpressiveExplainContentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot false, root supplies only layout parameters; with true, the inflated view
    // is added to it.
    return ViewDataBinding.<ReportImpressiveExplainContentBinding>inflateInternal(inflater, R.layout.report_impressive_explain_content, root, attachToRoot, component);
  }

  @NonNull
  public static ReportImpressiveExplainContentBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportImpressiveExplainContentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // A null parent and false mean the returned root view is detached, so the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<ReportImpressiveExplainContentBinding>inflateInternal(inflater, R.layout.report_impressive_explain_content, null, false, component);
  }

  public static ReportImpressiveExplainContentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportImpressiveExplainContentBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Looks up a binding for an already inflated view of this layout; the cast narrows the result
    // to this type.
    return (ReportImpressiveExplainContentBinding)bind(component, view, R.layout.report_impressive_explain_content);
  }
}
