/*
 * Requests a password reset and delivers the PasswordResetResponse to an optional UI callback. The
 * request is built once in the constructor from the given PasswordResetPost and handed to
 * BaseObserver. The listener field is final, so one observer always reports to the same callback.
 * Start, done, success and failure are each forwarded when that callback is non-null.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.PasswordResetResponse;
import com.peltania.logic.models.post.PasswordResetPost;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class PasswordResetObserver extends BaseObserver<PasswordResetResponse> {
    /**
     * Null disables all callbacks; the request is still built in the constructor.
     */
    private final UserInterfaceCallback<PasswordResetResponse> listener;

    public PasswordResetObserver(PasswordResetPost passwordResetPost, UserInterfaceCallback<PasswordResetResponse> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().passwordReset(passwordResetPost));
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
    protected void onObservableSuccess(PasswordResetResponse passwordResetResponse) {
        if (listener != null) {
            listener.onSuccess(passwordResetResponse);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
