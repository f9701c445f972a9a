/*
 * Retrieves the services already connected, using getConnectedServices on the getNetworkOkocha
 * client. The ConnectedServicesResponse or failure goes to an optional listener, along with load
 * start and done, through the BaseObserver hooks.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.ConnectedServicesResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetConnectedServicesObserver extends BaseObserver<ConnectedServicesResponse> {
    private final UserInterfaceCallback<ConnectedServicesResponse> listener;

    public GetConnectedServicesObserver(UserInterfaceCallback<ConnectedServicesResponse> listener) {
        // Built without parameters, so the request is the same for every instance and only runs
        // after startObserver.
        super(NetworkManager.getInstance().getNetworkOkocha().getConnectedServices());
        this.listener = listener;
    }

    @Override
    protected void onObservableStart() {
        // Null listener means each hook is skipped and the result is dropped.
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
    protected void onObservableSuccess(ConnectedServicesResponse obj) {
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
