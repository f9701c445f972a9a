/*
 * Fills and clears the two view fields of ResetPasswordSuccessScreen. The one-argument constructor
 * looks in the activity window's decor view, and the other looks in a given root, casting each
 * view found by id to its field type. unbind nulls both fields and the stored target.
 */
package com.peltania.gui.screens.reset;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;

public class ResetPasswordSuccessScreen_ViewBinding implements Unbinder {
  private ResetPasswordSuccessScreen target;

  @UiThread
  public ResetPasswordSuccessScreen_ViewBinding(ResetPasswordSuccessScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordSuccessScreen_ViewBinding(ResetPasswordSuccessScreen target, View source) {
    this.target = target;

    target.emailInput = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailInput'", AppCompatTextView.class);
    target.loginAction = Utils.findRequiredViewAsType(source, R.id.login_action, "field 'loginAction'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ResetPasswordSuccessScreen target = this.target;
    // The target is cleared just below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInput = null;
    target.loginAction = null;
  }
}
