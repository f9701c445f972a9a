/*
 * Retrieves the list of connectable services from the getNetworkOkocha client. The
 * ConnectableServiceResponse, any error, and start and done notices are forwarded to an optional
 * listener through the BaseObserver hooks.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.ConnectableServiceResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetConnectableServiceObserver extends BaseObserver<ConnectableServiceResponse> {
    private final UserInterfaceCallback<ConnectableServiceResponse> listener;

    public GetConnectableServiceObserver(UserInterfaceCallback<ConnectableServiceResponse> listener) {
        // Takes no arguments, so every instance issues the same request once started.
        super(NetworkManager.getInstance().getNetworkOkocha().getConnectableServices());
        this.listener = listener;
    }

    @Override
    protected void onObservableStart() {
        // Each hook checks for a null listener and otherwise does nothing.
        if (this.listener != null) {
            this.listener.onLoadStart();
        }
    }

    @Override
    protected void onObservableDone() {
        if (this.listener != null) {
            this.listener.onLoadDone();
        }
    }

    @Override
    protected void onObservableSuccess(ConnectableServiceResponse obj) {
        if (this.listener != null) {
            this.listener.onSuccess(obj);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (this.listener != null) {
            this.listener.onFailure(e);
        }
    }
}
