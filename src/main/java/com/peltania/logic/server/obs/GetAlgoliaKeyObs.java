/*
 * Requests an AlgoliaResponse from getNetworkOkocha().getAlgoliaKey, which takes no arguments, and
 * passes it to the callback. The request observable is built when the object is constructed.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.AlgoliaResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetAlgoliaKeyObs extends BaseObs<AlgoliaResponse> {

    public GetAlgoliaKeyObs(final BaseObsCallback<AlgoliaResponse> callback) {
        super(new BaseObsParams.Builder<AlgoliaResponse>(
                NetworkManager.getInstance().getNetworkOkocha().getAlgoliaKey()).build(), callback);
    }
}
