/*
 * Requests the details of one session by id and passes the raw SessionDetailsResponse, with the
 * callback, to BaseObs. GetSessionFullDetailsObs makes the same request inside its zip.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.SessionDetailsResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetSessionDetailsObs extends BaseObs<SessionDetailsResponse> {
	
	public GetSessionDetailsObs(int id, BaseObsCallback<SessionDetailsResponse> callback){
		super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().getSessionDetails(id))
				.build(), callback);
	}
	
}
