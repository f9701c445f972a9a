/*
 * Binds ProfileConfidentialityScreen's buttonValidate field to the button_validate view.
 * Constructing it assigns the field, and unbind clears it.
 */
package com.peltania.gui.screens.profile.additional.confidentiality;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ProfileConfidentialityScreen_ViewBinding implements Unbinder {
  private ProfileConfidentialityScreen target;

  public ProfileConfidentialityScreen_ViewBinding(ProfileConfidentialityScreen target) {
    // With no source view given, the activity window's decor view is searched, which covers the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileConfidentialityScreen_ViewBinding(ProfileConfidentialityScreen target,
      View source) {
    this.target = target;

    target.buttonValidate = Utils.findRequiredViewAsType(source, R.id.button_validate, "field 'buttonValidate'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ProfileConfidentialityScreen target = this.target;
    // The target is cleared on the first unbind, so a second call fails instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonValidate = null;
  }
}
