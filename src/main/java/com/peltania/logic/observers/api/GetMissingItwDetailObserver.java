/*
 * Loads one record through getNetworkOkocha().getMissingInterviewDetail for a given interviewId
 * and relays the overridden BaseObserver hooks to a UserInterfaceCallback. The success hook hands
 * the InterviewMissingDetailResponse over unchanged, so the caller handles any unpacking.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.InterviewMissingDetailResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetMissingItwDetailObserver extends BaseObserver<InterviewMissingDetailResponse> {

    /**
     * May be null; each hook checks it before calling, so a missing listener only silences the
     * events.
     */
    private final UserInterfaceCallback<InterviewMissingDetailResponse> listener;

    public GetMissingItwDetailObserver(int interviewId, UserInterfaceCallback<InterviewMissingDetailResponse> listener) {
        // interviewId is passed straight through to the API call, with no validation.
        super(NetworkManager.getInstance().getNetworkOkocha().getMissingInterviewDetail(interviewId));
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
    protected void onObservableSuccess(InterviewMissingDetailResponse response) {
        if (listener != null)
            listener.onSuccess(response);
    }

    @Override
    protected void onObservableFailed(Throwable throwable) {
        if (listener != null)
            listener.onFailure(throwable);
    }
}
