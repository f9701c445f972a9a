/*
 * Posts a MobileUpdate through the PraulogApi client from NetworkManager and hands the unmapped
 * request, wrapped in built BaseObsParams, to BaseObs with the callback. Because nothing is
 * mapped, the callback's type is the raw MobileUpdateResponse.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.MobileUpdate;
import com.peltania.logic.models.MobileUpdateResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class MobileUpdateObs extends BaseObs<MobileUpdateResponse> {

    public MobileUpdateObs(MobileUpdate mobileUpdate, BaseObsCallback<MobileUpdateResponse> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkPraulogApi().mobileUpdate(mobileUpdate)).build(), callback);
    }
}
