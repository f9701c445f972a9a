/*
 * Builds the game-list request, filtered by the current flag, and hands that Single and the
 * callback to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Game;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Emits the coach games, only the current ones when current is true, and never null.
 */
public class GetGameListObs extends BaseObs<List<Game>> {

	/**
	 * The Single must be built by a static method, because nothing instance-level may run before
	 * super(...).
	 */
	public GetGameListObs(boolean current, BaseObsCallback<List<Game>> callback) {
		super(new BaseObsParams.Builder<>(getObservable(current)).build(), callback);
	}

	private static Single<List<Game>> getObservable(boolean current) {
		// map must not return null in RxJava 3. So a null response or null results becomes a fresh
		// empty ArrayList instead of an error.
		return NetworkManager.getInstance()
				.getNetworkFabinhoApi()
				.gameList(current)
				.map(response -> response != null && response.getResults() != null
						? response.getResults() : new ArrayList<Game>());
	}

}
