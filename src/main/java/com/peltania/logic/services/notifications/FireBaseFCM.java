/*
 * Gets the Firebase Cloud Messaging token and registers it with the server through RegisterFCMObs.
 * The request is skipped when AppPreferences already holds the same token with the same login
 * flag. initialize fetches the token asynchronously, then either reports success at once or passes
 * the token to addOnRegisterToken, which FireBaseFCMService also calls directly when the token
 * changes. The cached FCMToken is written only after the server accepts a registration, so a
 * failed attempt is retried on the next initialize. Each outcome reaches the optional InitCallback
 * through the private helpers, which call onDone before onSuccess or onFailure.
 */
package com.peltania.logic.services.notifications;

import com.peltania.logic.models.FCMRegistrationResponse;
import com.peltania.logic.models.local.FCMToken;
import com.peltania.logic.prefs.AppPreferences;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.RegisterFCMObs;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

public class FireBaseFCM {
    public static FireBaseFCM getInstance() {
        return FireBaseFCM.Loader.INSTANCE;
    }

    // FCM
    public void initialize(Boolean logged, InitCallback<FCMRegistrationResponse> callback) {
        // onStart fires synchronously, before the token request; every later callback comes from
        // the task's completion listener.
        callStart(callback);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                callFailed(callback, Objects.requireNonNull(task.getException()));
                return;
            }

            String token = task.getResult();
            FCMToken fcmToken = AppPreferences.getInstance().getFCMToken();

            // already registered with the same token and login state: nothing to send
            if (fcmToken != null && fcmToken.getToken().equals(token) && fcmToken.isLogged() == logged) {
                // Success on this path carries a null response, so callers must not expect a
                // server reply.
                callSuccess(callback, null);
                return;
            }

            addOnRegisterToken(token, logged, callback);
        });
    }

    public void addOnRegisterToken(String token, Boolean logged, InitCallback<FCMRegistrationResponse> callback) {
        FCMRegistrationResponse response = new FCMRegistrationResponse();
        response.setCloudMessageType("FCM");
        response.setRegistrationId(token);
        // The login flag is sent as the registration's active state and stored with the token, so
        // a change of login state causes a new registration on the next initialize.
        response.setActive(logged);

        new RegisterFCMObs(response, new BaseObs.BaseObsCallback<FCMRegistrationResponse>() {
            @Override
            public void onSuccess(FCMRegistrationResponse o) {
                AppPreferences.getInstance().setFCMToken(new FCMToken(token, logged));
                callSuccess(callback, o);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callFailed(callback, throwable);
            }
        }).start();
    }
    // FCM

    private static class Loader {
        /**
         * Created when Loader is first loaded, which happens on the first getInstance call.
         */
        static volatile FireBaseFCM INSTANCE = new FireBaseFCM();
    }

    // callbacks
    private void callStart(InitCallback<FCMRegistrationResponse> callback) {
        if (callback != null) callback.onStart();
    }

    private void callSuccess(InitCallback<FCMRegistrationResponse> callback, FCMRegistrationResponse response) {
        if (callback != null) {
            callback.onDone();
            callback.onSuccess(response);
        }
    }

    private void callFailed(InitCallback<FCMRegistrationResponse> callback, Throwable response) {
        if (callback != null) {
            callback.onDone();
            callback.onFailure(response);
        }
    }
    // callbacks

    public interface InitCallback<T> {
        default void onStart(){}

        default void onSuccess(T response) {}

        default void onFailure(Throwable throwable){}

        default void onDone(){}
    }
}
