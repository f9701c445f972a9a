/*
 * Reads the same three flags as UserUpdatePaywall plus a session count from JSON under the
 * annotated keys. Getters and setters only copy values; the class derives nothing.
 */
package com.peltania.logic.models;

import com.google.gson.annotations.SerializedName;

public class UserUpdateResponse {
    /**
     * Primitive booleans default to false when their key is absent, so "absent" and "false" look
     * the same to callers.
     */
    @SerializedName("signup_paywall")
    private boolean signup_paywall;

    @SerializedName("engaged_paywall")
    private boolean engaged_paywall;

    @SerializedName("is_premium")
    private boolean is_premium;

    /**
     * An int, so a reply without "nb_sessions" yields 0.
     */
    @SerializedName("nb_sessions")
    private int nb_sessions;

    public boolean isSignup_paywall() {
        return signup_paywall;
    }

    public void setSignup_paywall(boolean signup_paywall) {
        this.signup_paywall = signup_paywall;
    }

    public boolean isEngaged_paywall() {
        return engaged_paywall;
    }

    public void setEngaged_paywall(boolean engaged_paywall) {
        this.engaged_paywall = engaged_paywall;
    }

    public boolean isIs_premium() {
        return is_premium;
    }

    public void setIs_premium(boolean is_premium) {
        this.is_premium = is_premium;
    }

    public int getNb_sessions() {
        return nb_sessions;
    }

    public void setNb_sessions(int nb_sessions) {
        this.nb_sessions = nb_sessions;
    }
}
