/*
 * Fetches the list of seasons and unwraps it from SeasonsResponse before passing it, with the
 * callback, to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Season;
import com.peltania.logic.models.SeasonsResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class GetSeasonsObs extends BaseObs<List<Season>> {
	
	public GetSeasonsObs(BaseObsCallback<List<Season>> callback) {
		super(new BaseObsParams.Builder<>(getObservable()).build(), callback);
	}
	
	private static Single<List<Season>> getObservable() {
		// getSeasonsCall is always called with the fixed argument 1, and the emitted list is
		// exactly what getResults returns.
		return NetworkManager.getInstance()
				.getNetworkOkocha()
				.getSeasonsCall(1)
				.map(SeasonsResponse::getResults);
	}
	
}
