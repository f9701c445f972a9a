/*
 * Looks up the lock for one tracker and reduces the returned result list to a single TrackerLock
 * for the callback. The MAC address is passed to the API as its decimal string.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.TrackerLock;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class TrackerLockInfoObs extends BaseObs<TrackerLock> {

    public TrackerLockInfoObs(long trackerMacAddress, BaseObsCallback<TrackerLock> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().trackerLockInfo(String.valueOf(trackerMacAddress)).map(response -> {
                    // A null response, null results or an empty list yields a new default
                    // TrackerLock, so the callback gets an object either way. If there are two
                    // results, only the first is kept.
                    if (response == null || response.getResults() == null || response.getResults().isEmpty()) {
                        return new TrackerLock();
                    }
                    return response.getResults().get(0);
                })).build(), callback);
    }
}
