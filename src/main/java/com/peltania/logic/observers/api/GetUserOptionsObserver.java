/*
 * Loads the user's options and relays the outcome to a UI callback. The constructor takes the
 * getUserOptions observable and gives it to BaseObserver. Each overridden hook forwards a single
 * event to the listener when it is not null.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.UserOptionsResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetUserOptionsObserver extends BaseObserver<UserOptionsResponse> {
    private final UserInterfaceCallback<UserOptionsResponse> listener;

    public GetUserOptionsObserver(UserInterfaceCallback<UserOptionsResponse> mListener) {
        super(NetworkManager.getInstance().getNetworkOkocha().getUserOptions());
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
    protected void onObservableSuccess(UserOptionsResponse UserOptionsResponse) {
        if (listener != null) listener.onSuccess(UserOptionsResponse);
    }

    @Override
    protected void onObservableFailed(Throwable exception) {
        if (listener != null) listener.onFailure(exception);
    }
}
