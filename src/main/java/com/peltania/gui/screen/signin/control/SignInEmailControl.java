/*
 * Holds one OnSignInCallback given at construction. Each email sign-in started through
 * onSignInAction hands its request body to the inherited onEmailSignIn together with that
 * callback.
 */
package com.peltania.gui.screen.signin.control;

import androidx.annotation.NonNull;

import com.peltania.logic.models.post.LoginPostEmail;

/**
 * Email Sign-in Control
 */
public class SignInEmailControl extends SignInBaseControl {
    // Interface
    private final OnSignInCallback onSignInCallback;

    // Constructor
    public SignInEmailControl(@NonNull OnSignInCallback onSignInCallback) {
        this.onSignInCallback = onSignInCallback;
    }
    /**
     * Actions methods
     */
    // Sign in action based Email
    public void onSignInAction(LoginPostEmail loginPostEmail){
        // Every call reuses the same stored callback, so all requests report to one listener.
        onEmailSignIn(loginPostEmail, getOnSignInCallback());
    }

    /**
     * Getters
     */
    private OnSignInCallback getOnSignInCallback(){
        return this.onSignInCallback;
    }
}
