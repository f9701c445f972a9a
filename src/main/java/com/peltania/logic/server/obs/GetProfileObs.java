/*
 * Fetches profile details either by season string or by profile id. The constructor that is called
 * picks the getProfileDetails overload, and the ProfileDetailsResponse goes to the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.ProfileDetailsResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetProfileObs extends BaseObs<ProfileDetailsResponse> {

    /**
     * A null first argument selects this constructor, because an int parameter cannot take null.
     */
    public GetProfileObs(final String season, final BaseObsCallback<ProfileDetailsResponse> callback) {
        super(new BaseObsParams.Builder<ProfileDetailsResponse>(
                NetworkManager.getInstance().getNetworkOkocha().getProfileDetails(season)).build(), callback);
    }

    public GetProfileObs(final int profileId, final BaseObsCallback<ProfileDetailsResponse> callback) {
        super(new BaseObsParams.Builder<ProfileDetailsResponse>(
                NetworkManager.getInstance().getNetworkOkocha().getProfileDetails(profileId)).build(), callback);
    }
}
