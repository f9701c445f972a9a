/*
 * Refreshes the cached account state in one step. The user, the options, the app version record
 * for this Android build and the last tracker are requested together and stored in DataManager
 * only once all four succeed. The callback then receives just the user. If any request fails, zip
 * reports that error and none of the four values is stored.
 */
package com.peltania.logic.server.obs.user;

import android.annotation.SuppressLint;

import com.peltania.data.DataManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

@SuppressLint("CheckResult")
public class UserDataObs extends BaseObs<FootbarUser> {

    public UserDataObs(String currentVersion, BaseObsCallback<FootbarUser> callback) {
        super(new BaseObsParams.Builder<>(getObserver(currentVersion)).build(), callback);
    }

    /**
     * currentVersion is sent with the fixed platform string "android". subscribeOn makes the
     * subscription, and so the start of the four requests, happen on the io scheduler.
     */
    private static Single<FootbarUser> getObserver(String currentVersion) {
        return Single.zip(
                NetworkManager.getInstance().getNetworkOkocha().getUser(),
                NetworkManager.getInstance().getNetworkOkocha().getUserOptions(),
                NetworkManager.getInstance().getNetworkOkocha().getAppVersion("android", currentVersion),
                NetworkManager.getInstance().getNetworkOkocha().getLastTracker(),
                (user, response, response1, response2) -> {
                    DataManager.getInstance().setUser(user);
                    DataManager.getInstance()
                            .setOptions(response != null && response.getActions() != null ? response.getActions().getPut() : null);
                    // For app version and tracker, only the first entry of results is kept. A
                    // missing or empty list stores null; for example, results of size 0 gives
                    // setAppVersion(null).
                    DataManager.getInstance()
                            .setAppVersion(response1 != null && response1.getResults() != null && !response1.getResults().isEmpty() ? response1.getResults().get(0) : null);
                    DataManager.getInstance()
                            .setLastTracker(response2 != null && response2.getResults() != null && !response2.getResults().isEmpty() ? response2.getResults().get(0) : null);
                    return user;
                }).subscribeOn(Schedulers.io());
    }

}
