/*
 * Requests comparison lookup data for a player by user id via lookupComparisonPlayer. The
 * LookupComparisonResponse, shared with the follower and game lookups, goes to the callback
 * unchanged.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.LookupComparisonResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetLookUpPlayerObs extends BaseObs<LookupComparisonResponse> {

    public GetLookUpPlayerObs(int userId, final BaseObsCallback<LookupComparisonResponse> callback) {
        super(new BaseObsParams.Builder<LookupComparisonResponse>(
                NetworkManager.getInstance().getNetworkOkocha().lookupComparisonPlayer(userId)).build(), callback);
    }
}
