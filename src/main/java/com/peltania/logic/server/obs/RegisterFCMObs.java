/*
 * Sends cloud messaging registration info to registerCloudMessagingInfo on the Okocha client. The
 * same FCMRegistrationResponse type serves as both the request body and the result, which BaseObs
 * receives unmapped.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.FCMRegistrationResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class RegisterFCMObs extends BaseObs<FCMRegistrationResponse> {

    public RegisterFCMObs(FCMRegistrationResponse message, BaseObsCallback<FCMRegistrationResponse> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().registerCloudMessagingInfo(message)).build(), callback);
    }
}
