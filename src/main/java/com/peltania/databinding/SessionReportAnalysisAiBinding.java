/*
 * Exposes the session_report_analysis_ai layout, which holds one text view, together with a
 * BaseViewModel slot. The inflate overloads call inflateInternal with that layout resource, and
 * the bind overloads wrap an existing view. The concrete subclass passes the text view through the
 * protected constructor. setModel is left to that subclass, which writes the mModel field returned
 * by getModel.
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
import com.google.android.material.textview.MaterialTextView;

public abstract class SessionReportAnalysisAiBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView itemAi;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * Takes the single text view after the standard component, root and observed-field count.
   */
  protected SessionReportAnalysisAiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView itemAi) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the same text view stays referenced for the binding's lifetime.
    this.itemAi = itemAi;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    // Null until the subclass's setModel has stored a model.
    return mModel;
  }

  @NonNull
  public static SessionReportAnalysisAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionReportAnalysisAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<SessionReportAnalysisAiBinding>inflateInternal(inflater, R.layout.session_report_analysis_ai, root, attachToRoot, component);
  }

  @NonNull
  public static SessionReportAnalysisAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionReportAnalysisAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root stands alone.
    return ViewDataBinding.<SessionReportAnalysisAiBinding>inflateInternal(inflater, R.layout.session_report_analysis_ai, null, false, component);
  }

  public static SessionReportAnalysisAiBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionReportAnalysisAiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that is the root of session_report_analysis_ai.
    return (SessionReportAnalysisAiBinding)bind(component, view, R.layout.session_report_analysis_ai);
  }
}
