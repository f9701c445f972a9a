/*
 * Asks the server to update one notification, identified only by its numeric id, and passes the
 * returned Notification to an optional UI callback. The constructor builds the request and hands
 * it to BaseObserver. The four hooks relay start, done, success and failure to the listener.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.Notification;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class NotificationUpdateObserver extends BaseObserver<Notification> {
    /**
     * Null is allowed; every hook checks it before calling.
     */
    private final UserInterfaceCallback<Notification> listener;

    public NotificationUpdateObserver(int notificationId, UserInterfaceCallback<Notification> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().updateNotification(notificationId));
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
    protected void onObservableSuccess(Notification notification) {
        if (listener != null) {
            listener.onSuccess(notification);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
