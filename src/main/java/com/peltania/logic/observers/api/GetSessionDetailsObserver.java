/*
 * Fetches the details of one session by id and hands the outcome to a UI callback. The constructor
 * builds the request observable and passes it to BaseObserver. Each hook forwards a single
 * lifecycle event to the listener, and every forward is skipped when no listener was supplied.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.SessionDetailsResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetSessionDetailsObserver extends BaseObserver<SessionDetailsResponse> {
    private final UserInterfaceCallback<SessionDetailsResponse> listener;

    /**
     * sessionId is passed to getSessionDetails without validation.
     */
    public GetSessionDetailsObserver(int sessionId, UserInterfaceCallback<SessionDetailsResponse> mListener) {
        super(NetworkManager.getInstance().getNetworkOkocha().getSessionDetails(sessionId));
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
    protected void onObservableSuccess(SessionDetailsResponse sessionDetailsResponse) {
        if (listener != null) listener.onSuccess(sessionDetailsResponse);
    }

    @Override
    protected void onObservableFailed(Throwable exception) {
        if (listener != null) listener.onFailure(exception);
    }
}
