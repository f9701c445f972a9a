/*
 * Requests comparison lookup data keyed on a game id through lookupComparisonGame. The
 * LookupComparisonResponse, also used by the follower and player lookups, goes to the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.LookupComparisonResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetLookUpGameObs extends BaseObs<LookupComparisonResponse> {

    public GetLookUpGameObs(int gameId, final BaseObsCallback<LookupComparisonResponse> callback) {
        super(new BaseObsParams.Builder<LookupComparisonResponse>(
                NetworkManager.getInstance().getNetworkOkocha().lookupComparisonGame(gameId)).build(), callback);
    }
}
