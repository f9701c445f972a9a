/*
 * Cancels a game by sending its id together with the game itself, and reports a Success to the
 * callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Game;
import com.peltania.logic.models.Success;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GameCancelObs extends BaseObs<Success> {

    public GameCancelObs(Game game, final BaseObsCallback<Success> callback) {
        // A null game or a null id sends id 0; otherwise the id is converted with intValue().
        super(new BaseObsParams.Builder<Success>(
                NetworkManager.getInstance().getNetworkFabinhoApi().gameCancel(game != null && game.getId() != null ? game.getId().intValue() : 0, game)).build(), callback);
    }
}
