/*
 * Adds a follow by posting a FollowCreate to getNetworkOkocha().followAdd. The callback is typed
 * to FollowCreate, the same type as the request body.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.post.FollowCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class FollowAddObs extends BaseObs<FollowCreate> {

    public FollowAddObs(FollowCreate followCreate, final BaseObsCallback<FollowCreate> callback) {
        super(new BaseObsParams.Builder<FollowCreate>(
                NetworkManager.getInstance().getNetworkOkocha().followAdd(followCreate)).build(), callback);
    }
}
