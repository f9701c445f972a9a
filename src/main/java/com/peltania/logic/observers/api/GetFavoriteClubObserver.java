/*
 * Fetches the favorite club for a numeric id. It reports load start, load done and the
 * FavoriteClubResponse or error to an optional listener via the BaseObserver hooks.
 */
package com.peltania.logic.observers.api;

import com.peltania.logic.models.FavoriteClubResponse;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

public class GetFavoriteClubObserver extends BaseObserver<FavoriteClubResponse> {
    private final UserInterfaceCallback<FavoriteClubResponse> listener;

    public GetFavoriteClubObserver(int id, UserInterfaceCallback<FavoriteClubResponse> listener) {
        // This is the only observer here that uses the getNetworkMasiaApi client rather than
        // getNetworkOkocha.
        super(NetworkManager.getInstance().getNetworkMasiaApi().getFavoriteClub(id));
        this.listener = listener;
    }

    @Override
    protected void onObservableStart() {
        // The hooks skip a null listener, leaving the request to finish unseen.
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
    protected void onObservableSuccess(FavoriteClubResponse obj) {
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
