/*
 * Requests the session feed, which takes no arguments, and passes the SessionFeedResponse
 * unchanged, with the callback, to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.SessionFeedResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetSessionFeedObs extends BaseObs<SessionFeedResponse> {
	
	public GetSessionFeedObs(BaseObsCallback<SessionFeedResponse> callback) {
		super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().getSessionFeed()).build(), callback);
	}
	
}
