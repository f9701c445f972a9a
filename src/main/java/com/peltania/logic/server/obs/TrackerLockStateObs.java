/*
 * Asks trackerLockState on the Okocha client for the lock state, taking no arguments, and reduces
 * the returned result list to one TrackerLock before the callback sees it.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.TrackerLock;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class TrackerLockStateObs extends BaseObs<TrackerLock> {

    public TrackerLockStateObs(BaseObsCallback<TrackerLock> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().trackerLockState().map(response -> {
            // With no usable results, a new default TrackerLock stands in. Otherwise element 0 is
            // returned and any further entries are dropped.
            if (response == null || response.getResults() == null || response.getResults().isEmpty()) {
                return new TrackerLock();
            }
            return response.getResults().get(0);
        })).build(), callback);
    }
}
