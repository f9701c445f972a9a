/*
 * Loads one user's ProfileDetails by building its own observable around a blocking Retrofit call,
 * getProfileDetailsByUserIdAsCall, instead of using a ready-made observable. The constructor
 * passes that observable to BaseObserver. The overridden hooks relay start, done, success and
 * failure to a UserInterfaceCallback. The observable emits a single ProfileDetails, so no
 * unpacking happens in the success hook.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.ProfileDetails;
import com.peltania.logic.models.ProfileDetailsResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;

import retrofit2.Response;

public class GetProfileDetailsByUserIdObserver extends BaseObserver<ProfileDetails> {

    /**
     * Optional receiver of the four events; a null listener makes every hook a no-op.
     */
    private final UserInterfaceCallback<ProfileDetails> listener;

    public GetProfileDetailsByUserIdObserver(int userId, UserInterfaceCallback<ProfileDetails> listener) {
        super(getObservable(userId));
        this.listener = listener;
    }

    /**
     * Static so that it can be called inside the super(...) argument before any instance field
     * exists; userId is captured for each subscription.
     */
    private static Observable<ProfileDetails> getObservable(final int userId) {
        return Observable.create(new ObservableOnSubscribe<ProfileDetails>() {
            @Override
            public void subscribe(ObservableEmitter<ProfileDetails> emitter) throws IOException {
                // execute() runs the request synchronously on whichever thread subscribes. An
                // IOException it throws escapes subscribe, and Observable.create turns it into an
                // error signal.
                Response<ProfileDetailsResponse> response =
                        NetworkManager.getInstance().getNetworkOkocha().getProfileDetailsByUserIdAsCall(userId).execute();
                // Retrofit gives a null body for a response that has no body, for example an
                // unsuccessful status; in that case null is emitted. Otherwise the first element
                // of getResults() is emitted.
                emitter.onNext(response.body() != null ? response.body().getResults().get(0) : null);
            }
        });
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
    protected void onObservableSuccess(ProfileDetails profileDetailsResponse) {
        if (listener != null)
            listener.onSuccess(profileDetailsResponse);
    }

    @Override
    protected void onObservableFailed(Throwable throwable) {
        if (listener != null)
            listener.onFailure(throwable);
    }
}
