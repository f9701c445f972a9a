/*
 * Looks up a licence by its string and reduces the UserLicenceKeyResponse to a single
 * UserLicenceKey for the callback. ActivateLicenceObs returns this same type after activation.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.UserLicenceKey;
import com.peltania.logic.models.UserLicenceKeyResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.functions.Function;

public class GetLicenceKeyObs extends BaseObs<UserLicenceKey> {

    public GetLicenceKeyObs(String licence, final BaseObsCallback<UserLicenceKey> callback) {
        super(new BaseObsParams.Builder<UserLicenceKey>(
                NetworkManager.getInstance().getNetworkOkocha().getLicenceKey(licence)
                        .map(new Function<UserLicenceKeyResponse, UserLicenceKey>() {

                            @Override
                            public UserLicenceKey apply(@NonNull UserLicenceKeyResponse model) throws Exception {
                                // The first result wins: results [k1, k2] yield k1.
                                if (model != null && model.getResults() != null && !model.getResults().isEmpty()) {
                                    return model.getResults().get(0);
                                }
                                // A null response, or null or empty results, yields a new empty
                                // UserLicenceKey rather than null, which map in RxJava 3 does not
                                // accept.
                                return new UserLicenceKey();
                            }
                        })).build(), callback);
    }
}
