/*
 * Requests the trainee lists for one club and date from the getNetworkFabinhoApi() client and
 * passes the list unchanged, with the callback, to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.TraineeList;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import java.util.List;

public class GetTraineeListObs extends BaseObs<List<TraineeList>> {
	
	public GetTraineeListObs(int clubId, String date, BaseObsCallback<List<TraineeList>> callback) {
		
		super(new BaseObsParams.Builder<>(
				NetworkManager.getInstance().getNetworkFabinhoApi().traineeList(clubId, date)).build(), callback);
	}
	
}
