/*
 * Loads the list of seasons with a blocking call wrapped in an RxJava observable, then relays the
 * result to a UI callback. Unlike the other observers, the request is a Call executed inside
 * subscribe rather than an observable returned by the network layer. getObservable turns a
 * non-successful HTTP status into an exception, and getSeasons normalises the body so success
 * always delivers a non-null list. The hooks then forward events to the listener as in the sibling
 * classes.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.Season;
import com.peltania.logic.models.SeasonsResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetSeasonsObserver extends BaseObserver<List<Season>> {
    private final UserInterfaceCallback<List<Season>> listener;

    public GetSeasonsObserver(UserInterfaceCallback<List<Season>> mListener) {
        super(getObservable());
        listener = mListener;
    }

    /**
     * Static because it runs inside the super call, before any instance field exists.
     */
    private static Observable<List<Season>> getObservable() {
        return Observable.create(new ObservableOnSubscribe<List<Season>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Season>> e) throws IOException {
                Call<SeasonsResponse> call = NetworkManager.getInstance().getNetworkOkocha().getSeasonsCall(1);
                // execute() blocks the thread that subscribes, so the threading chosen by whoever
                // subscribes decides where the network wait happens.
                Response<SeasonsResponse> response = call.execute();
                if (!response.isSuccessful()) {
                    // Exceptions thrown from subscribe are routed by Observable.create to the
                    // error path; for example a 404 reply becomes an IOException with message
                    // "HTTP 404".
                    throw new IOException("HTTP " + response.code());
                }
                e.onNext(getSeasons(response.body()));
            }
        });
    }

    /**
     * A null body, null results or an empty results list all yield a new empty ArrayList, so
     * callers never receive null.
     */
    private static List<Season> getSeasons(SeasonsResponse response) {
        if (response != null && response.getResults() != null && !response.getResults().isEmpty()) {
            return response.getResults();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    protected void onObservableStart() {
        if (listener != null) listener.onLoadStart();
    }

    @Override
    protected void onObservableDone() {
        if (listener != null) listener.onLoadDone();
    }

    @Override
    protected void onObservableSuccess(List<Season> seasons) {
        if (listener != null) listener.onSuccess(seasons);
    }

    @Override
    protected void onObservableFailed(Throwable exception) {
        if (listener != null) listener.onFailure(exception);
    }
}
