/*
 * Email sign-in entry point. It forwards the credentials model, the EMAIL type and the stored
 * callback to onEmailSignIn.
 */
package com.peltania.gui.screens.signin.control;

import androidx.appcompat.app.AppCompatActivity;

import com.peltania.config.app.AppLoginType;
import com.peltania.logic.models.post.LoginPostEmail;

public class SignInEmailControl extends SignInBaseControl {

  private final SignInBaseControl.OnSignInCallback onSignInCallback;

  public SignInEmailControl(SignInBaseControl.OnSignInCallback onSignInCallback) {
    super();

    this.onSignInCallback = onSignInCallback;
  }

  /**
   * A null model ends the attempt with no callback at all, because onEmailSignIn returns early.
   */
  public void onSignInAction(final AppCompatActivity context, final LoginPostEmail model) {
    onEmailSignIn(model, AppLoginType.EMAIL, getOnSignInCallback());
  }

  private SignInBaseControl.OnSignInCallback getOnSignInCallback() {
    return onSignInCallback;
  }
}
