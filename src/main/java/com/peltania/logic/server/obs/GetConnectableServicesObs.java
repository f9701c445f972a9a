/*
 * Fetches a ConnectableServiceResponse with the no-argument getConnectableServices call and hands
 * it unchanged to the callback. No mapping step sits between the network result and what the
 * callback sees.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.ConnectableServiceResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetConnectableServicesObs extends BaseObs<ConnectableServiceResponse> {

    public GetConnectableServicesObs(final BaseObsCallback<ConnectableServiceResponse> callback) {
        super(new BaseObsParams.Builder<ConnectableServiceResponse>(
                NetworkManager.getInstance().getNetworkOkocha().getConnectableServices()).build(), callback);
    }
}
