/*
 * Builds the reports request for one season id and passes that Single and the callback to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Report;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Emits the monthly reports of a season, and never null.
 */
public class GetReportsObs extends BaseObs<List<Report>> {

	/**
	 * The static helper creates the Single, as nothing instance-level may run before super(...).
	 */
	public GetReportsObs(int seasonId, BaseObsCallback<List<Report>> callback) {
		super(new BaseObsParams.Builder<>(getObservable(seasonId)).build(), callback);
	}

	private static Single<List<Report>> getObservable(int seasonId) {
		// A null from map would be an error in RxJava 3. So a null response or null results
		// becomes a fresh empty ArrayList.
		return NetworkManager.getInstance()
				.getNetworkOkocha()
				.getReports(seasonId)
				.map(response -> response != null && response.getResults() != null
						? response.getResults() : new ArrayList<Report>());
	}

}
