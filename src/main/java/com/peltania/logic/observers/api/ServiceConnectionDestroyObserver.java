/*
 * Deletes a service connection identified by its URL and tells an optional UI callback how the
 * request went. Because the result type is Void, success carries no data, and the listener learns
 * of it only because onSuccess is called. Start, done, success and failure are forwarded when the
 * listener is set.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class ServiceConnectionDestroyObserver extends BaseObserver<Void> {

    private final UserInterfaceCallback<Void> listener;

    public ServiceConnectionDestroyObserver(String serviceConnectionUrl, UserInterfaceCallback<Void> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().destroyServiceConnnection(serviceConnectionUrl));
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

    /**
     * A Void argument has no instance to hold, so the listener should treat it as null and not
     * read it.
     */
    @Override
    protected void onObservableSuccess(Void aVoid) {
        if (listener != null) {
            listener.onSuccess(aVoid);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
