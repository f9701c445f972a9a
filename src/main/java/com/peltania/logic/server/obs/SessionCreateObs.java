/*
 * Creates a session by sending SessionCreate to sessionCreate on the CantonaApi client, not the
 * Okocha one. The SessionCreateResponse is passed unmapped to BaseObs together with the caller's
 * callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.SessionCreateResponse;
import com.peltania.logic.models.post.SessionCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class SessionCreateObs extends BaseObs<SessionCreateResponse> {

    public SessionCreateObs(SessionCreate sessionCreate, BaseObsCallback<SessionCreateResponse> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkCantonaApi().sessionCreate(sessionCreate)).build(), callback);
    }
}
