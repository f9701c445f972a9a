/*
 * Holds typed references to the views of the session_running_edit_screen layout. These are an app
 * bar hosting the nested ToolbarAppBinding, text inputs for title, description, start and end
 * dates and times, a session spinner and an update button, plus a nullable BaseViewModel slot.
 * Static inflate and bind factories pass R.layout.session_running_edit_screen to ViewDataBinding.
 * The concrete subclass fills the fields and forwards the model to the toolbar.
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

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SessionRunningEditScreenBinding extends ViewDataBinding {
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
  public final MaterialButton itemUpdate;

  /**
   * Binding of the included toolbar layout, not a view. Its lifecycle owner, invalidation and
   * model are driven by the enclosing binding's subclass.
   */
  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * Model handed to setModel; it stays null until one is set.
   */
  @Bindable
  protected BaseViewModel mModel;

  /**
   * Arguments are the views already resolved by the subclass. _localFieldCount counts the
   * observables it tracks, and here these include the nested toolbar binding.
   */
  protected SessionRunningEditScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextInputEditText itemDescription,
      TextInputEditText itemEndDate, TextInputEditText itemEndTime, AppCompatSpinner itemSessionSpinner,
      TextInputEditText itemStartDate, TextInputEditText itemStartTime, TextInputEditText itemTitle,
      MaterialButton itemUpdate, ToolbarAppBinding toolbarApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.itemDescription = itemDescription;
    this.itemEndDate = itemEndDate;
    this.itemEndTime = itemEndTime;
    this.itemSessionSpinner = itemSessionSpinner;
    this.itemStartDate = itemStartDate;
    this.itemStartTime = itemStartTime;
    this.itemTitle = itemTitle;
    this.itemUpdate = itemUpdate;
    this.toolbarApp = toolbarApp;
  }

  /**
   * The subclass stores the model and schedules a rebind that forwards it to toolbarApp.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates a detached tree using the default component.
   */
  public static SessionRunningEditScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionRunningEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree without a parent.
    return ViewDataBinding.<SessionRunningEditScreenBinding>inflateInternal(inflater, R.layout.session_running_edit_screen, null, false, component);
  }

  public static SessionRunningEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionRunningEditScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<SessionRunningEditScreenBinding>inflateInternal(inflater, R.layout.session_running_edit_screen, root, attachToRoot, component);
  }

  public static SessionRunningEditScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionRunningEditScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already show session_running_edit_screen for the cast to be valid.
    return (SessionRunningEditScreenBinding)bind(component, view, R.layout.session_running_edit_screen);
  }
}
