package com.peltania.logic.server.obs;

import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import retrofit2.Response;

/**
 * Deletes the session with the given id; the callback receives the response, which has no body
 * (a Single of Void can never succeed, as RxJava emits no null), and a refusal arrives as an HttpException.
 */
public class SessionDeleteObs extends BaseObs<Response<Void>> {

    public SessionDeleteObs(int sessionId, BaseObsCallback<Response<Void>> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().sessionDelete(sessionId)
                .map(BaseObs::successful)).build(), callback);
    }
}
