/*
 * Binds the consent screen's two buttons, image and two labels to views in a given view tree, and
 * clears those fields again on unbind. The one-argument constructor searches the window's decor
 * view. Each lookup fails with an exception if its id is absent or the view has another type, so a
 * layout change can break opening the screen.
 */
package com.peltania.gui.screens.profile.additional.services;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ServiceConsentScreen_ViewBinding implements Unbinder {
  private ServiceConsentScreen target;

  public ServiceConsentScreen_ViewBinding(ServiceConsentScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceConsentScreen_ViewBinding(ServiceConsentScreen target, View source) {
    this.target = target;

    target.button_authorize = Utils.findRequiredViewAsType(source, R.id.button_authorize, "field 'button_authorize'", AppCompatButton.class);
    target.button_decline = Utils.findRequiredViewAsType(source, R.id.button_decline, "field 'button_decline'", AppCompatButton.class);
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'serviceImage'", AppCompatImageView.class);
    target.labelTitle = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'labelTitle'", AppCompatTextView.class);
    target.labelDescription = Utils.findRequiredViewAsType(source, R.id.label_description, "field 'labelDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ServiceConsentScreen target = this.target;
    // A null target means unbind already ran, which is why target is cleared before the view
    // fields: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_authorize = null;
    target.button_decline = null;
    target.serviceImage = null;
    target.labelTitle = null;
    target.labelDescription = null;
  }
}
