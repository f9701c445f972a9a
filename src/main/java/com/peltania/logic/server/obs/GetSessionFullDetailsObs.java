/*
 * Combines three requests for one session id (details, highlights and summary) into a single Data
 * result. Single.zip subscribes to all three and calls the combining function only after each has
 * succeeded, so one failure fails the whole result. The combining function keeps the first entry
 * of the details and highlights lists and wraps them in Data, which goes with the callback to
 * BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionDetailsResponse;
import com.peltania.logic.models.SessionHighlights;
import com.peltania.logic.models.SessionHighlightsResponse;
import com.peltania.logic.models.SessionSummaryResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;

public class GetSessionFullDetailsObs extends BaseObs<GetSessionFullDetailsObs.Data> {
	
	public GetSessionFullDetailsObs(int id, BaseObsCallback<GetSessionFullDetailsObs.Data> callback) {
		super(new BaseObsParams.Builder<>(getSessionData(id)).build(), callback);
	}
	
	/**
	 * Holder for the two unwrapped results; either field may be null when its response had no
	 * entries.
	 */
	public static class Data {
		private SessionDetails sessionDetails;
		private SessionHighlights sessionHighlights;
		
		public Data(SessionDetails sessionDetails, SessionHighlights sessionHighlights) {
			this.sessionDetails = sessionDetails;
			this.sessionHighlights = sessionHighlights;
		}
		
		public SessionDetails getSessionDetails() {
			return sessionDetails;
		}
		
		public void setSessionDetails(SessionDetails sessionDetails) {
			this.sessionDetails = sessionDetails;
		}
		
		public SessionHighlights getSessionHighlights() {
			return sessionHighlights;
		}
		
		public void setSessionHighlights(SessionHighlights sessionHighlights) {
			this.sessionHighlights = sessionHighlights;
		}
	}
	
	private static Single<Data> getSessionData(int id) {
		return Single.zip(
				sessionDetails(id),
				sessionHighlights(id),
				sessionSummary(id),
				(sessionDetailsResponse, sessionHighlightsResponse, sessionSummaryResponse) -> {
					// Starts as null and stays null when the response, its results list or that
					// list's contents are missing; otherwise it takes the first entry.
					SessionDetails sessionDetails = null;
					if (sessionDetailsResponse != null
							&& sessionDetailsResponse.getResults() != null
							&& !sessionDetailsResponse.getResults().isEmpty()) {
						sessionDetails = sessionDetailsResponse.getResults().get(0);
					}

					// Same first-entry-or-null rule as for the details above.
					SessionHighlights sessionHighlights = null;
					if (sessionHighlightsResponse != null
							&& sessionHighlightsResponse.getResults() != null
							&& !sessionHighlightsResponse.getResults().isEmpty()) {
						sessionHighlights = sessionHighlightsResponse.getResults().get(0);
					}
					
					return new Data(sessionDetails, sessionHighlights);
				}
		);
	}
	
	/**
	 * Each of the three helpers below returns one request Single from the getNetworkOkocha()
	 * client; there, the highlights and summary calls are named gameHighlights and gameSummary.
	 */
	private static Single<SessionDetailsResponse> sessionDetails(int id) {
		return NetworkManager.getInstance()
				.getNetworkOkocha().getSessionDetails(id);
	}
	
	private static Single<SessionHighlightsResponse> sessionHighlights(int id) {
		return NetworkManager.getInstance()
				.getNetworkOkocha().gameHighlights(id);
	}
	
	private static Single<SessionSummaryResponse> sessionSummary(int id) {
		
		return NetworkManager.getInstance()
				.getNetworkOkocha().gameSummary(id);
	}
	
}
