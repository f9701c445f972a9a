/*
 * Fetches distance figures for a game through exploreDistance. The ExploreDistanceResponse is
 * narrowed to the first ExploreDistances in its results before it reaches the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.ExploreDistanceResponse;
import com.peltania.logic.models.ExploreDistances;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.functions.Function;

public class GetExploreDistancesObs extends BaseObs<ExploreDistances> {

    public GetExploreDistancesObs(int gameId, final BaseObsCallback<ExploreDistances> callback) {
        super(new BaseObsParams.Builder<ExploreDistances>(
                NetworkManager.getInstance().getNetworkOkocha().exploreDistance(gameId)
                        .map(new Function<ExploreDistanceResponse, ExploreDistances>() {

                            @Override
                            public ExploreDistances apply(@NonNull ExploreDistanceResponse model) throws Exception {
                                // Both checks are needed: the null test guards the isEmpty call,
                                // and the empty test keeps get(0) from throwing
                                // IndexOutOfBoundsException.
                                if (model.getResults() != null && !model.getResults().isEmpty()) {
                                    return model.getResults().get(0);
                                }
                                // A default-constructed ExploreDistances is returned when there is
                                // no data, because map in RxJava 3 must not return null.
                                return new ExploreDistances();
                            }
                        })).build(), callback);
    }
}
