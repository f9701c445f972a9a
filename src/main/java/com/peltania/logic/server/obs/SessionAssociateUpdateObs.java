/*
 * Updates an associate through sessionAssociateUpdate on the FabinhoApi client. The path id comes
 * from the associateId argument, not from the Associate body, and the response reaches BaseObs
 * unmapped.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Associate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class SessionAssociateUpdateObs extends BaseObs<Associate> {

    public SessionAssociateUpdateObs(int associateId, Associate associate, BaseObsCallback<Associate> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkFabinhoApi().sessionAssociateUpdate(associateId, associate)).build(), callback);
    }
}
