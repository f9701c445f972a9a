/*
 * Posts a new objective to the server and hands the result back through an optional UI callback.
 * The same ObjectiveCreate type serves as both request body and response. The value passed to
 * onSuccess comes from the request's emission, not from the constructor argument. Start, done,
 * success and failure are forwarded unchanged.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.ObjectiveCreate;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class ObjectiveCreateObserver extends BaseObserver<ObjectiveCreate> {

    /**
     * May be null; the hooks then do nothing.
     */
    private final UserInterfaceCallback<ObjectiveCreate> listener;

    public ObjectiveCreateObserver(ObjectiveCreate objectiveCreate, UserInterfaceCallback<ObjectiveCreate> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().objectiveCreate(objectiveCreate));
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
    protected void onObservableSuccess(ObjectiveCreate objectiveCreate) {
        if (listener != null) {
            listener.onSuccess(objectiveCreate);
        }
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
