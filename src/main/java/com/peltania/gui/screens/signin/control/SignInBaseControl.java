/*
 * Runs the server login for email, Facebook or Google credentials and reports the outcome to an
 * OnSignInCallback. Each path builds a login observer with a UserInterfaceCallback and starts it,
 * and the observer reports success or failure back. Only the email path shows the loader on the
 * top BaseScreen, reports failures to AppExceptionManager, and registers the user with Intercom
 * and Branch after success. The subclasses call these methods once they hold credentials.
 */
package com.peltania.gui.screens.signin.control;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.peltania.config.app.AppLoginType;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseScreen;
import com.peltania.logic.manager.AppExceptionManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.post.LoginPostEmail;
import com.peltania.logic.models.post.LoginPostSocial;
import com.peltania.logic.observers.api.LoginEmailObserver;
import com.peltania.logic.observers.api.LoginFacebookObserver;
import com.peltania.logic.observers.api.LoginGoogleObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;

import io.branch.referral.Branch;
import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;
import io.intercom.android.sdk.identity.Registration;
import io.sentry.Sentry;

public class SignInBaseControl {

  public void onEmailSignIn(final LoginPostEmail model, AppLoginType appLoginType, final OnSignInCallback onSignInCallback) {

    // Returns without any callback when the model is null or the type isn't EMAIL, so the caller
    // gets no error in either case.
    if (model == null || appLoginType != AppLoginType.EMAIL) {
      return;
    }

    //Emetteur des données
    new LoginEmailObserver(model, new UserInterfaceCallback<FootbarUser>() {
      @Override
      public void onLoadStart() {
        // The loader goes on whichever activity is on top at that moment. If that activity isn't a
        // BaseScreen, no loader is shown.
        if (ActivityUtils.getTopActivity() instanceof BaseScreen) {
          BaseScreen baseScreen = (BaseScreen) ActivityUtils.getTopActivity();
          baseScreen.onShowProgressLoad("");
        }
      }

      @Override
      public void onLoadDone() {
        if (ActivityUtils.getTopActivity() instanceof BaseScreen) {
          BaseScreen baseScreen = (BaseScreen) ActivityUtils.getTopActivity();
          baseScreen.onHideProgressLoad();
        }
      }

      @Override
      public void onSuccess(FootbarUser footbarUser) {
        // The caller's callback runs first. loginUserToIntercom then reads the user id from
        // GlobalUser, so a logged user must already be set there.
        if(onSignInCallback != null) {
          onSignInCallback.onSuccess(footbarUser);
        }

        //Enregistrement de l'utilisateur sur intercom
        loginUserToIntercom();
      }

      @Override
      public void onFailure(Throwable throwable) {
        if(onSignInCallback != null) {
          onSignInCallback.onFailed(throwable);
        }

        // Failures go both to the caller and to the app-wide exception manager.
        AppExceptionManager.getInstance().sendException(throwable);
      }
    }).startObserver((AppCompatActivity) ActivityUtils.getTopActivity());
  }

  /**
   * Identifies the user to Intercom and Branch with the same id string. An Intercom error only
   * produces a Sentry message and never reaches the sign-in callback.
   */
  private void loginUserToIntercom() {
    Registration registration = Registration.create().withUserId(String.valueOf(GlobalUser.getInstance().getLoggedUser().getId()));
    Intercom.client().loginIdentifiedUser(registration, new IntercomStatusCallback() {
      @Override
      public void onFailure(IntercomError intercomError) {
        Sentry.captureMessage(intercomError.getErrorMessage());
      }

      @Override
      public void onSuccess() {

      }
    });
    Branch.getInstance().setIdentity(String.valueOf(GlobalUser.getInstance().getLoggedUser().getId()));
  }

  /**
   * A null model returns silently, and a type other than FACEBOOK or GOOGLE does nothing. These
   * observers get no activity and have empty load hooks, so no loader appears and no Intercom or
   * Branch login follows.
   */
  public void onSocialSignIn(final LoginPostSocial model, final AppLoginType appLoginType, final OnSignInCallback onSignInCallback) {

    if (model == null) {
      return;
    }

    if (appLoginType == AppLoginType.FACEBOOK) {
      //Emetteur des données
      new LoginFacebookObserver(model, new UserInterfaceCallback<FootbarUser>() {
        @Override
        public void onLoadStart() {

        }

        @Override
        public void onLoadDone() {

        }

        @Override
        public void onSuccess(FootbarUser footbarUser) {
          if (onSignInCallback != null) {
            onSignInCallback.onSuccess(footbarUser);
          }
        }

        @Override
        public void onFailure(Throwable throwable) {
          if (onSignInCallback != null) {
            onSignInCallback.onFailed(throwable);
          }
        }
      }).startObserver();
    } else if (appLoginType == AppLoginType.GOOGLE) {

      //Emetteur des données
      new LoginGoogleObserver(model, new UserInterfaceCallback<FootbarUser>() {
        @Override
        public void onLoadStart() {

        }

        @Override
        public void onLoadDone() {

        }

        @Override
        public void onSuccess(FootbarUser footbarUser) {
          if (onSignInCallback != null) {
            onSignInCallback.onSuccess(footbarUser);
          }
        }

        @Override
        public void onFailure(Throwable throwable) {
          if (onSignInCallback != null) {
            onSignInCallback.onFailed(throwable);
          }
        }
      }).startObserver();
    }

  }


  /**
   * Reports a sign-in outcome. The base class calls it only when it is non-null.
   */
  public interface OnSignInCallback {
    void onFailed(Throwable error);

    void onSuccess(FootbarUser footbarUser);
  }
}
