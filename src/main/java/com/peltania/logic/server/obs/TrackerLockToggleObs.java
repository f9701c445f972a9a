/*
 * Sends the given TrackerLock to trackerLockToggle on the Okocha client and reduces the returned
 * result list to the single TrackerLock handed to the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.TrackerLock;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class TrackerLockToggleObs extends BaseObs<TrackerLock> {

    public TrackerLockToggleObs(TrackerLock trackerLock, BaseObsCallback<TrackerLock> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().trackerLockToggle(trackerLock).map(response -> {
                    // A null response, null results or an empty list gives a new default
                    // TrackerLock rather than a null. Otherwise only the first result is returned.
                    if (response == null || response.getResults() == null || response.getResults().isEmpty()) {
                        return new TrackerLock();
                    }
                    return response.getResults().get(0);
                })).build(), callback);
    }
}
