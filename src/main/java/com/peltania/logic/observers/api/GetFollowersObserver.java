/*
 * Fetches the followers of one user through getNetworkOkocha().getFollowers and hands them to a
 * UserInterfaceCallback as a plain list. The constructor builds the request observable and passes
 * it to BaseObserver. Each overridden hook forwards one event (load start, load done, success or
 * failure) to the listener. Only the success hook changes the data it receives.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.UserSocial;
import com.peltania.logic.models.UserSocialResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import java.util.ArrayList;
import java.util.List;

public class GetFollowersObserver extends BaseObserver<UserSocialResponse> {

    /**
     * Receives every callback; it may be null, and then each hook does nothing and the fetched
     * users are discarded.
     */
    private final UserInterfaceCallback<List<UserSocial>> listener;

    public GetFollowersObserver(int userId, UserInterfaceCallback<List<UserSocial>> listener) {
        // userId is sent with a fixed second argument of 1; other values cannot be requested
        // through this class.
        super(NetworkManager.getInstance().getNetworkOkocha().getFollowers(userId, 1));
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
    protected void onObservableSuccess(UserSocialResponse objectivesResponse) {
        List<UserSocial> users = new ArrayList<>();
        // A null response, null results or an empty results list all leave users empty, so the
        // listener is never handed null.
        if (objectivesResponse != null
                && objectivesResponse.getResults() != null
                && !objectivesResponse.getResults().isEmpty()) {
            users.addAll(objectivesResponse.getResults());
        }
        if (listener != null)
            listener.onSuccess(users);
    }

    @Override
    protected void onObservableFailed(Throwable throwable) {
        if (listener != null)
            listener.onFailure(throwable);
    }
}
