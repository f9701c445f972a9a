/*
 * Fetches the missing-interview list from the Okocha client and maps the response to a plain list
 * before BaseObsParams and the callback reach the BaseObs constructor. The map step keeps the
 * callback's result from ever being null.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.InterviewMissing;
import com.peltania.logic.models.InterviewMissingResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class InterviewMissingObs extends BaseObs<List<InterviewMissing>> {

    public InterviewMissingObs(BaseObsCallback<List<InterviewMissing>> callback) {
        super(
            new BaseObsParams.Builder<>(
                NetworkManager.getInstance().getNetworkOkocha().interviewMissing().map(new Function<InterviewMissingResponse, List<InterviewMissing>>() {
                    @Override
                    public List<InterviewMissing> apply(InterviewMissingResponse interviewResponse) {
                    // Three cases fall into one branch. A null response, null results or an empty
                    // results list each yield a new empty ArrayList rather than the response's own
                    // list.
                    if(interviewResponse == null || interviewResponse.getResults() == null || interviewResponse.getResults().isEmpty()){
                        return new ArrayList<>();
                    }else{
                        return interviewResponse.getResults();
                    }
                }
            })).build(), callback);
    }
}
