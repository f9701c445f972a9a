/*
 * Fetches the current user and passes the result to a UI callback. The observable from getUser is
 * handed to BaseObserver, and the four hooks forward start, done, success and failure to the
 * listener. A null listener makes each hook a no-op.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetUserObserver extends BaseObserver<FootbarUser> {
    private final UserInterfaceCallback<FootbarUser> listener;

    public GetUserObserver(UserInterfaceCallback<FootbarUser> mListener) {
        super(NetworkManager.getInstance().getNetworkOkocha().getUser());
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
    protected void onObservableSuccess(FootbarUser footbarUser) {
        if (listener != null) listener.onSuccess(footbarUser);
    }

    @Override
    protected void onObservableFailed(Throwable exception) {
        if (listener != null) listener.onFailure(exception);
    }
}
