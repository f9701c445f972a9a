/*
 * Firebase messaging service that turns data messages into system notifications and re-registers
 * refreshed tokens. A message whose data has a payload key is parsed from JSON into a
 * SystemNotification and shown. The same data map is then offered to the Intercom client, so one
 * message can go through both paths.
 */
package com.peltania.logic.services.notifications;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.peltania.data.DataManager;
import com.peltania.logic.models.FCMRegistrationResponse;
import com.peltania.logic.models.SystemNotification;
import com.peltania.logic.services.system.SystemNotifications;
import com.peltania.utils.gson.AppGson;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.Map;

public class FireBaseFCMService extends FirebaseMessagingService {
    private SystemNotifications systemNotifications;
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();

    @Override
    public void onCreate() {
        super.onCreate();

        // Built here rather than in a field initializer because the application context is only
        // available once the service is attached; onCreate runs before any message callback.
        this.systemNotifications = new SystemNotifications(getApplicationContext());
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (remoteMessage.getData().containsKey("payload")) {
            String payload = remoteMessage.getData().get("payload");
            LogUtils.i("FCM: " + payload);

            try {
                // convert text message to app message object
                SystemNotification model = AppGson.getGson().fromJson(payload, SystemNotification.class);
                systemNotifications.showSystemNotification(model);
            } catch (Throwable e) {
                // Any parse or display error is logged and swallowed, so a malformed payload does
                // not prevent the Intercom check below.
                LogUtils.e(e);
            }
        }

        Map<String, String> data = remoteMessage.getData();
        if (intercomPushClient.isIntercomPush(data)) {
            intercomPushClient.handlePush(getApplication(), data);
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        // Registration is posted to the main thread with the current login state. The callback
        // ignores the result, but a success still updates the cached token inside
        // addOnRegisterToken.
        new Handler(Looper.getMainLooper()).post(() -> FireBaseFCM.getInstance().addOnRegisterToken(token, DataManager.getInstance().isLogged(), new FireBaseFCM.InitCallback<FCMRegistrationResponse>() {
            @Override
            public void onSuccess(FCMRegistrationResponse response) {
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        }));
    }
}
