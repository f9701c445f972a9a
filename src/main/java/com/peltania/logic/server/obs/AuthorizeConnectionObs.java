/*
 * Sends an authorize-connection request built from a client id and a body, and hands the
 * PostAuthorizeConnectionResponse to the callback through BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.AuthorizeConnectionPost;
import com.peltania.logic.models.PostAuthorizeConnectionResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class AuthorizeConnectionObs extends BaseObs<PostAuthorizeConnectionResponse> {

    /**
     * The request observable is built here, during construction, and passed to BaseObs inside the
     * params along with the callback.
     */
    public AuthorizeConnectionObs(String clientId, AuthorizeConnectionPost authorize, final BaseObsCallback<PostAuthorizeConnectionResponse> callback) {
        super(new BaseObsParams.Builder<PostAuthorizeConnectionResponse>(
                NetworkManager.getInstance().getNetworkOkocha().authorizeConnection(clientId, authorize)).build(), callback);
    }
}
