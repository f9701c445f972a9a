/*
 * Loads the current user and the user's allowed options in two sequential blocking requests and
 * emits them together as UserData. Only the PUT action of the options response is kept. Null is
 * passed whenever the response, its actions or that entry is missing. An IOException from either
 * call propagates out of subscribe, so nothing is emitted and the stream errors instead. Listener
 * hooks forward to an optional callback.
 */
package com.peltania.logic.observers.sequentially;

import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.UserOptionsResponse;
import com.peltania.logic.models.local.UserData;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;

public class GetUserDataObserver extends BaseObserver<UserData> {

    private final UserInterfaceCallback<UserData> listener;

    public GetUserDataObserver(final UserInterfaceCallback<UserData> listener) {
        super(getObservable());
        this.listener = listener;
    }

    private static Observable<UserData> getObservable() {
        return Observable.create(new ObservableOnSubscribe<UserData>() {
            @Override
            public void subscribe(ObservableEmitter<UserData> emitter) throws IOException {
                // The second request starts only after this one returns. A non-successful response
                // gives a null body here, which is passed to UserData as is.
                final FootbarUser footbarUser = NetworkManager.getInstance().getNetworkOkocha().getUserAsCall().execute().body();
                final UserOptionsResponse userOptionsResponse = NetworkManager.getInstance().getNetworkOkocha().getUserOptionsAsCall().execute().body();
                emitter.onNext(new UserData(footbarUser, userOptionsResponse != null && userOptionsResponse.getActions() != null && userOptionsResponse.getActions().getPUT() != null ? userOptionsResponse.getActions().getPUT() : null));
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
    protected void onObservableSuccess(UserData userData) {
        if (listener != null)
            listener.onSuccess(userData);
    }

    @Override
    protected void onObservableFailed(Throwable throwable) {
        if (listener != null)
            listener.onFailure(throwable);
    }
}
