/*
 * Declares typed handles for the profile services layout (the app bar, the list, the connect row
 * and the included toolbar binding) plus a bindable model, and offers static factories that
 * inflate that layout or bind an existing view to it. Each inflate overload without a component
 * forwards to its deprecated twin with the default component, and that twin calls inflateInternal
 * with the layout id. setModel is abstract, so a subclass decides how the model reaches the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.R;
import com.peltania.gui.base.model.BaseViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ProfileServicesScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat servicesConnect;

  @NonNull
  public final ToolbarAppBinding toolbarApp;

  /**
   * The subclass's setModel writes this field; getModel simply returns it and gives null until a
   * model is set.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected ProfileServicesScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView recyclerView, LinearLayoutCompat servicesConnect,
      ToolbarAppBinding toolbarApp) {
    // The local field count tells the base class how many observed fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.servicesConnect = servicesConnect;
    this.toolbarApp = toolbarApp;
  }

  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ProfileServicesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileServicesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileServicesScreenBinding>inflateInternal(inflater, R.layout.profile_services_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileServicesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileServicesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileServicesScreenBinding>inflateInternal(inflater, R.layout.profile_services_screen, null, false, component);
  }

  public static ProfileServicesScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileServicesScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the base type; the cast holds only if the view was inflated from
    // profile_services_screen.
    return (ProfileServicesScreenBinding)bind(component, view, R.layout.profile_services_screen);
  }
}
