/*
 * Builds the objectives request for the given state string and hands that Single and the callback
 * to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Objective;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Emits the objectives in a state, and never null.
 */
public class GetObjectivesObs extends BaseObs<List<Objective>> {

	/**
	 * The static getObservable supplies the Single, as Java allows no instance calls before
	 * super(...).
	 */
	public GetObjectivesObs(String state, BaseObsCallback<List<Objective>> callback) {
		super(new BaseObsParams.Builder<>(getObservable(state)).build(), callback);
	}

	private static Single<List<Objective>> getObservable(String state) {
		// A null response or null results yields a new empty ArrayList, because a null from map is
		// an error in RxJava 3.
		return NetworkManager.getInstance()
				.getNetworkOkocha()
				.getObjectives(state)
				.map(response -> response != null && response.getResults() != null
						? response.getResults() : new ArrayList<Objective>());
	}

}
