/*
 * Creates a game by posting a GameCreate through getNetworkFabinhoApi().gameCreate. The callback
 * receives the result typed as GameCreate, the same type as the body.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.post.GameCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GameCreateObs extends BaseObs<GameCreate> {

    public GameCreateObs(GameCreate gameCreate, final BaseObsCallback<GameCreate> callback) {
        super(new BaseObsParams.Builder<GameCreate>(
                NetworkManager.getInstance().getNetworkFabinhoApi().gameCreate(gameCreate)).build(), callback);
    }
}
