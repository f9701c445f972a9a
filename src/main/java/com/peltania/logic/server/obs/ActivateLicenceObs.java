/*
 * Activates a licence: the string is wrapped in a UserLicenceKey and posted, and the typed result
 * goes to the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.UserLicenceKey;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class ActivateLicenceObs extends BaseObs<UserLicenceKey> {

    public ActivateLicenceObs(String licence, final BaseObsCallback<UserLicenceKey> callback) {
        super(buildParams(licence), callback);
    }

    /**
     * This has to be static because it runs inside the super() call, before the instance exists.
     * Only the key field of the posted object is set.
     */
    private static BaseObsParams<UserLicenceKey> buildParams(String licence) {
        UserLicenceKey key = new UserLicenceKey();
        key.setKey(licence);
        return new BaseObsParams.Builder<UserLicenceKey>(NetworkManager.getInstance().getNetworkOkocha().activateLicenceKey(key)).build();
    }
}
