/*
 * Fetches a LastChampResponse with the no-argument getLastChamp call and passes it to the callback
 * unchanged. The request observable is built when the object is constructed.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.LastChampResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetLastChampObs extends BaseObs<LastChampResponse> {

    public GetLastChampObs(final BaseObsCallback<LastChampResponse> callback) {
        super(new BaseObsParams.Builder<LastChampResponse>(
                NetworkManager.getInstance().getNetworkOkocha().getLastChamp()).build(), callback);
    }
}
