/*
 * Requests progress session details through getNetworkOkocha().getProgressSessionDetails and
 * relays the overridden BaseObserver hooks to a UserInterfaceCallback. The success hook forwards
 * the ProgressSessionResponse unchanged.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.ProgressSessionResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetProgressSessionDetailsObserver extends BaseObserver<ProgressSessionResponse> {

    /**
     * Optional; when null, every hook does nothing and the response is dropped.
     */
    private final UserInterfaceCallback<ProgressSessionResponse> listener;

    public GetProgressSessionDetailsObserver(int sessionId, String category, String type,
                                             String name, String category2, UserInterfaceCallback<ProgressSessionResponse> listener) {
        // The five values go to the API in the same order as the constructor declares them, so
        // category and category2 are told apart only by position; swapping them at a call site
        // goes unnoticed by the compiler.
        super(NetworkManager.getInstance().getNetworkOkocha().getProgressSessionDetails(sessionId, category,
                type, name, category2));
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
    protected void onObservableSuccess(ProgressSessionResponse response) {
        if (listener != null)
            listener.onSuccess(response);
    }

    @Override
    protected void onObservableFailed(Throwable throwable) {
        if (listener != null)
            listener.onFailure(throwable);
    }
}
