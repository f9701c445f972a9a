/*
 * Removes a tracker lock by sending the TrackerLock to trackerLockDestroy on the Okocha client.
 * The unmapped TrackerLock response goes to BaseObs with the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.TrackerLock;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class TrackerLockDestroyObs extends BaseObs<TrackerLock> {

    public TrackerLockDestroyObs(TrackerLock trackerLock, BaseObsCallback<TrackerLock> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().trackerLockDestroy(trackerLock)).build(), callback);
    }
}
