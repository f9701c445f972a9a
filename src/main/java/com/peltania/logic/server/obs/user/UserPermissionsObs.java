/*
 * Requests the user's permissions through getPermissions and hands the response to the callback
 * unchanged. Nothing is written to DataManager, so callers must keep the result themselves if they
 * need it.
 */
package com.peltania.logic.server.obs.user;

import com.peltania.logic.models.UserPermissionsResponse;
import com.peltania.logic.models.post.FollowCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class UserPermissionsObs extends BaseObs<UserPermissionsResponse> {

    public UserPermissionsObs(FollowCreate body, BaseObsCallback<UserPermissionsResponse> callback) {
        super(new BaseObsParams.Builder<>(
                NetworkManager.getInstance().getNetworkOkocha().getPermissions()
        ).build(), callback);
    }

}
