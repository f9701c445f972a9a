/*
 * Fetches the list of trackers and relays the load to a UI callback. It differs from the sibling
 * observers only in its source: the observable comes from getNetworkPraulogApi().trakers() rather
 * than getNetworkOkocha(). The hooks forward each lifecycle event to the listener, skipping null.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.Tracker;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import java.util.List;

public class GetTrackersObserver extends BaseObserver<List<Tracker>> {
    private final UserInterfaceCallback<List<Tracker>> listener;

    public GetTrackersObserver(UserInterfaceCallback<List<Tracker>> mListener) {
        super(NetworkManager.getInstance().getNetworkPraulogApi().trakers());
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
    protected void onObservableSuccess(List<Tracker> trackers) {
        // The list is passed through as received; no null or empty substitution happens here.
        if (listener != null) listener.onSuccess(trackers);
    }

    @Override
    protected void onObservableFailed(Throwable exception) {
        if (listener != null) listener.onFailure(exception);
    }
}
