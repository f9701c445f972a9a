package com.peltania.logic.services.notifications.fcm;

import com.blankj.utilcode.util.LogUtils;
import com.peltania.logic.manager.AppExceptionManager;
import com.peltania.logic.models.FirebaseCloudMessagingRegistrationResponse;
import com.peltania.logic.models.SystemNotification;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.services.notifications.system.SystemNotifications;
import com.peltania.utils.gson.AppGson;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.Map;

/**
 * Handle everything related to firebase cloud messaging (push notifications).
 *     Sends every new registration token to Intercom and to our API.
 *     Shows a system notification for messages carrying a "payload" and passes Intercom pushes to Intercom.
 */
public class FireBaseFCMService extends FirebaseMessagingService {
    private SystemNotifications systemNotifications;
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();

    @Override
    public void onCreate() {
        super.onCreate();
        // Built in onCreate because the application context is not ready when fields are set up;
        // this also creates the notification channel.
        systemNotifications = new SystemNotifications(getApplicationContext());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //Check if message contains a data payload
        if (remoteMessage.getData().containsKey("payload")) {
            // A payload that is not valid JSON, or any error while showing it, is reported and
            // dropped, so the Intercom check below still runs.
            String payload = remoteMessage.getData().get("payload");
            LogUtils.i("Notification: " + payload);
            try {
                SystemNotification systemNotification = AppGson.getInstance().getGson().fromJson(payload, SystemNotification.class);
                getSystemNotifications().showSystemNotification(systemNotification);
            } catch (Throwable e) {
                AppExceptionManager.getInstance().sendException(e);
            }
        }
        // Handle Intercom pushes
        final Map<String, String> data = remoteMessage.getData();
        // Runs for every message, so a message that has a payload and is also an Intercom push is
        // handled both ways.
        if (intercomPushClient.isIntercomPush(data)) {
            intercomPushClient.handlePush(getApplication(), data);
        }
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        // Each new token goes to both Intercom and our API; our registration always sends active
        // true, and its result is ignored.
        intercomPushClient.sendTokenToIntercom(getApplication(), newToken);
        //The callback does nothing here.
        //We call here addOnRegisterToken e.g register the FCM firebase token to our API
        FireBaseFCM.getInstance().addOnRegisterToken(newToken, true, new UserInterfaceCallback<FirebaseCloudMessagingRegistrationResponse>() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onSuccess(FirebaseCloudMessagingRegistrationResponse response) {
            }

            @Override
            public void onFailure(Throwable throwable) {
            }

            @Override
            public void onLoadDone() {
            }
        });
    }

    private SystemNotifications getSystemNotifications() {
        return systemNotifications;
    }
}
