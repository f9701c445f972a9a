package com.peltania.logic.services.notifications.fcm;

import com.peltania.logic.models.FirebaseCloudMessagingRegistrationResponse;
import com.peltania.logic.models.post.FirebaseCloudMessagingRegistrationPost;
import com.peltania.logic.observers.api.RegisterCloudMessagingInfoObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * A class that handles everything related to cloud messaging registration token.
 */
public class FireBaseFCM {
    /**
     * Lazy holder: the instance is built the first time this is called, and class loading makes
     * that thread safe.
     */
    public static FireBaseFCM getInstance() {
        return Loader.INSTANCE;
    }

    //Save firebase cloud messaging registration token
    public void onInitFCMToken(Boolean activate, UserInterfaceCallback<FirebaseCloudMessagingRegistrationResponse> callback) {
        // If fetching the token fails, nothing is registered and the callback is never called.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }
            // Get new Instance ID token
            String token = task.getResult();
            //After we have received the token we call our API for register the firebase cloud messaging registration token
            addOnRegisterToken(token, activate, callback);
        });
    }

    //Register firebase cloud messaging registration token
    public void addOnRegisterToken(String registrationId, Boolean active, UserInterfaceCallback<FirebaseCloudMessagingRegistrationResponse> callback) {
        // Every registration sends type "FCM", the given token and the active flag; a null flag is
        // passed on as it is.
        FirebaseCloudMessagingRegistrationPost firebaseCloudMessagingRegistrationPost = new FirebaseCloudMessagingRegistrationPost();

        firebaseCloudMessagingRegistrationPost.setCloudMessageType("FCM");
        firebaseCloudMessagingRegistrationPost.setRegistrationId(registrationId);
        firebaseCloudMessagingRegistrationPost.setActive(active);

        // The observer does the API call and reports through the callback.
        new RegisterCloudMessagingInfoObserver(firebaseCloudMessagingRegistrationPost, callback).startObserver();
    }

    private static class Loader {
        static volatile FireBaseFCM INSTANCE = new FireBaseFCM();
    }
}
