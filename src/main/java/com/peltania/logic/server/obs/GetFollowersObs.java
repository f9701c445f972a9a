/*
 * Fetches the followers of a user through getFollowers and passes the UserSocialResponse to the
 * callback. The second argument is fixed at 1, so only userId varies between calls.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.UserSocialResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetFollowersObs extends BaseObs<UserSocialResponse> {

    public GetFollowersObs(int userId, final BaseObsCallback<UserSocialResponse> callback) {
        super(new BaseObsParams.Builder<UserSocialResponse>(
                NetworkManager.getInstance().getNetworkOkocha().getFollowers(userId, 1)).build(), callback);
    }
}
