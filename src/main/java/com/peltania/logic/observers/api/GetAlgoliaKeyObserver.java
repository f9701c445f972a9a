/*
 * Requests an AlgoliaResponse from getAlgoliaKey on the getNetworkOkocha client. It hands start,
 * done, success or failure to an optional listener through the BaseObserver hooks.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.AlgoliaResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetAlgoliaKeyObserver extends BaseObserver<AlgoliaResponse> {
    private final UserInterfaceCallback<AlgoliaResponse> listener;

    public GetAlgoliaKeyObserver(UserInterfaceCallback<AlgoliaResponse> listener) {
        // The observable is obtained from the network singleton while constructing, and nothing
        // subscribes until a startObserver call.
        super(NetworkManager.getInstance().getNetworkOkocha().getAlgoliaKey());
        this.listener = listener;
    }

    @Override
    protected void onObservableStart() {
        // Every hook is a no-op when the listener is null.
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
    protected void onObservableSuccess(AlgoliaResponse obj) {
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
