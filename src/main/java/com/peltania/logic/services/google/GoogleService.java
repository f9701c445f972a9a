/*
 * Keeps one shared Google sign-in client, which initialize builds with options that request an ID
 * token and the email address; getSignInClient returns null until initialize has run. It also
 * shows an info dialog with the sign_in_google_disabled message.
 */
package com.peltania.logic.services.google;

import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.gui.dialogs.AppDialogs;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GoogleService{

    /**
     * A public constant, so the code that starts sign-in and the code that receives its result can
     * match on the same value.
     */
    public static final int GOOGLE_SIGN_IN_REQUEST_CODE = 9001;
    private GoogleSignInClient signInClient;

    public static GoogleService getInstance() {
        return Loader.INSTANCE;
    }

    public void initialize() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        signInClient = GoogleSignIn.getClient(AppApplication.getContext(), gso);
    }

    public void onShowNoLegacySupportError() {
        AppDialogs.getInstance().info(AppApplication.getContext().getString(R.string.sign_in_google_disabled)).show();
    }

    public GoogleSignInClient getSignInClient() {
        return signInClient;
    }

    private static class Loader {
        static volatile GoogleService INSTANCE = new GoogleService();
    }
}
