/*
 * Requests the average comparison for a session id and delivers a SessionResponse to the callback.
 * GetGameComparisonObs returns the same type for a market string.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.SessionResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetGameComparisonAverageObs extends BaseObs<SessionResponse> {

    public GetGameComparisonAverageObs(final int sessionId, final BaseObsCallback<SessionResponse> callback) {
        super(new BaseObsParams.Builder<SessionResponse>(
                NetworkManager.getInstance().getNetworkOkocha().gameComparisonAverage(sessionId)).build(), callback);
    }
}
