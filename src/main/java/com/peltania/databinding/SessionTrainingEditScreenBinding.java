/*
 * Declares the binding type for the session_training_edit_screen layout. The layout is an edit
 * form with an app bar, text inputs for title, description and start and end date and time, a
 * spinner, five AppCheckBox options, an update button and an included toolbar. The views are
 * exposed as final fields and the model sits in a bindable field. Static factories inflate the
 * layout or bind one already inflated, and a concrete subclass supplies setModel and the binding
 * passes.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.comp.checkbox.AppCheckBox;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SessionTrainingEditScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText itemDescription;

  @NonNull
  public final TextInputEditText itemEndDate;

  @NonNull
  public final TextInputEditText itemEndTime;

  @NonNull
  public final AppCompatSpinner itemSessionSpinner;

  @NonNull
  public final TextInputEditText itemStartDate;

  @NonNull
  public final TextInputEditText itemStartTime;

  @NonNull
  public final TextInputEditText itemTitle;

  @NonNull
  public final AppCheckBox itemTrainingDribbling;

  @NonNull
  public final AppCheckBox itemTrainingPace;

  @NonNull
  public final AppCheckBox itemTrainingPassing;

  @NonNull
  public final AppCheckBox itemTrainingPhy;

  @NonNull
  public final AppCheckBox itemTrainingShooting;

  @NonNull
  public final MaterialButton itemUpdate;

  /**
   * Binding of the included toolbar layout rather than a view; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Backing field read by getModel and written by the subclass's setModel.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The fifteen views
   * and bindings are stored by parameter position. Several share the type TextInputEditText or
   * AppCheckBox, so a swapped argument still compiles and quietly binds the wrong view.
   */
  protected SessionTrainingEditScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextInputEditText itemDescription,
      TextInputEditText itemEndDate, TextInputEditText itemEndTime,
      AppCompatSpinner itemSessionSpinner, TextInputEditText itemStartDate,
      TextInputEditText itemStartTime, TextInputEditText itemTitle,
      AppCheckBox itemTrainingDribbling, AppCheckBox itemTrainingPace,
      AppCheckBox itemTrainingPassing, AppCheckBox itemTrainingPhy,
      AppCheckBox itemTrainingShooting, MaterialButton itemUpdate, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.itemDescription = itemDescription;
    this.itemEndDate = itemEndDate;
    this.itemEndTime = itemEndTime;
    this.itemSessionSpinner = itemSessionSpinner;
    this.itemStartDate = itemStartDate;
    this.itemStartTime = itemStartTime;
    this.itemTitle = itemTitle;
    this.itemTrainingDribbling = itemTrainingDribbling;
    this.itemTrainingPace = itemTrainingPace;
    this.itemTrainingPassing = itemTrainingPassing;
    this.itemTrainingPhy = itemTrainingPhy;
    this.itemTrainingShooting = itemTrainingShooting;
    this.itemUpdate = itemUpdate;
    this.toolbarApp = toolbarApp;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionTrainingEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionTrainingEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.session_training_edit_screen. root supplies layout parameters and becomes
    // the parent only when attachToRoot is true.
    return ViewDataBinding.<SessionTrainingEditScreenBinding>inflateInternal(inflater, com.peltania.R.layout.session_training_edit_screen, root, attachToRoot, component);
  }

  @NonNull
  public static SessionTrainingEditScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionTrainingEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view itself.
    return ViewDataBinding.<SessionTrainingEditScreenBinding>inflateInternal(inflater, com.peltania.R.layout.session_training_edit_screen, null, false, component);
  }

  public static SessionTrainingEditScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionTrainingEditScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of an inflated session_training_edit_screen layout; the result is
    // cast to this type.
    return (SessionTrainingEditScreenBinding)bind(component, view, com.peltania.R.layout.session_training_edit_screen);
  }
}
