/*
 * Submits a PasswordChange body through the Okocha client and forwards the unmapped request with
 * the callback to BaseObs. The result type is the Success model.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Success;
import com.peltania.logic.models.post.PasswordChange;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class PasswordChangeObs extends BaseObs<Success> {

    public PasswordChangeObs(PasswordChange post, BaseObsCallback<Success> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().passwordChange(post)).build(), callback);
    }
}
