/*
 * Posts an AssociateBody to sessionAssociate on the FabinhoApi client rather than the Okocha
 * client. The Success-typed request is passed unmapped to BaseObs along with the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Success;
import com.peltania.logic.models.post.AssociateBody;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class SessionAssociateObs extends BaseObs<Success> {

    public SessionAssociateObs(AssociateBody body, BaseObsCallback<Success> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkFabinhoApi().sessionAssociate(body)).build(), callback);
    }
}
