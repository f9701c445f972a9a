/*
 * Fetches the session-around list for one session id and hands it, with the caller's callback, to
 * the BaseObs machinery; a null response or null results are mapped to a new empty list.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.SessionAround;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Emits the players who played around a session, and never null.
 */
public class GetSessionAroundObs extends BaseObs<List<SessionAround>> {

	public GetSessionAroundObs(int sessionId, BaseObsCallback<List<SessionAround>> callback) {
		// getObservable is static because it is called inside the super(...) argument, where no
		// instance method may be used yet.
		super(new BaseObsParams.Builder<>(getObservable(sessionId)).build(), callback);
	}

	private static Single<List<SessionAround>> getObservable(int sessionId) {
		return NetworkManager.getInstance()
				.getNetworkOkocha()
				.sessionAround(sessionId)
				.map(response -> response != null && response.getResults() != null
						? response.getResults() : new ArrayList<SessionAround>());
	}

}
