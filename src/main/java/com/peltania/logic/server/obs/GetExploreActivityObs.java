/*
 * Loads explore activity for one game. The results list of the ExploreActivityResponse is reduced
 * to its first entry before BaseObs passes it to the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.ExploreActivity;
import com.peltania.logic.models.ExploreActivityResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.functions.Function;

public class GetExploreActivityObs extends BaseObs<ExploreActivity> {

    public GetExploreActivityObs(int gameId, final BaseObsCallback<ExploreActivity> callback) {
        super(new BaseObsParams.Builder<ExploreActivity>(
                NetworkManager.getInstance().getNetworkOkocha().exploreActivity(gameId)
                        .map(new Function<ExploreActivityResponse, ExploreActivity>() {

                            @Override
                            public ExploreActivity apply(@NonNull ExploreActivityResponse model) throws Exception {
                                // Results [a, b] yield a, and any later entries are dropped.
                                if (model.getResults() != null && !model.getResults().isEmpty()) {
                                    return model.getResults().get(0);
                                }
                                // A null or empty list yields a fresh default object instead of
                                // null, because RxJava 3 rejects null values returned from map.
                                return new ExploreActivity();
                            }
                        })).build(), callback);
    }
}
