/*
 * Sends the SessionUpdate as the request body to sessionUpdate on the Okocha client, taking the
 * path id from that same object. The unmapped response goes to BaseObs with the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.post.SessionUpdate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class SessionUpdateObs extends BaseObs<SessionUpdate> {

    public SessionUpdateObs(SessionUpdate sessionHeaderUpdate, BaseObsCallback<SessionUpdate> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().sessionUpdate(sessionHeaderUpdate.getId(), sessionHeaderUpdate)).build(), callback);
    }
}
