/*
 * Exposes the views of the session_report_analysis_content layout, which are a title text view, a
 * radio group with game and profile buttons, and a frame container, together with a BaseViewModel
 * slot. The inflate overloads all end in inflateInternal with that layout resource, and the bind
 * overloads wrap a view that already exists. A concrete subclass delivers the five view references
 * through the protected constructor in parameter order. It also supplies setModel, while getModel
 * reads the shared mModel field.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SessionReportAnalysisContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final MaterialRadioButton itemTabGame;

  @NonNull
  public final MaterialRadioButton itemTabProfile;

  @NonNull
  public final RadioGroup itemTabsGroup;

  @NonNull
  public final MaterialTextView itemTitle;

  @Bindable
  protected BaseViewModel mModel;

  /**
   * Views are listed in field-name order, container first and title last, and a subclass must cast
   * and pass them in exactly this sequence.
   */
  protected SessionReportAnalysisContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout itemContainer, MaterialRadioButton itemTabGame,
      MaterialRadioButton itemTabProfile, RadioGroup itemTabsGroup, MaterialTextView itemTitle) {
    // The base class gets component, root and observed-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.itemTabGame = itemTabGame;
    this.itemTabProfile = itemTabProfile;
    this.itemTabsGroup = itemTabsGroup;
    // All five references are final and assigned once here, so they stay fixed for the binding's
    // lifetime.
    this.itemTitle = itemTitle;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    // Returns the model last stored by the subclass, or null before any setModel call.
    return mModel;
  }

  @NonNull
  public static SessionReportAnalysisContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionReportAnalysisContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only provides layout
    // params.
    return ViewDataBinding.<SessionReportAnalysisContentBinding>inflateInternal(inflater, R.layout.session_report_analysis_content, root, attachToRoot, component);
  }

  @NonNull
  public static SessionReportAnalysisContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionReportAnalysisContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller receives a detached root.
    return ViewDataBinding.<SessionReportAnalysisContentBinding>inflateInternal(inflater, R.layout.session_report_analysis_content, null, false, component);
  }

  public static SessionReportAnalysisContentBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionReportAnalysisContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of session_report_analysis_content.
    return (SessionReportAnalysisContentBinding)bind(component, view, R.layout.session_report_analysis_content);
  }
}
