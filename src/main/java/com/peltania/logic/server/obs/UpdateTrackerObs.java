/*
 * Renames a tracker through updateTrackerName on the PraulogApi client. The MAC address is handed
 * on as a long, not converted to a string, together with the TrackerNamePost body. The TrackerName
 * response is passed to BaseObs unmapped.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.TrackerName;
import com.peltania.logic.models.post.TrackerNamePost;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class UpdateTrackerObs extends BaseObs<TrackerName> {

    public UpdateTrackerObs(long trackerMacAddress,
                            TrackerNamePost trackerNamePost,
                            BaseObsCallback<TrackerName> callback) {

        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkPraulogApi().updateTrackerName(trackerMacAddress, trackerNamePost)).build(), callback);
    }
}
