/*
 * Fetches profile details for a user id through getProfileDetailsByUserId and passes the
 * ProfileDetailsResponse to the callback. GetProfileObs also has an int constructor, but that one
 * calls getProfileDetails instead.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.ProfileDetailsResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetProfileByUserIdObs extends BaseObs<ProfileDetailsResponse> {

    public GetProfileByUserIdObs(final int profileId, final BaseObsCallback<ProfileDetailsResponse> callback) {
        super(new BaseObsParams.Builder<ProfileDetailsResponse>(
                NetworkManager.getInstance().getNetworkOkocha().getProfileDetailsByUserId(profileId)).build(), callback);
    }
}
