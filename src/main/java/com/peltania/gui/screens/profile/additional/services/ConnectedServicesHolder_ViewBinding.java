/*
 * Looks up ConnectedServicesHolder's logo, name and row-layout views in the row by id, and nulls
 * them again on unbind.
 */
package com.peltania.gui.screens.profile.additional.services;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ConnectedServicesHolder_ViewBinding implements Unbinder {

  private ConnectedServicesHolder target;

  @UiThread
  public ConnectedServicesHolder_ViewBinding(ConnectedServicesHolder target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the row or its view has another type, so
    // connected_service_item must provide all three.
    target.serviceLogo = Utils.findRequiredViewAsType(source, R.id.service_logo, "field 'serviceLogo'", AppCompatImageView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", AppCompatTextView.class);
    target.connectedItem = Utils.findRequiredViewAsType(source, R.id.connected_item, "field 'connectedItem'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectedServicesHolder target = this.target;
    // Because target is nulled right after this check, any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceLogo = null;
    target.serviceName = null;
    target.connectedItem = null;
  }
}
