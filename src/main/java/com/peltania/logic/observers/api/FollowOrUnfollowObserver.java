/*
 * Toggles the follow state of a profile. If ProfileDetails reports it as followed, an unfollow
 * request goes out, otherwise a follow request, and the result reaches the optional listener
 * through the BaseObserver hooks.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.bus.AppBusProvider;
import com.peltania.logic.models.ProfileDetails;
import com.peltania.logic.models.local.UserFollowed;
import com.peltania.logic.models.local.UserUnFollowed;
import com.peltania.logic.models.post.FollowCreate;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import io.reactivex.Observable;

public class FollowOrUnfollowObserver extends BaseObserver<FollowCreate> {
    private final UserInterfaceCallback<FollowCreate> listener;

    public FollowOrUnfollowObserver(ProfileDetails details, UserInterfaceCallback<FollowCreate> listener) {
        super(getPreparedAction(details));
        this.listener = listener;
    }

    /**
     * Static because it runs inside the super() call, before any field is assigned. The matching
     * bus event is posted here, at construction and ahead of the request. For example, a followed
     * profile yields UserUnFollowed plus followDelete, and an unfollowed one yields UserFollowed
     * plus followAdd.
     */
    private static Observable<FollowCreate> getPreparedAction(ProfileDetails details) {
        // Only the followee is filled in on the request body, taken from the profile's user.
        FollowCreate followCreate = new FollowCreate();
        followCreate.setFollowee(details.getUser());
        AppBusProvider.getInstance().postObject(details.IsFollowed() ? new UserUnFollowed(details.getId(), details.getUser()) : new UserFollowed(details.getId(), details.getUser()));
        return details.IsFollowed() ? NetworkManager.getInstance().getNetworkOkocha().followDelete(followCreate) : NetworkManager.getInstance().getNetworkOkocha().followAdd(followCreate);
    }

    @Override
    protected void onObservableStart() {
        // Each hook skips a null listener, so the toggle still happens without any UI feedback.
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
