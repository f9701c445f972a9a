package com.peltania.accounts;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's push token: FirebaseMessaging asks Google Play services for it, which
 * Robolectric's device does not have (the call fails with MISSING_INSTANCEID_SERVICE). This device
 * holds one fixed token, as a phone that registered once does.
 */
@Implements(FirebaseMessaging.class)
public class ShadowDeviceToken {

    static final String TOKEN = "token-of-this-device";

    @Implementation
    protected Task<String> getToken() {
        // Tasks.forResult gives a task already complete with TOKEN, so callers get the token at
        // once and no Play services lookup is made.
        return Tasks.forResult(TOKEN);
    }
}
