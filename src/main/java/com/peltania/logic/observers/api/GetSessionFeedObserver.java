/*
 * Loads the session feed, which takes no parameters, and relays the load to a UI callback.
 * BaseObserver gets the observable from getSessionFeed. Start, done, success and failure events
 * are each forwarded to the listener, and every forward is skipped when the listener is null, so
 * the request still runs without one.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.SessionFeedResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetSessionFeedObserver extends BaseObserver<SessionFeedResponse> {
    private final UserInterfaceCallback<SessionFeedResponse> listener;

    public GetSessionFeedObserver(UserInterfaceCallback<SessionFeedResponse> mListener) {
        super(NetworkManager.getInstance().getNetworkOkocha().getSessionFeed());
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
    protected void onObservableSuccess(SessionFeedResponse sessionFeedResponse) {
        if (listener != null) listener.onSuccess(sessionFeedResponse);
    }

    @Override
    protected void onObservableFailed(Throwable exception) {
        if (listener != null) listener.onFailure(exception);
    }
}
