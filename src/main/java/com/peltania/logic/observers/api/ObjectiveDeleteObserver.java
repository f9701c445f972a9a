/*
 * Deletes an objective on the server, reports the result to an optional UI callback and announces
 * the deletion on the default EventBus. The request is addressed by the objective's id and also
 * carries the whole objective as its body. On success the listener is called first and then an
 * ObjectiveDeletedEvent is posted, so EventBus subscribers are notified even when no listener was
 * given.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.Objective;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import org.greenrobot.eventbus.EventBus;

public class ObjectiveDeleteObserver extends BaseObserver<Objective> {

    private final UserInterfaceCallback<Objective> listener;

    public ObjectiveDeleteObserver(Objective objective, UserInterfaceCallback<Objective> listener) {
        // A null objective throws NullPointerException here, before any request is built.
        super(NetworkManager.getInstance().getNetworkOkocha().objectiveDelete(objective.getId(), objective));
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
    protected void onObservableSuccess(Objective objective) {
        if (listener != null) {
            listener.onSuccess(objective);
        }
        EventBus.getDefault().post(new ObjectiveDeletedEvent(objective));
    }

    @Override
    protected void onObservableFailed(Throwable e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }

    /**
     * Carries the objective emitted by the delete request, not the instance passed to the
     * constructor.
     */
    public static class ObjectiveDeletedEvent {
        public final Objective objective;

        public ObjectiveDeletedEvent(Objective objective) {
            this.objective = objective;
        }
    }
}
