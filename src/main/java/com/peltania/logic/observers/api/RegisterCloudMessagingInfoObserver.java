/*
 * Registers Firebase Cloud Messaging details with the server and reports the
 * FirebaseCloudMessagingRegistrationResponse to an optional UI callback. The constructor builds
 * the registerCloudMessagingInfo request on the getNetworkOkocha client and hands it to
 * BaseObserver. Each overridden hook forwards one lifecycle stage (start, done, success or
 * failure) to the listener and does nothing when the listener is null.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.FirebaseCloudMessagingRegistrationResponse;
import com.peltania.logic.models.post.FirebaseCloudMessagingRegistrationPost;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class RegisterCloudMessagingInfoObserver extends BaseObserver<FirebaseCloudMessagingRegistrationResponse> {
    private final UserInterfaceCallback<FirebaseCloudMessagingRegistrationResponse> listener;

    /**
     * The registration post is sent unchanged; this class reads none of its fields.
     */
    public RegisterCloudMessagingInfoObserver(FirebaseCloudMessagingRegistrationPost fcmReg, UserInterfaceCallback<FirebaseCloudMessagingRegistrationResponse> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().registerCloudMessagingInfo(fcmReg));
        this.listener = listener;
    }


    @Override
    protected void onObservableStart() {
        if (listener != null) {
            listener.onLoadStart();
        }
    }

    @Override
    protected void onObservableDone() {
        if (listener != null) {
            listener.onLoadDone();
        }
    }

    @Override
    protected void onObservableSuccess(FirebaseCloudMessagingRegistrationResponse firebaseCloudMessagingRegistrationResponse) {
        if (listener != null) {
            listener.onSuccess(firebaseCloudMessagingRegistrationResponse);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
