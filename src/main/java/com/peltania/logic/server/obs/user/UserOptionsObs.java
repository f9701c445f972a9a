/*
 * Fetches the user options, stores their put actions in DataManager, and passes the whole response
 * on to the callback.
 */
package com.peltania.logic.server.obs.user;

import android.annotation.SuppressLint;

import com.peltania.data.DataManager;
import com.peltania.logic.models.UserOptionsResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

@SuppressLint("CheckResult")
public class UserOptionsObs extends BaseObs<UserOptionsResponse> {

    public UserOptionsObs(BaseObsCallback<UserOptionsResponse> callback) {
        super(new BaseObsParams.Builder<>(
                NetworkManager.getInstance().getNetworkOkocha().getUserOptions()
                .map((UserOptionsResponse response) -> {
                    // A null response or null actions sets the stored options to null, while the
                    // callback still receives the response unchanged.
                    DataManager.getInstance().setOptions(response != null && response.getActions() != null ? response.getActions().getPut() : null);
                    return response;
                })
        ).build(), callback);
    }

}
