package com.peltania.logic.server.obs;

import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import retrofit2.Response;

/**
 * Destroys a service connection by name; the callback receives the response, which has no body
 * (a Single of Void can never succeed, as RxJava emits no null), and a refusal arrives as an HttpException.
 */
public class ServiceDestroyObs extends BaseObs<Response<Void>> {

    public ServiceDestroyObs(String serviceName, BaseObsCallback<Response<Void>> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().destroyServiceConnection(serviceName)
                .map(BaseObs::successful)).build(), callback);
    }
}
