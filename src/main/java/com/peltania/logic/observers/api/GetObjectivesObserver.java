/*
 * Fetches objectives for one seasonId through getNetworkOkocha().getObjectives and hands them to a
 * UserInterfaceCallback as a list. The constructor builds the request observable and passes it to
 * BaseObserver. The overridden hooks forward start, done, success and failure to the listener. The
 * success hook copies the response results into a fresh list.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.Objective;
import com.peltania.logic.models.ObjectivesResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import java.util.ArrayList;
import java.util.List;

public class GetObjectivesObserver extends BaseObserver<ObjectivesResponse> {

    /**
     * May be null; every hook checks it before calling, so a null listener simply discards the
     * objectives.
     */
    private final UserInterfaceCallback<List<Objective>> listener;

    public GetObjectivesObserver(String seasonId, UserInterfaceCallback<List<Objective>> listener) {
        // seasonId is a String and is passed to the API as is, without validation.
        super(NetworkManager.getInstance().getNetworkOkocha().getObjectives(seasonId));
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
    protected void onObservableSuccess(ObjectivesResponse objectivesResponse) {
        List<Objective> objectives = new ArrayList<>();
        // Each missing case (null response, null results, empty results) falls through to an empty
        // list, so the listener never receives null.
        if (objectivesResponse != null
                && objectivesResponse.getResults() != null
                && !objectivesResponse.getResults().isEmpty()) {
            objectives.addAll(objectivesResponse.getResults());
        }
        if (listener != null)
            listener.onSuccess(objectives);
    }

    @Override
    protected void onObservableFailed(Throwable throwable) {
        if (listener != null)
            listener.onFailure(throwable);
    }
}
