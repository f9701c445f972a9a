/*
 * Creates an objective by posting the given ObjectiveCreate through the Okocha client. The request
 * goes as-is into BaseObsParams, so the callback gets the response typed as ObjectiveCreate.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.ObjectiveCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class ObjectiveCreateObs extends BaseObs<ObjectiveCreate> {

    public ObjectiveCreateObs(ObjectiveCreate objectiveCreate, BaseObsCallback<ObjectiveCreate> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().objectiveCreate(objectiveCreate)).build(), callback);
    }
}
