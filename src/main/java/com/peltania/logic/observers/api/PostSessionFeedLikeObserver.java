/*
 * Sends a LikeToggle to the server through registerLike and relays the LikeToggle it returns to an
 * optional UI callback. The constructor builds the request for BaseObserver. The four hooks pass
 * start, done, success and failure to the listener.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.LikeToggle;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class PostSessionFeedLikeObserver extends BaseObserver<LikeToggle> {
    /**
     * Null is accepted; each hook then returns without making a call.
     */
    private final UserInterfaceCallback<LikeToggle> listener;

    public PostSessionFeedLikeObserver(LikeToggle likeToggle, UserInterfaceCallback<LikeToggle> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().registerLike(likeToggle));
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
    protected void onObservableSuccess(LikeToggle likeToggle) {
        if (listener != null) {
            listener.onSuccess(likeToggle);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
