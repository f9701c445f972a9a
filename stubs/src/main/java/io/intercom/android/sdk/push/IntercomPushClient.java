// Stand-in for the Intercom SDK's push client: tells Intercom's own pushes apart by their marker key.
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.Map;

public class IntercomPushClient {

    public boolean isIntercomPush(Map<String, String> message) {
        return message != null && "intercom_sdk".equals(message.get("receiver"));
    }

    /**
     * An empty body drops the push, unlike Intercom, which shows it as a notification.
     */
    public void handlePush(Application application, Map<String, String> message) {
    }
}
