/*
 * Fetches client application details by passing a client key to getServiceDetails on the
 * getNetworkOkocha client. The ClientApplicationResponse or error reaches an optional listener
 * through the BaseObserver hooks.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.ClientApplicationResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetClientApplicationObserver extends BaseObserver<ClientApplicationResponse> {
    private final UserInterfaceCallback<ClientApplicationResponse> listener;

    public GetClientApplicationObserver(String footbarClientKey, UserInterfaceCallback<ClientApplicationResponse> listener) {
        // The key is forwarded unchanged, and no request runs until startObserver subscribes.
        super(NetworkManager.getInstance().getNetworkOkocha().getServiceDetails(footbarClientKey));
        this.listener = listener;
    }

    @Override
    protected void onObservableStart() {
        // When the listener is null each hook does nothing, though the request still completes.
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
    protected void onObservableSuccess(ClientApplicationResponse obj) {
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
