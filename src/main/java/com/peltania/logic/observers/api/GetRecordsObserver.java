/*
 * Fetches one page of records filtered by a tag and reports the load to a UI callback. The
 * constructor builds the request observable from the page number and tag and hands it to
 * BaseObserver. Each overridden hook then forwards one event to the listener, so the listener sees
 * whichever lifecycle calls the base class makes.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.RecordsResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetRecordsObserver extends BaseObserver<RecordsResponse> {
    /**
     * May be null; every hook checks it, so a null listener makes the whole load run without
     * notifying anyone.
     */
    private final UserInterfaceCallback<RecordsResponse> listener;

    public GetRecordsObserver(int pageNum, String tag, UserInterfaceCallback<RecordsResponse> mListener) {
        super(NetworkManager.getInstance().getNetworkOkocha().getRecords(pageNum, tag));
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
    protected void onObservableSuccess(RecordsResponse recordsResponse) {
        if (listener != null) listener.onSuccess(recordsResponse);
    }

    @Override
    protected void onObservableFailed(Throwable exception) {
        if (listener != null) listener.onFailure(exception);
    }
}
