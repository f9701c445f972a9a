/*
 * Creates a service connection from the ServiceCreate body through createServiceConnection on the
 * Okocha client. No map step is applied, so the callback's type is ServiceCreateResponse exactly
 * as the API call declares it.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.ServiceCreateResponse;
import com.peltania.logic.models.post.ServiceCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class ServiceCreateObs extends BaseObs<ServiceCreateResponse> {

    public ServiceCreateObs(ServiceCreate serviceCreate, BaseObsCallback<ServiceCreateResponse> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().createServiceConnection(serviceCreate)).build(), callback);
    }
}
