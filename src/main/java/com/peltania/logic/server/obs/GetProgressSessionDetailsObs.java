/*
 * Fetches progress session details for one user, filtered by time span, stop date, attribute and
 * game type. It reduces the response to a single ProgressSession and hands it, with the callback,
 * to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.ProgressSession;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetProgressSessionDetailsObs extends BaseObs<ProgressSession> {

    public GetProgressSessionDetailsObs(int userId, String timeSpan, String stopDate, String attribute, String gameType, BaseObsCallback<ProgressSession> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().
                getProgressSessionDetails(userId, timeSpan, stopDate, attribute, gameType).
                map(progressSessionResponse -> {
                    // Only the first result is used. A null or empty list yields a new, empty
                    // ProgressSession rather than an error.
                    if (progressSessionResponse.getResults() != null && !progressSessionResponse.getResults().isEmpty()){
                        return progressSessionResponse.getResults().get(0);
                    }
                    return new ProgressSession();
                })).build(), callback);
    }
}
