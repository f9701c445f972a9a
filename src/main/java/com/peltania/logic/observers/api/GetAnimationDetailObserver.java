/*
 * Loads the animation detail for one numeric id from the getNetworkOkocha client. It reports
 * progress and the AnimationDetailResponse or error to an optional listener via the BaseObserver
 * hooks.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.AnimationDetailResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetAnimationDetailObserver extends BaseObserver<AnimationDetailResponse> {
    private final UserInterfaceCallback<AnimationDetailResponse> listener;

    public GetAnimationDetailObserver(int id, UserInterfaceCallback<AnimationDetailResponse> listener) {
        // The id is passed straight to getAnimationDetail, and the work starts only once
        // startObserver subscribes.
        super(NetworkManager.getInstance().getNetworkOkocha().getAnimationDetail(id));
        this.listener = listener;
    }

    @Override
    protected void onObservableStart() {
        // A null listener makes each hook do nothing, so results are silently dropped.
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
    protected void onObservableSuccess(AnimationDetailResponse obj) {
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
