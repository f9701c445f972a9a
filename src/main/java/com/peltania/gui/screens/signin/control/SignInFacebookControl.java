/*
 * Starts a Facebook login that requests public profile and email read permissions. The returned
 * access token is wrapped in a LoginPostSocial and passed to onSocialSignIn with the FACEBOOK
 * type. The screen must forward its activity results through onActivityResult, so that
 * FacebookService's callback manager can deliver the outcome to the registered callback.
 */
package com.peltania.gui.screens.signin.control;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.peltania.config.app.AppLoginType;
import com.peltania.logic.models.post.LoginPostSocial;
import com.peltania.logic.services.facebook.FacebookService;

import java.util.Arrays;

public class SignInFacebookControl extends SignInBaseControl {

  private final OnSignInCallback onSignInCallback;

  public SignInFacebookControl(OnSignInCallback onSignInCallback) {
    super();

    this.onSignInCallback = onSignInCallback;
  }

  public void onSignInAction(final AppCompatActivity context) {

    LoginManager.getInstance().logInWithReadPermissions(context, Arrays.asList("public_profile", "email"));

    LoginManager.getInstance().registerCallback(FacebookService.getInstance().getCallbackFBManager(), new FacebookCallback<LoginResult>() {
      @Override
      public void onSuccess(LoginResult loginResult) {

        LoginPostSocial loginPostSocial = new LoginPostSocial();
        // Only the token string is sent; the server call happens in onSocialSignIn.
        loginPostSocial.setAccessToken(loginResult.getAccessToken().getToken());

        onSocialSignIn(loginPostSocial, AppLoginType.FACEBOOK, getOnSignInCallback());
      }

      @Override
      public void onCancel() {

      }

      @Override
      public void onError(FacebookException error) {
        // The stored callback is called here without a null check, so it must be non-null.
        getOnSignInCallback().onFailed(error);
      }
    });
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    FacebookService.getInstance().getCallbackFBManager().onActivityResult(requestCode, resultCode, data);
  }

  private OnSignInCallback getOnSignInCallback() {
    return onSignInCallback;
  }
}
