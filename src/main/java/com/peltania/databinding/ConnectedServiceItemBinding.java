/*
 * Declares the typed view holder for the connected_service_item layout. It exposes the row
 * container, the logo image and the name text as public final fields, and keeps a bindable
 * BaseViewModel whose setter a subclass supplies. Every static inflate and bind overload reaches
 * ViewDataBinding with the connected_service_item layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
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

public abstract class ConnectedServiceItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat connectedItem;

  @NonNull
  public final AppCompatImageView serviceLogo;

  @NonNull
  public final MaterialTextView serviceName;

  /**
   * Kept for subclasses to write. getModel returns it as is, so it stays null until setModel runs.
   */
  @Bindable
  protected BaseViewModel mModel;

  protected ConnectedServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat connectedItem, AppCompatImageView serviceLogo,
      MaterialTextView serviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectedItem = connectedItem;
    this.serviceLogo = serviceLogo;
    this.serviceName = serviceName;
  }

  /**
   * Each subclass decides how storing a model schedules a rebind. The Impl in this package also
   * pushes the model into its included layouts.
   */
  public abstract void setModel(@Nullable BaseViewModel model);

  @Nullable
  public BaseViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ConnectedServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same layout and differ only in the component passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectedServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectedServiceItemBinding>inflateInternal(inflater, R.layout.connected_service_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectedServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectedServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is returned
    // unattached.
    return ViewDataBinding.<ConnectedServiceItemBinding>inflateInternal(inflater, R.layout.connected_service_item, null, false, component);
  }

  public static ConnectedServiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectedServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from connected_service_item, since the
    // binding returned is chosen from that layout id.
    return (ConnectedServiceItemBinding)bind(component, view, R.layout.connected_service_item);
  }
}
