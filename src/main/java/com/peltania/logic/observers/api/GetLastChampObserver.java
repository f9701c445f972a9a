/*
 * Requests getNetworkOkocha().getLastChamp, which takes no arguments, and relays the overridden
 * BaseObserver hooks to a UserInterfaceCallback. The success hook passes the LastChampResponse to
 * the listener unchanged, with no unpacking or empty-case handling.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.LastChampResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetLastChampObserver extends BaseObserver<LastChampResponse> {

    /**
     * Optional receiver of start, done, success and failure events; when null, results are dropped
     * silently.
     */
    private final UserInterfaceCallback<LastChampResponse> listener;

    public GetLastChampObserver(UserInterfaceCallback<LastChampResponse> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().getLastChamp());
        this.listener = listener;
    }

    @Override
    protected void onObservableStart() {
        if (listener != null)
            listener.onLoadStart();
    }

    @Override
    protected void onObservableDone() {
        if (listener != null)
            listener.onLoadDone();
    }

    @Override
    protected void onObservableSuccess(LastChampResponse lastChampResponse) {
        if (listener != null)
            listener.onSuccess(lastChampResponse);
    }

    @Override
    protected void onObservableFailed(Throwable throwable) {
        if (listener != null)
            listener.onFailure(throwable);

    }
}
