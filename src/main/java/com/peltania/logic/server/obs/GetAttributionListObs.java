/*
 * Builds the attribution request through NetworkManager and hands that Single, with the callback,
 * to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Attribution;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Emits the tracker attributions of a coach game, and never null.
 */
public class GetAttributionListObs extends BaseObs<List<Attribution>> {

	/**
	 * Java forbids instance calls before super(...) returns, so the Single comes from a static
	 * helper.
	 */
	public GetAttributionListObs(int gameId, BaseObsCallback<List<Attribution>> callback) {
		super(new BaseObsParams.Builder<>(getObservable(gameId)).build(), callback);
	}

	private static Single<List<Attribution>> getObservable(int gameId) {
		// RxJava 3 treats a null returned from map as an error. So a null response or null results
		// becomes a new empty ArrayList, and the stream still succeeds.
		return NetworkManager.getInstance()
				.getNetworkFabinhoApi()
				.attributionList(gameId)
				.map(response -> response != null && response.getResults() != null
						? response.getResults() : new ArrayList<Attribution>());
	}

}
