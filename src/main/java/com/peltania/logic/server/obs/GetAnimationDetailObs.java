package com.peltania.logic.server.obs;

import com.peltania.logic.models.AnimationDetailResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

/**
 * Passes the session recap (animation detail) response for the given id through unchanged.
 */
public class GetAnimationDetailObs extends BaseObs<AnimationDetailResponse> {
	
	/**
	 * Unlike the list requests, there is no map step: the callback gets the response exactly as
	 * the API emits it.
	 */
	public GetAnimationDetailObs(int id, BaseObsCallback<AnimationDetailResponse> callback){
		super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().getAnimationDetail(id))
				.build(), callback);
	}
	
}
