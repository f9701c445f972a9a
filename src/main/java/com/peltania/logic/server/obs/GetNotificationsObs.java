/*
 * Fetches notifications through getNotifications with the argument fixed at 1, so every instance
 * makes the same request, and passes the NotificationsResponse to the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.NotificationsResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetNotificationsObs extends BaseObs<NotificationsResponse> {

    public GetNotificationsObs(final BaseObsCallback<NotificationsResponse> callback) {
        super(new BaseObsParams.Builder<NotificationsResponse>(
                NetworkManager.getInstance().getNetworkOkocha().getNotifications(1)).build(), callback);
    }
}
