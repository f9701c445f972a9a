/*
 * Sends a follow request for the given FollowCreate through the getNetworkOkocha client. It relays
 * load start, load done, success and failure to an optional UserInterfaceCallback via the
 * BaseObserver hooks.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.bus.AppBusProvider;
import com.peltania.logic.models.local.UserFollowed;
import com.peltania.logic.models.post.FollowCreate;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class FollowAddObserver extends BaseObserver<FollowCreate> {
    private final UserInterfaceCallback<FollowCreate> listener;

    public FollowAddObserver(FollowCreate followed, UserInterfaceCallback<FollowCreate> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().followAdd(followed));
        this.listener = listener;
        // The UserFollowed event goes to the app bus as soon as this object is built. That happens
        // before startObserver and whatever the request's later outcome.
        AppBusProvider.getInstance().postObject(new UserFollowed(followed.getFollowee(), followed.getFollowee()));
    }

    @Override
    protected void onObservableStart() {
        // With a null listener every hook does nothing, so the request still runs but its outcome
        // is dropped.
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
