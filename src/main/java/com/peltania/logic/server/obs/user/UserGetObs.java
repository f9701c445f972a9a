/*
 * Fetches the current user and hands it straight to the callback; unlike the login and update
 * calls, it does not write the user into DataManager.
 */
package com.peltania.logic.server.obs.user;

import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class UserGetObs extends BaseObs<FootbarUser> {

    public UserGetObs(BaseObsCallback<FootbarUser> callback) {
        super(new BaseObsParams.Builder<>(
                NetworkManager.getInstance().getNetworkOkocha().getUser()
        ).build(), callback);
    }

}
