/*
 * Updates the user paywall through updateUserPaywall on the Okocha client, with trackerId as the
 * path argument and the UserPaywall as the body. The result reaches BaseObs unmapped.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.UserPaywall;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class UpdatePaywallObs extends BaseObs<UserPaywall> {

    public UpdatePaywallObs(int trackerId, UserPaywall userPaywall, BaseObsCallback<UserPaywall> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().updateUserPaywall(trackerId, userPaywall)).build(), callback);
    }
}
