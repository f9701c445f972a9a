package com.peltania.logic.server.obs;

import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

/**
 * Destroys a service connection by name; the callback receives no body.
 */
public class ServiceDestroyObs extends BaseObs<Void> {

    public ServiceDestroyObs(String serviceName, BaseObsCallback<Void> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().destroyServiceConnection(serviceName)).build(), callback);
    }
}
