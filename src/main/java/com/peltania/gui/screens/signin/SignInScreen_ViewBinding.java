/*
 * Binds the sign-in screen's layout views to fields on a SignInScreen and later clears them. The
 * constructor looks up each view by id under a source view and assigns it to the matching field.
 * unbind nulls those same fields, and it may run only once per binding.
 */
package com.peltania.gui.screens.signin;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltania.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SignInScreen_ViewBinding implements Unbinder {
  /**
   * Holds the screen whose fields are set. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private SignInScreen target;

  /**
   * Looks views up under the activity window's decor view, so the layout must already be set on
   * the window.
   */
  public SignInScreen_ViewBinding(SignInScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup must find a view of the stated type under source, or Utils throws with the quoted
   * field description in its message. Fields are assigned in order, so a failed lookup leaves the
   * earlier fields set.
   */
  public SignInScreen_ViewBinding(SignInScreen target, View source) {
    this.target = target;

    target.signInTopContainer = Utils.findRequiredViewAsType(source, R.id.sign_in_top_container, "field 'signInTopContainer'", LinearLayoutCompat.class);
    target.signInBottomContainer = Utils.findRequiredViewAsType(source, R.id.sign_in_bottom_container, "field 'signInBottomContainer'", LinearLayoutCompat.class);
    target.signInInputEmailLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_input_email_layout, "field 'signInInputEmailLayout'", TextInputLayout.class);
    target.signInInputEmail = Utils.findRequiredViewAsType(source, R.id.sign_in_input_email, "field 'signInInputEmail'", TextInputEditText.class);
    target.signInInputPasswordLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_input_password_layout, "field 'signInInputPasswordLayout'", TextInputLayout.class);
    target.signInInputPassword = Utils.findRequiredViewAsType(source, R.id.sign_in_input_password, "field 'signInInputPassword'", TextInputEditText.class);
    target.signInFacebook = Utils.findRequiredViewAsType(source, R.id.sign_in_facebook, "field 'signInFacebook'", AppCompatImageButton.class);
    target.signInGoogle = Utils.findRequiredViewAsType(source, R.id.sign_in_google, "field 'signInGoogle'", AppCompatImageButton.class);
    target.signInLostPassword = Utils.findRequiredViewAsType(source, R.id.sign_in_lost_password, "field 'signInLostPassword'", AppCompatButton.class);
    target.signInCreateAccount = Utils.findRequiredViewAsType(source, R.id.sign_in_create_account, "field 'signInCreateAccount'", AppCompatButton.class);
    target.signInValidate = Utils.findRequiredViewAsType(source, R.id.sign_in_validate, "field 'signInValidate'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    SignInScreen target = this.target;
    // A second call throws instead of doing nothing, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor. A field added to the constructor needs a
    // matching line here.
    target.signInTopContainer = null;
    target.signInBottomContainer = null;
    target.signInInputEmailLayout = null;
    target.signInInputEmail = null;
    target.signInInputPasswordLayout = null;
    target.signInInputPassword = null;
    target.signInFacebook = null;
    target.signInGoogle = null;
    target.signInLostPassword = null;
    target.signInCreateAccount = null;
    target.signInValidate = null;
  }
}
