/*
 * Updates a game by sending a GameUpdate together with its own id, and returns the result to the
 * callback as a GameUpdate.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.post.GameUpdate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GameUpdateObs extends BaseObs<GameUpdate> {

    public GameUpdateObs(GameUpdate gameUpdate, final BaseObsCallback<GameUpdate> callback) {
        // When gameUpdate is null, the id sent is 0 and the body is null.
        super(new BaseObsParams.Builder<GameUpdate>(
                NetworkManager.getInstance().getNetworkFabinhoApi().gameUpdate(gameUpdate != null ? gameUpdate.getId() : 0, gameUpdate)).build(), callback);
    }
}
