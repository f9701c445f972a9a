/*
 * Requests getNetworkOkocha().getMissingInterviewList, which takes no arguments, and relays the
 * overridden BaseObserver hooks to a UserInterfaceCallback. Unlike the list-based observers, the
 * success hook forwards the whole InterviewMissingListResponse rather than extracting its items.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.InterviewMissingListResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetMissingItwListObserver extends BaseObserver<InterviewMissingListResponse> {

    /**
     * Null is allowed; each hook checks it before calling, so a null listener only suppresses the
     * events.
     */
    private final UserInterfaceCallback<InterviewMissingListResponse> listener;

    public GetMissingItwListObserver(UserInterfaceCallback<InterviewMissingListResponse> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().getMissingInterviewList());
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
    protected void onObservableSuccess(InterviewMissingListResponse response) {
        if (listener != null)
            listener.onSuccess(response);
    }

    @Override
    protected void onObservableFailed(Throwable throwable) {
        if (listener != null)
            listener.onFailure(throwable);
    }
}
