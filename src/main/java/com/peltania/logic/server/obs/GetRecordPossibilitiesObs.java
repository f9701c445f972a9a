/*
 * Builds the request for a user's record possibilities and passes that Single, with the callback,
 * to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.RecordPossibility;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Emits the game types a user has records for, and never null.
 */
public class GetRecordPossibilitiesObs extends BaseObs<List<RecordPossibility>> {

	/**
	 * The Single comes from a static method, because instance methods cannot run before super(...)
	 * returns.
	 */
	public GetRecordPossibilitiesObs(int userId, BaseObsCallback<List<RecordPossibility>> callback) {
		super(new BaseObsParams.Builder<>(getObservable(userId)).build(), callback);
	}

	private static Single<List<RecordPossibility>> getObservable(int userId) {
		// RxJava 3 rejects a null from map. A null response or null results therefore becomes a
		// fresh empty ArrayList, and the stream still succeeds.
		return NetworkManager.getInstance()
				.getNetworkOkocha()
				.getRecordPossibilities(userId)
				.map(response -> response != null && response.getResults() != null
						? response.getResults() : new ArrayList<RecordPossibility>());
	}

}
