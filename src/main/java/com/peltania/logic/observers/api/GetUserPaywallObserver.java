/*
 * Loads the user's paywall data and relays the outcome to a UI callback. The getUserPaywall
 * observable is passed to BaseObserver in the constructor. Every overridden hook forwards one
 * lifecycle event to the listener, skipping the call when no listener was given.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.UserPaywallResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetUserPaywallObserver extends BaseObserver<UserPaywallResponse> {
    private final UserInterfaceCallback<UserPaywallResponse> listener;

    public GetUserPaywallObserver(UserInterfaceCallback<UserPaywallResponse> mListener) {
        super(NetworkManager.getInstance().getNetworkOkocha().getUserPaywall());
        listener = mListener;
    }

    @Override
    protected void onObservableStart() {
        if (listener != null) listener.onLoadStart();
    }

    @Override
    protected void onObservableDone() {
        if (listener != null) listener.onLoadDone();
    }

    @Override
    protected void onObservableSuccess(UserPaywallResponse userPaywallResponse) {
        // The response is handed over as received, including null if that is what arrives.
        if (listener != null) listener.onSuccess(userPaywallResponse);
    }

    @Override
    protected void onObservableFailed(Throwable exception) {
        if (listener != null) listener.onFailure(exception);
    }
}
