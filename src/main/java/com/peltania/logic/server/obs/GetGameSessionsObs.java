/*
 * Builds the request for one game's sessions and passes that Single and the callback on to
 * BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.GameSession;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Emits the sessions of a coach game, and never null.
 */
public class GetGameSessionsObs extends BaseObs<List<GameSession>> {

	/**
	 * The static helper builds the Single, since instance methods are off limits before
	 * super(...).
	 */
	public GetGameSessionsObs(int gameId, BaseObsCallback<List<GameSession>> callback) {
		super(new BaseObsParams.Builder<>(getObservable(gameId)).build(), callback);
	}

	private static Single<List<GameSession>> getObservable(int gameId) {
		// A null response or null results maps to a new empty list, because RxJava 3 would turn a
		// null from map into an error.
		return NetworkManager.getInstance()
				.getNetworkFabinhoApi()
				.gameSessionList(gameId)
				.map(response -> response != null && response.getResults() != null
						? response.getResults() : new ArrayList<GameSession>());
	}

}
