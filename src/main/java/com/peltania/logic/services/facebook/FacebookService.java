/*
 * Keeps one shared holder for the Facebook SDK setup and its CallbackManager. initialize must run
 * first: it sets the app id from resources, starts the SDK, creates the callback manager and turns
 * off automatic event logging and advertiser-ID collection. Until then, getCallbackFBManager
 * returns null.
 */
package com.peltania.logic.services.facebook;

import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.peltania.AppApplication;
import com.peltania.R;

public class FacebookService {

    private CallbackManager callbackFBManager;

    public static FacebookService getInstance() {
        return Loader.INSTANCE;
    }

    public void initialize() {
        FacebookSdk.setApplicationId(AppApplication.getContext().getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(AppApplication.getContext());
        this.callbackFBManager = CallbackManager.Factory.create();

        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.setAdvertiserIDCollectionEnabled(false);
    }

    /**
     * Returns false only when the given token is the SDK's current token and that token has not
     * expired; an empty input, no current token or a different token all count as expired.
     */
    public boolean isTokenExpired(String facebookToken) {
        if (!TextUtils.isEmpty(facebookToken)) {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();

            if (accessToken != null && facebookToken.equals(accessToken.getToken()))
                return accessToken.isExpired();
        }

        return true;
    }

    public CallbackManager getCallbackFBManager() {
        return callbackFBManager;
    }

    private static class Loader {
        static volatile FacebookService INSTANCE = new FacebookService();
    }
}
