/*
 * Sends the edited user to the server and caches the user the server returns, not the argument, in
 * DataManager; the callback then receives that same returned object.
 */
package com.peltania.logic.server.obs.user;

import com.peltania.data.DataManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class UserUpdateObs extends BaseObs<FootbarUser> {

    public UserUpdateObs(FootbarUser user, BaseObsCallback<FootbarUser> callback) {
        super(new BaseObsParams.Builder<>(
                NetworkManager.getInstance().getNetworkOkocha().userUpdate(user)
                .map(response -> {
                    // Runs only on success; a failed update leaves the cached user untouched.
                    DataManager.getInstance().setUser(response);
                    return response;
                })
        ).build(), callback);
    }

}
