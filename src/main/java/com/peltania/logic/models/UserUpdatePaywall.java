/*
 * Holds three true/false flags read from JSON under the annotated keys, with plain getters and
 * setters.
 */
package com.peltania.logic.models;

import com.google.gson.annotations.SerializedName;

public class UserUpdatePaywall {
    /**
     * All three fields are primitive booleans, so any key missing from the JSON reads as false.
     */
    @SerializedName("signup_paywall")
    private boolean signup_paywall;

    @SerializedName("engaged_paywall")
    private boolean engaged_paywall;

    @SerializedName("is_premium")
    private boolean is_premium;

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
}
