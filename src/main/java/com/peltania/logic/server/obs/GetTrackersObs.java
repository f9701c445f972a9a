/*
 * Requests the list of trackers from the getNetworkPraulogApi() client, not the getNetworkOkocha()
 * one used elsewhere, and passes it unchanged, with the callback, to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Tracker;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import java.util.List;

public class GetTrackersObs extends BaseObs<List<Tracker>> {
	
	public GetTrackersObs(BaseObsCallback<List<Tracker>> listBaseObsCallback) {
		super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkPraulogApi().trackers())
				.build(), listBaseObsCallback);
	}
}
