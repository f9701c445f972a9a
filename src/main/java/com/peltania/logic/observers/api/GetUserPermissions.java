/*
 * Fetches the user's permissions and reports the result to a UI callback. The constructor hands
 * the getPermissions observable to BaseObserver. The four hooks each forward one lifecycle event
 * to the listener, so the caller learns when loading starts, ends, succeeds or fails.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.UserPermissionsResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetUserPermissions extends BaseObserver<UserPermissionsResponse> {

    /**
     * Optional; a null value silences every callback.
     */
    private final UserInterfaceCallback<UserPermissionsResponse> listener;

    public GetUserPermissions(UserInterfaceCallback<UserPermissionsResponse> mListener) {
        super(NetworkManager.getInstance().getNetworkOkocha().getPermissions());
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
    protected void onObservableSuccess(UserPermissionsResponse userPermissionsResponse) {
        if (listener != null) listener.onSuccess(userPermissionsResponse);
    }

    @Override
    protected void onObservableFailed(Throwable exception) {
        if (listener != null) listener.onFailure(exception);
    }
}
