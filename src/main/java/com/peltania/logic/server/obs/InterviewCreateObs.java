/*
 * Sends an InterviewCreate body, forwarded as given, to the interviewCreate request of the
 * getNetworkOkocha() client. It passes the returned Interview, with the callback, to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Interview;
import com.peltania.logic.models.post.InterviewCreate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class InterviewCreateObs extends BaseObs<Interview> {
	
	public InterviewCreateObs(InterviewCreate body, BaseObsCallback<Interview> callback) {
		super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().interviewCreate(body))
				.build(), callback);
	}
	
}
