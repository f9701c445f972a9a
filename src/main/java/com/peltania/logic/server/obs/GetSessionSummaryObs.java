/*
 * Fetches the summary of one session and emits its first SessionSummary, passing the resulting
 * Single with the callback to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.SessionSummary;
import com.peltania.logic.models.SessionSummaryResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.NoSuchElementException;

public class GetSessionSummaryObs extends BaseObs<SessionSummary> {
	
	public GetSessionSummaryObs(int sessionId, BaseObsCallback<SessionSummary> callback) {
		super(new BaseObsParams.Builder<>(
						NetworkManager.getInstance()
								.getNetworkOkocha()
								.gameSummary(sessionId)
								.flatMap(sessionSummaryResponse -> {
									List<SessionSummary> results = sessionSummaryResponse.getResults();
									// flatMap is used rather than map so that a null or empty
									// results list can become an error. The Single then fails with
									// NoSuchElementException instead of emitting an empty summary.
									if (results != null && !results.isEmpty()) {
										return Single.just(results.get(0));
									} else {
										return Single.error(new NoSuchElementException("Empty session summary results"));
									}
								})
				).build(),
				callback
		);
	}
	
}
