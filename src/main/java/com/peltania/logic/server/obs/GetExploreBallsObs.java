/*
 * Loads kick data for one game by calling exploreKicks, then keeps only the first ExploreKicks in
 * the response's results for the callback.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.ExploreKicks;
import com.peltania.logic.models.ExploreKicksResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.functions.Function;

public class GetExploreBallsObs extends BaseObs<ExploreKicks> {

    public GetExploreBallsObs(int gameId, final BaseObsCallback<ExploreKicks> callback) {
        super(new BaseObsParams.Builder<ExploreKicks>(
                NetworkManager.getInstance().getNetworkOkocha().exploreKicks(gameId)
                        .map(new Function<ExploreKicksResponse, ExploreKicks>() {

                            @Override
                            public ExploreKicks apply(@NonNull ExploreKicksResponse model) throws Exception {
                                // Only index 0 is used, so a response with three results passes on
                                // just the first one.
                                if (model.getResults() != null && !model.getResults().isEmpty()) {
                                    return model.getResults().get(0);
                                }
                                // Null or empty results fall back to a new ExploreKicks, since a
                                // map function in RxJava 3 may not return null.
                                return new ExploreKicks();
                            }
                        })).build(), callback);
    }
}
