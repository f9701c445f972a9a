/*
 * Creates a tracker lock by sending the TrackerLock to trackerLockCreate on the Okocha client. The
 * request is not mapped, so the callback's TrackerLock is the API's own response.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.TrackerLock;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class TrackerLockCreateObs extends BaseObs<TrackerLock> {

    public TrackerLockCreateObs(TrackerLock trackerLock, BaseObsCallback<TrackerLock> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().trackerLockCreate(trackerLock)).build(), callback);
    }
}
