/*
 * Fetches record possibilities for an id through getNetworkOkocha().getRecordPosibilities and
 * hands them to a UserInterfaceCallback as a list. The constructor builds the request observable
 * and passes it to BaseObserver. The overridden hooks forward start, done, success and failure to
 * the listener. The success hook copies the response results into a fresh list.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.RecordPossibilitiesResponse;
import com.peltania.logic.models.RecordPossibility;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import java.util.ArrayList;
import java.util.List;

public class GetRecordPossibilitiesObserver extends BaseObserver<RecordPossibilitiesResponse> {

    /**
     * Receiver of all four events; a null value turns each hook into a no-op and discards the
     * list.
     */
    private final UserInterfaceCallback<List<RecordPossibility>> listener;

    public GetRecordPossibilitiesObserver
            (int id, UserInterfaceCallback<List<RecordPossibility>> listener) {
        // The id goes straight to getRecordPosibilities; that method name is spelled this way on
        // the network interface, and a call with the corrected spelling would not compile.
        super(NetworkManager.getInstance().getNetworkOkocha().getRecordPosibilities(id));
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
    protected void onObservableSuccess(RecordPossibilitiesResponse recordPossibilitiesResponse) {
        List<RecordPossibility> recordPossibilities = new ArrayList<>();
        // A null response, null results or an empty results list all lead to an empty list; for
        // example, a response with zero entries reaches onSuccess as an empty ArrayList, never as
        // null.
        if (recordPossibilitiesResponse != null
                && recordPossibilitiesResponse.getResults() != null
                && !recordPossibilitiesResponse.getResults().isEmpty()) {
            recordPossibilities.addAll(recordPossibilitiesResponse.getResults());
        }
        if (listener != null)
            listener.onSuccess(recordPossibilities);
    }

    @Override
    protected void onObservableFailed(Throwable throwable) {
        if (listener != null)
            listener.onFailure(throwable);
    }
}
