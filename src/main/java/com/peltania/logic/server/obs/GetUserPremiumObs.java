/*
 * Requests premium data through getUserPremium, which takes no arguments, on the
 * getNetworkOkocha() client. It passes the UserPremiumResponse unchanged, with the callback, to
 * BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.UserPremiumResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetUserPremiumObs extends BaseObs<UserPremiumResponse> {
	
	public GetUserPremiumObs(BaseObsCallback<UserPremiumResponse> callback) {
		super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().getUserPremium())
				.build(), callback);
	}
	
}
