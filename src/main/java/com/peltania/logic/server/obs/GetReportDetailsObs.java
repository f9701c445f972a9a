/*
 * Requests report details for one id from the getNetworkOkocha() client and passes the response
 * unchanged, with the callback, to BaseObs.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.ReportDetailsResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

public class GetReportDetailsObs extends BaseObs<ReportDetailsResponse> {
	
	public GetReportDetailsObs(int id, BaseObsCallback<ReportDetailsResponse> callback){
		super(new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().getReportDetails(id)).build(), callback);
	}
}
