/*
 * Requests one page of reports and relays the load lifecycle to a UI callback. BaseObserver
 * receives the observable built from the page number. The overridden hooks pass start, done,
 * result and error straight through to the listener, doing nothing when it is null.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.ReportsResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetReportsObserver extends BaseObserver<ReportsResponse> {
    private final UserInterfaceCallback<ReportsResponse> listener;

    /**
     * pageNum is forwarded as given; no range check or default is applied here.
     */
    public GetReportsObserver(int pageNum, UserInterfaceCallback<ReportsResponse> mListener) {
        super(NetworkManager.getInstance().getNetworkOkocha().getReports(pageNum));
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
    protected void onObservableSuccess(ReportsResponse reportsResponse) {
        if (listener != null) listener.onSuccess(reportsResponse);
    }

    @Override
    protected void onObservableFailed(Throwable exception) {
        if (listener != null) listener.onFailure(exception);
    }
}
