/*
 * Runs an email login through LoginObs and passes each of its four callbacks unchanged to an
 * OnSignInCallback. Subclasses supply the request body and the callback.
 */
package com.peltania.gui.screen.signin.control;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.post.LoginPostEmail;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.login.LoginObs;

/**
 * Base Sign-in Control
 */
public class SignInBaseControl {
    // Interfaces
    public interface OnSignInCallback {
        void onStart();

        void onSuccess(@NonNull FootbarUser user);

        void onFailed(@NonNull Throwable throwable);

        void onDone();
    }

    /**
     * Email sign-in
     *
     * LoginControl the process for email login
     * @param callback as action sign-in
     */
    public void onEmailSignIn(@NonNull LoginPostEmail body, @NonNull OnSignInCallback callback){
        // The request is started against the current top activity, cast to AppCompatActivity.
        // Sign-in must therefore be triggered while such an activity is in front, or the cast
        // throws ClassCastException.
        new LoginObs(body, new BaseObs.BaseObsCallback<FootbarUser>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onDone() {
                callback.onDone();
            }

            @Override
            public void onSuccess(FootbarUser response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }).start((AppCompatActivity) ActivityUtils.getTopActivity());
    }
}
