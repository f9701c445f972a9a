/*
 * Submits a password change and reports the server's Success result to an optional UI callback.
 * The constructor builds the request on the getNetworkOkocha client and passes it to BaseObserver.
 * The four overridden hooks relay start, done, success and failure to the listener, and each skips
 * the call when the listener is null.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.Success;
import com.peltania.logic.models.post.PasswordChangePost;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class PasswordChangeObserver extends BaseObserver<Success> {

    private final UserInterfaceCallback<Success> listener;

    /**
     * The post object goes into the request as is; no field is checked here.
     */
    public PasswordChangeObserver(PasswordChangePost passwordChangePost, UserInterfaceCallback<Success> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().passwordChange(passwordChangePost));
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
    protected void onObservableSuccess(Success success) {
        if (listener != null) {
            listener.onSuccess(success);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
