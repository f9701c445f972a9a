/*
 * Uploads a profile picture as a single multipart part and caches the user the server returns.
 */
package com.peltania.logic.server.obs.user;

import com.peltania.data.DataManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserUpdatePicObs extends BaseObs<FootbarUser> {

    public UserUpdatePicObs(File file, BaseObsCallback<FootbarUser> callback) {
        super(new BaseObsParams.Builder<>(
                NetworkManager.getInstance().getNetworkOkocha().userUpdatePicture(MultipartBody.Part.createFormData("profile_pic", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file)))
                .map(response -> {
                    // Only a successful upload replaces the cached user; on failure the callback
                    // gets the error and the cache is unchanged.
                    DataManager.getInstance().setUser(response);
                    return response;
                })
        ).build(), callback);
    }

}
