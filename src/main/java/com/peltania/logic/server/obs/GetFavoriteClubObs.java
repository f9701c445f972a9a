/*
 * Requests the favorite club for a given type through getNetworkMasiaApi().getFavoriteClub and
 * passes the FavoriteClubResponse to the callback unchanged. The type value is forwarded as is,
 * with no checks.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.FavoriteClubResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetFavoriteClubObs extends BaseObs<FavoriteClubResponse> {

    public GetFavoriteClubObs(final int type, final BaseObsCallback<FavoriteClubResponse> callback) {
        super(new BaseObsParams.Builder<FavoriteClubResponse>(
                NetworkManager.getInstance().getNetworkMasiaApi().getFavoriteClub(type)).build(), callback);
    }
}
