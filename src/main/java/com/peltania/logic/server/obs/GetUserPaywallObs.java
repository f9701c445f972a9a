/*
 * Requests paywall data through getUserPaywall, which takes no arguments, on the
 * getNetworkOkocha() client. It passes the UserPaywallResponse unchanged, with the callback, to
 * BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.UserPaywallResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetUserPaywallObs extends BaseObs<UserPaywallResponse> {
	
	public GetUserPaywallObs(BaseObsCallback<UserPaywallResponse> callback) {
		super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().getUserPaywall())
				.build(), callback);
	}
	
}
