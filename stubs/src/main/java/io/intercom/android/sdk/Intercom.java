// Stand-in for the Intercom chat-support SDK, a service that can't be reached here: keeps who is logged in and their attributes.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {

    public enum Visibility { VISIBLE, GONE }

    private static Intercom client;

    private Registration user;
    private UserAttributes attributes;
    private Visibility launcherVisibility = Visibility.GONE;
    private Visibility inAppMessageVisibility = Visibility.VISIBLE;
    private int bottomPadding;
    private int presented;

    /**
     * Ignores apiKey and appId and contacts nothing; the real SDK uses them to reach the Intercom
     * workspace.
     */
    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom();
    }

    public static synchronized Intercom client() {
        if (client == null) throw new IllegalStateException("Intercom is not initialised");
        return client;
    }

    public void setInAppMessageVisibility(Visibility visibility) {
        inAppMessageVisibility = visibility;
    }

    public void setLauncherVisibility(Visibility visibility) {
        launcherVisibility = visibility;
    }

    public void setBottomPadding(int padding) {
        bottomPadding = padding;
    }

    /**
     * Calls onSuccess at once for any registration, where the real SDK first registers the user
     * with Intercom's servers.
     */
    public void loginIdentifiedUser(Registration registration, IntercomStatusCallback callback) {
        user = registration;
        attributes = registration.getAttributes();
        callback.onSuccess();
    }

    public boolean isUserLoggedIn() {
        return user != null;
    }

    public void updateUser(UserAttributes userAttributes, IntercomStatusCallback callback) {
        if (user == null) {
            callback.onFailure(new IntercomError(401, "No user is logged in"));
            return;
        }
        attributes = userAttributes;
        callback.onSuccess();
    }

    public void logout() {
        user = null;
        attributes = null;
    }

    /** Opens the messenger: here it only counts how often it was asked for. */
    public void present() {
        presented++;
    }

    public int presentedCount() {
        return presented;
    }

    public UserAttributes getUserAttributes() {
        return attributes;
    }
}
