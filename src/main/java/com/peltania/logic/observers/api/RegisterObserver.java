/*
 * Registers a new account and hands the raw RegisterResponse to an optional UI callback. Unlike
 * RegisterAndLoginObserver, which sends the same register request first, it does no login
 * afterwards and does not update GlobalUser. The four hooks relay start, done, success and failure
 * to the listener when it is non-null.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.RegisterResponse;
import com.peltania.logic.models.post.RegisterPost;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class RegisterObserver extends BaseObserver<RegisterResponse> {
    /**
     * Null is accepted; every hook then skips the call.
     */
    private final UserInterfaceCallback<RegisterResponse> listener;

    public RegisterObserver(RegisterPost registerPost, UserInterfaceCallback<RegisterResponse> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().register(registerPost));
        this.listener = listener;
    }


    @Override
    protected void onObservableStart() {
        if (listener != null) {
            listener.onLoadStart();
        }
    }

    @Override
    protected void onObservableDone() {
        if (listener != null) {
            listener.onLoadDone();
        }
    }

    @Override
    protected void onObservableSuccess(RegisterResponse registerResponse) {
        if (listener != null) {
            listener.onSuccess(registerResponse);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
