/*
 * Binding class for the session_match_edit_pros_content layout that holds its league and team
 * spinners and a nullable BaseViewModel variable. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this one layout id. The bind overloads cast the binding the
 * library builds for an existing view. Overloads without a component argument pass
 * DataBindingUtil's default component along. A subclass supplies setModel, which is where mModel
 * gets written.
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

public abstract class SessionMatchEditProsContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner itemLeagueSpinner;

  @NonNull
  public final AppCompatSpinner itemTeamSpinner;

  @Bindable
  protected BaseViewModel mModel;

  protected SessionMatchEditProsContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner itemLeagueSpinner, AppCompatSpinner itemTeamSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLeagueSpinner = itemLeagueSpinner;
    this.itemTeamSpinner = itemTeamSpinner;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SessionMatchEditProsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component at call time and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionMatchEditProsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SessionMatchEditProsContentBinding>inflateInternal(inflater, R.layout.session_match_edit_pros_content, root, attachToRoot, component);
  }

  @NonNull
  public static SessionMatchEditProsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionMatchEditProsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<SessionMatchEditProsContentBinding>inflateInternal(inflater, R.layout.session_match_edit_pros_content, null, false, component);
  }

  @NonNull
  public static SessionMatchEditProsContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionMatchEditProsContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up or creates the binding for this layout id on the given view, and the
    // result is cast to this type.
    return (SessionMatchEditProsContentBinding)bind(component, view, R.layout.session_match_edit_pros_content);
  }
}
