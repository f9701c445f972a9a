/*
 * Fetches sprint data for a game via exploreSprints and hands the callback only the first
 * ExploreSprints from the response's results.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.ExploreSprints;
import com.peltania.logic.models.ExploreSprintsResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.functions.Function;

public class GetExploreSprintsObs extends BaseObs<ExploreSprints> {

    public GetExploreSprintsObs(int gameId, final BaseObsCallback<ExploreSprints> callback) {
        super(new BaseObsParams.Builder<ExploreSprints>(
                NetworkManager.getInstance().getNetworkOkocha().exploreSprints(gameId)
                        .map(new Function<ExploreSprintsResponse, ExploreSprints>() {

                            @Override
                            public ExploreSprints apply(@NonNull ExploreSprintsResponse model) throws Exception {
                                // With results [s1, s2] the callback gets s1; with a single result
                                // it gets that one.
                                if (model.getResults() != null && !model.getResults().isEmpty()) {
                                    return model.getResults().get(0);
                                }
                                // Null or empty results produce a new ExploreSprints rather than
                                // null, which RxJava 3 would reject from map with a
                                // NullPointerException.
                                return new ExploreSprints();
                            }
                        })).build(), callback);
    }
}
