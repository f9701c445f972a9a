/*
 * Requests progress details through getNetworkOkocha().getProgressDetails and relays the
 * overridden BaseObserver hooks to a UserInterfaceCallback. The success hook forwards the
 * ProgressDetailsResponse unchanged.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.ProgressDetailsResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetProgressDetailsObserver extends BaseObserver<ProgressDetailsResponse> {

    /**
     * Null is allowed; each hook checks it before calling.
     */
    private final UserInterfaceCallback<ProgressDetailsResponse> listener;

    public GetProgressDetailsObserver(String category, String name, int compareTo,
                                      UserInterfaceCallback<ProgressDetailsResponse> listener) {
        // The argument order differs from the constructor's: compareTo goes first, then category
        // and name. Keep this order if either signature changes.
        super(NetworkManager.getInstance().getNetworkOkocha().getProgressDetails(compareTo, category, name));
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
    protected void onObservableSuccess(ProgressDetailsResponse response) {
        if (listener != null)
            listener.onSuccess(response);
    }

    @Override
    protected void onObservableFailed(Throwable throwable) {
        if (listener != null)
            listener.onFailure(throwable);
    }
}
