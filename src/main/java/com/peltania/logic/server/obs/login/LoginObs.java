/*
 * Signs in with an email body, then loads the signed-in user and that user's options, storing each
 * in DataManager before the callback gets the user. The calls run one after another through
 * flatMap: login, token saved, a 500 ms pause, user fetch, user saved, options fetch, options
 * saved. A failure at any step ends the chain and skips the later steps, but anything already
 * stored stays stored.
 */
package com.peltania.logic.server.obs.login;

import android.annotation.SuppressLint;

import com.peltania.data.DataManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.LoginResponse;
import com.peltania.logic.models.UserOptionsResponse;
import com.peltania.logic.models.post.LoginPostEmail;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.TimeUnit;

/**
 * Suppresses the lint warning about ignored Rx return values.
 */
@SuppressLint("CheckResult")
public class LoginObs extends BaseObs<FootbarUser> {

    public LoginObs(LoginPostEmail body, BaseObsCallback<FootbarUser> callback) {
        super(new BaseObsParams.Builder<>(
                NetworkManager.getInstance().getNetworkOkocha().loginEmail(body)
                .flatMap((LoginResponse response) -> {
                    // The token is stored before the pause, so it is already set when the getUser
                    // request is made.
                    DataManager.getInstance().setToken(response.getKey());
                    return Single.just(response)
                            .delay(500, TimeUnit.MILLISECONDS)
                            .flatMap((LoginResponse response2) -> NetworkManager.getInstance().getNetworkOkocha().getUser());
                })
                .flatMap((FootbarUser user) -> {
                    DataManager.getInstance().setUser(user);
                    return NetworkManager.getInstance().getNetworkOkocha().getUserOptions()
                            .map((UserOptionsResponse response) -> {
                                // A null response or null actions stores null options; the chain
                                // still emits the user, not the options.
                                DataManager.getInstance().setOptions(response != null && response.getActions() != null ? response.getActions().getPut() : null);
                                return user;
                            });
                })
        ).build(), callback);
    }

}
