/*
 * Loads sessions for a tag and delivers them to the UI as a plain list. The base class is typed on
 * the whole SessionResponse, while the listener expects List<Session>, so onObservableSuccess
 * unwraps the results. Other hooks forward events unchanged.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.Session;
import com.peltania.logic.models.SessionResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import java.util.ArrayList;
import java.util.List;

public class GetSessionsObserver extends BaseObserver<SessionResponse> {
    /**
     * Typed on the list, not on SessionResponse, which is why success needs the unwrap step below.
     */
    private final UserInterfaceCallback<List<Session>> listener;

    public GetSessionsObserver(String tag, UserInterfaceCallback<List<Session>> mListener) {
        super(NetworkManager.getInstance().getNetworkOkocha().getSessions(tag));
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
    protected void onObservableSuccess(SessionResponse sessionResponse) {
        // Two fallbacks guarantee a non-null list: a null response gives an empty list here, and a
        // response whose getResults() is null gives an empty list on the next line.
        List<Session> sessions = sessionResponse != null ? sessionResponse.getResults() : new ArrayList<>();

        if (listener != null) listener.onSuccess(sessions != null ? sessions : new ArrayList<Session>());
    }

    @Override
    protected void onObservableFailed(Throwable exception) {
        if (listener != null) listener.onFailure(exception);
    }
}
