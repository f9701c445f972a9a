/*
 * Creates a service connection on the server and passes the ServiceConnectionCreateResponse to an
 * optional UI callback. The constructor builds the request with createServiceConnnection on the
 * getNetworkOkocha client and gives it to BaseObserver. Start, done, success and failure are
 * forwarded one to one, each guarded by a null check on the listener.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.ServiceConnectionCreateResponse;
import com.peltania.logic.models.post.ServiceConnectionCreatePost;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class ServiceConnectionCreateObserver extends BaseObserver<ServiceConnectionCreateResponse> {

    /**
     * Final and possibly null; a null listener turns every hook into a no-op.
     */
    private final UserInterfaceCallback<ServiceConnectionCreateResponse> listener;

    public ServiceConnectionCreateObserver(ServiceConnectionCreatePost createPost, UserInterfaceCallback<ServiceConnectionCreateResponse> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().createServiceConnnection(createPost));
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
    protected void onObservableSuccess(ServiceConnectionCreateResponse serviceConnectionCreateResponse) {
        if (listener != null) {
            listener.onSuccess(serviceConnectionCreateResponse);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
