/*
 * Fetches a ConnectedServicesResponse through getNetworkOkocha().getConnectedServices, which takes
 * no arguments, and hands it to the callback unchanged. No mapping step sits between the request
 * and BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.ConnectedServicesResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetConnectedServicesObs extends BaseObs<ConnectedServicesResponse> {

    public GetConnectedServicesObs(final BaseObsCallback<ConnectedServicesResponse> callback) {
        super(new BaseObsParams.Builder<ConnectedServicesResponse>(
                NetworkManager.getInstance().getNetworkOkocha().getConnectedServices()).build(), callback);
    }
}
