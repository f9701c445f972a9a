/*
 * Binds ServiceConfirmationScreen's logo, description and connect button to views found by id in
 * its window, and clears them on unbind.
 */
package com.peltania.gui.screens.profile.additional.services;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ServiceConfirmationScreen_ViewBinding implements Unbinder {

  private ServiceConfirmationScreen target;

  @UiThread
  public ServiceConfirmationScreen_ViewBinding(ServiceConfirmationScreen target) {
    // The decor view is searched, so setContentView must run before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceConfirmationScreen_ViewBinding(ServiceConfirmationScreen target, View source) {
    this.target = target;

    // Each view must exist in service_confirmation_screen with the stated type, or binding fails
    // before onCreate sets any listener.
    target.serviceLogo = Utils.findRequiredViewAsType(source, R.id.service_logo, "field 'serviceLogo'", AppCompatImageView.class);
    target.serviceDescription = Utils.findRequiredViewAsType(source, R.id.service_description, "field 'serviceDescription'", TextView.class);
    target.buttonConnect = Utils.findRequiredViewAsType(source, R.id.button_connect, "field 'buttonConnect'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceConfirmationScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw rather than clear the fields twice.
    this.target = null;

    target.serviceLogo = null;
    target.serviceDescription = null;
    target.buttonConnect = null;
  }
}
