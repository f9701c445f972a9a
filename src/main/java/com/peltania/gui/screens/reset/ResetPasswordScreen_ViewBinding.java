/*
 * Fills and clears the three view fields of ResetPasswordScreen. The one-argument constructor
 * searches the activity window's decor view, and the two-argument one searches any given root,
 * casting each view found by id to its field's type. unbind nulls the fields and the stored
 * target.
 */
package com.peltania.gui.screens.reset;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ResetPasswordScreen_ViewBinding implements Unbinder {
  private ResetPasswordScreen target;

  @UiThread
  public ResetPasswordScreen_ViewBinding(ResetPasswordScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordScreen_ViewBinding(ResetPasswordScreen target, View source) {
    this.target = target;

    target.resetInputEmailLayout = Utils.findRequiredViewAsType(source, R.id.reset_input_email_layout, "field 'resetInputEmailLayout'", TextInputLayout.class);
    target.resetInInputEmail = Utils.findRequiredViewAsType(source, R.id.reset_input_email, "field 'resetInInputEmail'", TextInputEditText.class);
    target.buttonValidate = Utils.findRequiredViewAsType(source, R.id.button_validate, "field 'buttonValidate'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ResetPasswordScreen target = this.target;
    // Because target is cleared below, a second unbind call throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetInputEmailLayout = null;
    target.resetInInputEmail = null;
    target.buttonValidate = null;
  }
}
