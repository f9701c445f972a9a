/*
 * Fetches profile details for a seasonId through the observable
 * getNetworkOkocha().getProfileDetails. The observable type, ProfileDetailsResponse, differs from
 * the listener type, ProfileDetails, so the success hook converts one to the other. The other
 * overridden BaseObserver hooks relay start, done and failure unchanged.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.ProfileDetails;
import com.peltania.logic.models.ProfileDetailsResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetProfileObserver extends BaseObserver<ProfileDetailsResponse> {

    /**
     * Typed to a single ProfileDetails, not to the whole response; it may be null, and then every
     * hook does nothing.
     */
    private final UserInterfaceCallback<ProfileDetails> listener;

    public GetProfileObserver(String seasonId, UserInterfaceCallback<ProfileDetails> listener) {
        super(NetworkManager.getInstance().getNetworkOkocha().getProfileDetails(seasonId));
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
    protected void onObservableSuccess(ProfileDetailsResponse profileDetailsResponse) {
        ProfileDetails profile = null;
        // The first result is chosen when results exist; a null response, null results or an empty
        // list leave profile null, and that null is passed to onSuccess rather than reported as a
        // failure.
        if (profileDetailsResponse != null
                && profileDetailsResponse.getResults() != null
                && !profileDetailsResponse.getResults().isEmpty()) {
            profile = profileDetailsResponse.getResults().get(0);
        }
        if (listener != null)
            listener.onSuccess(profile);
    }

    @Override
    protected void onObservableFailed(Throwable throwable) {
        if (listener != null)
            listener.onFailure(throwable);
    }
}
