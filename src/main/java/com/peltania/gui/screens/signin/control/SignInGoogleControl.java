/*
 * Runs Google sign-in in two steps. onSignInAction launches the sign-in intent from
 * GoogleService's client for a result. onActivityResult, which the screen must call with that
 * result, reads the account and sends its ID token through onSocialSignIn with the GOOGLE type.
 */
package com.peltania.gui.screens.signin.control;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.peltania.config.app.AppLoginType;
import com.peltania.logic.models.post.LoginPostSocial;
import com.peltania.logic.services.google.GoogleService;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class SignInGoogleControl extends SignInBaseControl {

  private final OnSignInCallback onSignInCallback;

  public SignInGoogleControl(OnSignInCallback onSignInCallback) {
    super();

    this.onSignInCallback = onSignInCallback;
  }

  public void onSignInAction(final AppCompatActivity context) {

    // Any exception while getting the client or launching the intent is shown as GoogleService's
    // no-legacy-support error and never reaches the sign-in callback.
    try {
      GoogleSignInClient googleSignInClient = GoogleService.getInstance().getSignInClient();

      Intent signInIntent = googleSignInClient.getSignInIntent();
      // This request code must match the one checked in onActivityResult, or the result is
      // ignored.
      context.startActivityForResult(signInIntent, 9001);
    }catch (Exception e){
      GoogleService.getInstance().onShowNoLegacySupportError();
    }

  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Results with any other request code are left alone, so the screen can pass every result
    // here.
    if (requestCode == 9001) {
      // The Task returned from this call is always completed, no need to attach a listener.
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

      try {
        // getResult throws ApiException when sign-in did not succeed. That exception, like any
        // other thrown in this block, is passed to the stored callback's onFailed.
        GoogleSignInAccount account = task.getResult(ApiException.class);

        LoginPostSocial loginPostSocial = new LoginPostSocial();
        loginPostSocial.setAccessToken(account.getIdToken());

        onSocialSignIn(loginPostSocial, AppLoginType.GOOGLE, getOnSignInCallback());
      } catch (Exception e) {
        getOnSignInCallback().onFailed(e);
      }
    }
  }

  private OnSignInCallback getOnSignInCallback() {
    return onSignInCallback;
  }
}
