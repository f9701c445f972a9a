/*
 * Registers a like from the given LikeToggle through registerLike on the Okocha client. The
 * LikeToggle-typed request is wrapped in BaseObsParams and given to BaseObs with the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.LikeToggle;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class PostSessionFeedLikeObs extends BaseObs<LikeToggle> {

    public PostSessionFeedLikeObs(LikeToggle likeToggle, BaseObsCallback<LikeToggle> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().registerLike(likeToggle)).build(), callback);
    }
}
