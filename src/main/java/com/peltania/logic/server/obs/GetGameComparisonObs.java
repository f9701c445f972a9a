/*
 * Requests a game comparison keyed on a market string and passes the SessionResponse to the
 * callback. The market value is forwarded to gameComparison unchanged.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.SessionResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetGameComparisonObs extends BaseObs<SessionResponse> {

    public GetGameComparisonObs(final String market, final BaseObsCallback<SessionResponse> callback) {
        super(new BaseObsParams.Builder<SessionResponse>(
                NetworkManager.getInstance().getNetworkOkocha().gameComparison(market)).build(), callback);
    }
}
