/*
 * Fetches training groups from the getNetworkFabinhoApi() client, forwarding the mine flag as
 * given. It unwraps the list from TrainingGroupResponse before passing it, with the callback, to
 * BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.TrainingGroup;
import com.peltania.logic.models.TrainingGroupResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class GetTrainingGroupObs extends BaseObs<List<TrainingGroup>> {
	
	public GetTrainingGroupObs(boolean mine, BaseObsCallback<List<TrainingGroup>> callback) {
		super(new BaseObsParams.Builder<>(
				NetworkManager.getInstance().getNetworkFabinhoApi().trainingGroupList(mine).map(new Function<TrainingGroupResponse, List<TrainingGroup>>() {
					@Override
					public List<TrainingGroup> apply(TrainingGroupResponse response) {
						// A null response or null results becomes a new empty list, so the mapped
						// Single always emits a list.
						if (response != null && response.getResults() != null) {
							return response.getResults();
						} else {
							return new ArrayList<>();
						}
					}
				})).build(), callback);
	}
	
}
