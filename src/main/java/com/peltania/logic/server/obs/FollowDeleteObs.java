/*
 * Removes a follow by posting a FollowCreate to followDelete. The same model type serves as both
 * the request body and the result given to the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.post.FollowCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class FollowDeleteObs extends BaseObs<FollowCreate> {

    public FollowDeleteObs(FollowCreate followDelete, final BaseObsCallback<FollowCreate> callback) {
        super(new BaseObsParams.Builder<FollowCreate>(
                NetworkManager.getInstance().getNetworkOkocha().followDelete(followDelete)).build(), callback);
    }
}
