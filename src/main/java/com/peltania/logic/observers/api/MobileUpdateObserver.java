/*
 * Sends a MobileUpdateBody to the server and reports the resulting MobileUpdateResponse to an
 * optional UI callback. Unlike most observers here, it builds the request on the
 * getNetworkPraulogApi client rather than getNetworkOkocha. Each overridden hook forwards one
 * stage (start, done, success or failure) to the listener.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.MobileUpdateResponse;
import com.peltania.logic.models.post.MobileUpdateBody;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class MobileUpdateObserver extends BaseObserver<MobileUpdateResponse> {
    /**
     * Null is accepted; each hook then skips the callback.
     */
    private final UserInterfaceCallback<MobileUpdateResponse> listener;

    public MobileUpdateObserver(MobileUpdateBody app, UserInterfaceCallback<MobileUpdateResponse> listener) {
        super(NetworkManager.getInstance().getNetworkPraulogApi().mobileUpdate(app));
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
    protected void onObservableSuccess(MobileUpdateResponse mobileUpdateResponse) {
        if (listener != null) {
            listener.onSuccess(mobileUpdateResponse);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
