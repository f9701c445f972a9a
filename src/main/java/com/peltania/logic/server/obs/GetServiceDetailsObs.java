/*
 * Requests service details for the given client id from the getNetworkOkocha() client and hands
 * the ClientApplicationResponse unchanged, with the callback, to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.ClientApplicationResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetServiceDetailsObs extends BaseObs<ClientApplicationResponse> {
    
    public GetServiceDetailsObs(String clientId, BaseObsCallback<ClientApplicationResponse> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().getServiceDetails(clientId))
                .build(), callback);
    }
}
