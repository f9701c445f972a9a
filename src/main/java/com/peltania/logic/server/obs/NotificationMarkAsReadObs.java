/*
 * Marks one notification by sending its id to updateNotification on the Okocha client. The
 * Notification-typed request goes unmapped into BaseObsParams and on to BaseObs with the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Notification;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class NotificationMarkAsReadObs extends BaseObs<Notification> {

    public NotificationMarkAsReadObs(int NotificationId, BaseObsCallback<Notification> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().updateNotification(NotificationId)).build(), callback);
    }
}
