/*
 * Fetches the users that a given user follows via getFollowing, with the second argument fixed at
 * 1, and hands the UserSocialResponse to the callback unchanged.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.UserSocialResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetFollowingObs extends BaseObs<UserSocialResponse> {

    public GetFollowingObs(int userId, final BaseObsCallback<UserSocialResponse> callback) {
        super(new BaseObsParams.Builder<UserSocialResponse>(
                NetworkManager.getInstance().getNetworkOkocha().getFollowing(userId, 1)).build(), callback);
    }
}
