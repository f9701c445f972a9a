/*
 * Sends an unfollow request via followDelete on the getNetworkOkocha client. The start, done,
 * success and failure callbacks go to an optional UserInterfaceCallback through the BaseObserver
 * hooks.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.bus.AppBusProvider;
import com.peltania.logic.models.local.UserUnFollowed;
import com.peltania.logic.models.post.FollowCreate;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class FollowDeleteObserver extends BaseObserver<FollowCreate> {
    private final UserInterfaceCallback<FollowCreate> listener;

    public FollowDeleteObserver(FollowCreate followCreate, UserInterfaceCallback<FollowCreate> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().followDelete(followCreate));
        this.listener = listener;
        // UserUnFollowed is posted on the app bus during construction, ahead of any subscription,
        // whether or not the delete later succeeds.
        AppBusProvider.getInstance().postObject(new UserUnFollowed(followCreate.getFollowee(), followCreate.getFollowee()));
    }

    @Override
    protected void onObservableStart() {
        // A null listener turns all four hooks into no-ops, while the request itself still runs.
        if (this.listener != null) {
            this.listener.onLoadStart();
        }
    }

    @Override
    protected void onObservableDone() {
        if (this.listener != null) {
            this.listener.onLoadDone();
        }
    }

    @Override
    protected void onObservableSuccess(FollowCreate obj) {
        if (this.listener != null) {
            this.listener.onSuccess(obj);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (this.listener != null) {
            this.listener.onFailure(e);
        }
    }
}
