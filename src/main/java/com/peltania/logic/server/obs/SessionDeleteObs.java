package com.peltania.logic.server.obs;

import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

/**
 * Deletes the session with the given id; no body comes back.
 */
public class SessionDeleteObs extends BaseObs<Void> {

    public SessionDeleteObs(int sessionId, BaseObsCallback<Void> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().sessionDelete(sessionId)).build(), callback);
    }
}
