/*
 * Wires ConnectableServicesHolder's serviceLogo to the service_logo view inside the row and clears
 * it again on unbind.
 */
package com.peltania.gui.screens.profile.additional.services;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ConnectableServicesHolder_ViewBinding implements Unbinder {

  private ConnectableServicesHolder target;

  @UiThread
  public ConnectableServicesHolder_ViewBinding(ConnectableServicesHolder target, View source) {
    this.target = target;

    // Fails if the row has no service_logo view or that view is not an AppCompatImageView.
    target.serviceLogo = Utils.findRequiredViewAsType(source, R.id.service_logo, "field 'serviceLogo'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectableServicesHolder target = this.target;
    // A second unbind throws, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.serviceLogo = null;
  }
}
