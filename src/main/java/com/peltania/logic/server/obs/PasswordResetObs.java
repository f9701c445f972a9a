/*
 * Requests a password reset by sending the PasswordReset body to passwordReset on the Okocha
 * client. The response reaches BaseObs unmapped, typed as PasswordResetResponse, together with the
 * caller's callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.PasswordResetResponse;
import com.peltania.logic.models.post.PasswordReset;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class PasswordResetObs extends BaseObs<PasswordResetResponse> {

    public PasswordResetObs(PasswordReset passwordReset, BaseObsCallback<PasswordResetResponse> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().passwordReset(passwordReset)).build(), callback);
    }
}
