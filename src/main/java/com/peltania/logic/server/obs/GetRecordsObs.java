/*
 * Builds the records request for a user and game type, then hands that Single and the callback to
 * BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Record;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Emits the records of a user for a game type, and never null.
 */
public class GetRecordsObs extends BaseObs<List<Record>> {

	/**
	 * Both arguments go to a static helper, since Java permits no instance calls before
	 * super(...).
	 */
	public GetRecordsObs(int userId, String gameType, BaseObsCallback<List<Record>> callback) {
		super(new BaseObsParams.Builder<>(getObservable(userId, gameType)).build(), callback);
	}

	private static Single<List<Record>> getObservable(int userId, String gameType) {
		// A null response or null results maps to a new empty ArrayList, because RxJava 3 turns a
		// null from map into an error.
		return NetworkManager.getInstance()
				.getNetworkOkocha()
				.getRecords(userId, gameType)
				.map(response -> response != null && response.getResults() != null
						? response.getResults() : new ArrayList<Record>());
	}

}
