/*
 * Fetches notifications through getNetworkOkocha().getNotifications and hands them to a
 * UserInterfaceCallback as a list. The constructor builds the request observable and passes it to
 * BaseObserver. The overridden hooks forward start, done, success and failure to the listener. The
 * success hook copies the response results into a fresh list.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.Notification;
import com.peltania.logic.models.NotificationsResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import java.util.ArrayList;
import java.util.List;

public class GetNotificationsObserver extends BaseObserver<NotificationsResponse> {

    /**
     * Optional callback target; each hook checks it for null before calling, so a null listener
     * drops the notifications.
     */
    private final UserInterfaceCallback<List<Notification>> listener;

    public GetNotificationsObserver(UserInterfaceCallback<List<Notification>> listener) {
        // The only argument is the constant 1; callers cannot pass any other value.
        super(NetworkManager.getInstance().getNetworkOkocha().getNotifications(1));
        this.listener = listener;
    }

    @Override
    protected void onObservableStart() {
        if (listener != null)
            listener.onLoadStart();
    }

    @Override
    protected void onObservableDone() {
        if (listener != null)
            listener.onLoadDone();
    }

    @Override
    protected void onObservableSuccess(NotificationsResponse notificationsResponse) {
        List<Notification> events = new ArrayList<>();
        // A null response, null results or an empty list all produce an empty events list, so
        // onSuccess always receives a non-null list.
        if (notificationsResponse != null
                && notificationsResponse.getResults() != null
                && !notificationsResponse.getResults().isEmpty()) {
            events.addAll(notificationsResponse.getResults());
        }
        if (listener != null)
            listener.onSuccess(events);
    }

    @Override
    protected void onObservableFailed(Throwable throwable) {
        if (listener != null)
            listener.onFailure(throwable);
    }
}
