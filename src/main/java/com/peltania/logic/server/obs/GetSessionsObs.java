/*
 * Fetches the sessions for one season and emits them as a list, passing the Single with the
 * callback to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Session;
import com.peltania.logic.models.SessionResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

public class GetSessionsObs extends BaseObs<List<Session>> {
	
	public GetSessionsObs(String season, BaseObsCallback<List<Session>> callback) {
		super(new BaseObsParams.Builder<>(getObservable(season)).build(), callback);
	}
	
	private static Single<List<Session>> getObservable(String season) {
		return NetworkManager.getInstance()
				.getNetworkOkocha()
				.getSessions(season)
				.map(sessionResponse -> {
					// A null response or null results gives a new empty list, so a list is always
					// emitted. An empty results list is returned as it is.
					if (sessionResponse != null && sessionResponse.getResults() != null) {
						return sessionResponse.getResults();
					}
					return new ArrayList<Session>();
				});
	}
	
}
