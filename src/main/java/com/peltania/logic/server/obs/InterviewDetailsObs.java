/*
 * Fetches one interview by id and reduces the response to a single Interview before passing it,
 * with the callback, to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Interview;
import com.peltania.logic.models.InterviewResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class InterviewDetailsObs extends BaseObs<Interview> {
	
	public InterviewDetailsObs(int id, BaseObsCallback<Interview> callback) {
		super(new BaseObsParams.Builder<>(
					NetworkManager.getInstance().getNetworkOkocha().interviewDetails(id)
							.map(response -> {
								// The first result is used when present. A null response, null
								// results or an empty list gives a new, empty Interview instead of
								// an error.
								if (response != null && response.getResults() != null && !response.getResults().isEmpty()) {
									return response.getResults().get(0);
								} else {
									return new Interview();
								}
							}))
					.build(), callback);
	}
	
}
