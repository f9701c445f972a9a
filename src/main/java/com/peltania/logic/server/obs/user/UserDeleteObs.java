package com.peltania.logic.server.obs.user;

import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class UserDeleteObs extends BaseObs<Void> {

    /**
     * Emits no user data; only success or failure reaches the callback.
     */
    public UserDeleteObs(int id, BaseObsCallback<Void> callback) {
        super(new BaseObsParams.Builder<>(
                NetworkManager.getInstance().getNetworkOkocha().userDelete(id)
        ).build(), callback);
    }

}
