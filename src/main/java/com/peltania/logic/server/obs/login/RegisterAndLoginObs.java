/*
 * Creates an account, then signs in with the same email and password, and from there follows the
 * login steps: save the token, wait 500 ms, fetch and save the user, fetch and save the options.
 * The register result is dropped; only its success lets the login start. If login or a later step
 * fails, the callback receives that error even though the register call has already succeeded.
 */
package com.peltania.logic.server.obs.login;

import android.annotation.SuppressLint;

import com.peltania.data.DataManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.LoginResponse;
import com.peltania.logic.models.UserOptionsResponse;
import com.peltania.logic.models.post.LoginPostEmail;
import com.peltania.logic.models.post.RegisterPost;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.TimeUnit;

@SuppressLint("CheckResult")
public class RegisterAndLoginObs extends BaseObs<FootbarUser> {

    public RegisterAndLoginObs(RegisterPost body, BaseObsCallback<FootbarUser> callback) {
        super(new BaseObsParams.Builder<>(
                NetworkManager.getInstance().getNetworkOkocha().register(body)
                .flatMap(response -> {
                    // Login reuses the email and getPassword1 from the register body, so no
                    // separate credentials are passed in.
                    return NetworkManager.getInstance().getNetworkOkocha().loginEmail(new LoginPostEmail(body.getEmail(), body.getPassword1()));
                })
                .flatMap((LoginResponse response) -> {
                    DataManager.getInstance().setToken(response.getKey());
                    // The delay holds back getUser until half a second after the token is stored.
                    return Single.just(response)
                            .delay(500, TimeUnit.MILLISECONDS)
                            .flatMap((LoginResponse response2) -> NetworkManager.getInstance().getNetworkOkocha().getUser());
                })
                .flatMap((FootbarUser user) -> {
                    DataManager.getInstance().setUser(user);
                    return NetworkManager.getInstance().getNetworkOkocha().getUserOptions()
                            .map((UserOptionsResponse response) -> {
                                // With a null response or null actions, the stored options become
                                // null and the user is still emitted.
                                DataManager.getInstance().setOptions(response != null && response.getActions() != null ? response.getActions().getPut() : null);
                                return user;
                    });
                })
        ).build(), callback);
    }

}
