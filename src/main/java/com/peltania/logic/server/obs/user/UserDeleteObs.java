package com.peltania.logic.server.obs.user;

import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import retrofit2.Response;

public class UserDeleteObs extends BaseObs<Response<Void>> {

    /**
     * Emits no user data; success passes on the response, which has no body, and a refusal arrives
     * as an HttpException.
     */
    public UserDeleteObs(int id, BaseObsCallback<Response<Void>> callback) {
        super(new BaseObsParams.Builder<>(
                NetworkManager.getInstance().getNetworkOkocha().userDelete(id)
                        .map(BaseObs::successful)
        ).build(), callback);
    }

}
