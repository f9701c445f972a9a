/*
 * Deletes an objective, passing its id as the path argument and the whole object as the body to
 * objectiveDelete. A null objective throws before any request is built.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Objective;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class ObjectiveDeleteObs extends BaseObs<Objective> {

    public ObjectiveDeleteObs(Objective objective, BaseObsCallback<Objective> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().objectiveDelete(objective.getId(), objective)).build(), callback);
    }
}
