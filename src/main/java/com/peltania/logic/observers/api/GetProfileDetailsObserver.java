/*
 * Loads a single ProfileDetails through the blocking Retrofit call getProfileDetailsAsCall. Two
 * constructors pick between an int profileId overload and a String seasonId overload of that call.
 * Each constructor passes its observable to BaseObserver, and the overridden hooks relay start,
 * done, success and failure to a UserInterfaceCallback. The only difference between the two paths
 * is the argument type, and Java overload resolution picks the path at compile time from the type
 * of the first argument.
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

public class GetProfileDetailsObserver extends BaseObserver<ProfileDetails> {

    /**
     * Shared by both constructors; it may be null, and then every hook does nothing.
     */
    private final UserInterfaceCallback<ProfileDetails> listener;

    /**
     * A String argument selects the seasonId variant of getObservable; passing an int literal
     * would select the profileId constructor instead.
     */
    public GetProfileDetailsObserver(String seasonId, UserInterfaceCallback<ProfileDetails> listener) {
        super(getObservable(seasonId));
        this.listener = listener;
    }

    /**
     * An int argument selects the profileId variant of getObservable and, through it, the int
     * overload of getProfileDetailsAsCall.
     */
    public GetProfileDetailsObserver(int profileId, UserInterfaceCallback<ProfileDetails> listener) {
        super(getObservable(profileId));
        this.listener = listener;
    }

    /**
     * Static because it runs inside super(...). On each subscription it performs a blocking
     * request on the subscribing thread.
     */
    private static Observable<ProfileDetails> getObservable(final int profileId) {
        return Observable.create(new ObservableOnSubscribe<ProfileDetails>() {
            @Override
            public void subscribe(ObservableEmitter<ProfileDetails> emitter) throws IOException {
                // An IOException thrown by execute() leaves subscribe, and Observable.create
                // reports it as an error.
                Response<ProfileDetailsResponse> response =
                        NetworkManager.getInstance().getNetworkOkocha().getProfileDetailsAsCall(profileId).execute();
                emitter.onNext(response.body() != null ? response.body().getResults().get(0) : null);
            }
        });
    }

    /**
     * Same steps as the int variant, but it forwards a String to the String overload of
     * getProfileDetailsAsCall.
     */
    private static Observable<ProfileDetails> getObservable(final String seasonId) {
        return Observable.create(new ObservableOnSubscribe<ProfileDetails>() {
            @Override
            public void subscribe(ObservableEmitter<ProfileDetails> emitter) throws IOException {
                Response<ProfileDetailsResponse> response =
                        NetworkManager.getInstance().getNetworkOkocha().getProfileDetailsAsCall(seasonId).execute();
                // Emits null when Retrofit gives no body; otherwise it emits the first element of
                // getResults().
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
