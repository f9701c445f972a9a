/*
 * Requests comparison lookup data for a follower by user id via lookupComparisonFollower. The
 * LookupComparisonResponse, a type shared with the game and player lookups, goes to the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.LookupComparisonResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetLookUpFollowerObs extends BaseObs<LookupComparisonResponse> {

    public GetLookUpFollowerObs(int userId, final BaseObsCallback<LookupComparisonResponse> callback) {
        super(new BaseObsParams.Builder<LookupComparisonResponse>(
                NetworkManager.getInstance().getNetworkOkocha().lookupComparisonFollower(userId)).build(), callback);
    }
}
