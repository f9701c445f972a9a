/*
 * Loads the details of a single report by id and passes the outcome to a UI callback. The request
 * observable is built in the constructor and given to BaseObserver. The four hooks translate
 * base-class events into the listener's start, done, success and failure calls.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.ReportDetailsResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetReportDetailsObserver extends BaseObserver<ReportDetailsResponse> {
    private final UserInterfaceCallback<ReportDetailsResponse> listener;

    /**
     * Java requires the super call first, so the observable is created before the listener field
     * is assigned. The id goes to getReportDetails unchecked.
     */
    public GetReportDetailsObserver(int reportId, UserInterfaceCallback<ReportDetailsResponse> mListener) {
        super(NetworkManager.getInstance().getNetworkOkocha().getReportDetails(reportId));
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
    protected void onObservableSuccess(ReportDetailsResponse reportDetailsResponse) {
        if (listener != null) listener.onSuccess(reportDetailsResponse);
    }

    @Override
    protected void onObservableFailed(Throwable exception) {
        if (listener != null) listener.onFailure(exception);
    }
}
