/*
 * Loads the user's pool and the list of divisions, then merges them into a RankingData. Both
 * requests run one after the other with blockingGet inside Single.fromCallable, which is
 * subscribed on the io scheduler. A failure of either request is swallowed and treated as no data,
 * so the Single still emits. getPreparedDivisions then fills and orders the divisions.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Competitor;
import com.peltania.logic.models.Division;
import com.peltania.logic.models.DivisionsResponse;
import com.peltania.logic.models.Pool;
import com.peltania.logic.models.PoolResponse;
import com.peltania.logic.models.local.RankingData;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class GetRankingDataObs extends BaseObs<RankingData> {

    public GetRankingDataObs(BaseObsCallback<RankingData> callback) {
        super(new BaseObsParams.Builder<>(getObs()).build(), callback);
    }

    private static Single<RankingData> getObs() {
        return Single.fromCallable(() -> {
            Optional<PoolResponse> optionalPoolResponse;
            try {
                optionalPoolResponse = Optional.ofNullable(
                        NetworkManager.getInstance().getNetworkOkocha().getUserPoolDetailCall().blockingGet()
                );
            } catch (Exception e) {
                // Any exception from the pool request ends here, so userPool becomes null instead
                // of failing the whole Single.
                optionalPoolResponse = Optional.empty();
            }
            // Keeps only the first pool; a null or empty results list also gives null.
            Pool userPool = optionalPoolResponse
                    .filter(r -> r.getResults() != null && !r.getResults().isEmpty())
                    .map(r -> r.getResults().get(0))
                    .orElse(null);

            Optional<DivisionsResponse> optionalDivisionsResponse;
            try {
                optionalDivisionsResponse = Optional.ofNullable(NetworkManager.getInstance().getNetworkOkocha()
                        .getDivisionsCall().blockingGet());
            } catch (Exception e) {
                optionalDivisionsResponse = Optional.empty();
            }
            // If the response is missing, or getResults returns null, map yields an empty Optional
            // and divisions falls back to a new empty list, so divisions is never null.
            List<Division> divisions = optionalDivisionsResponse
                    .map(DivisionsResponse::getResults)
                    .orElse(new ArrayList<>());

            return new RankingData(userPool, getPreparedDivisions(userPool, divisions));
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Mutates the divisions list in place and returns it. The pool's competitors go to the first
     * division whose level equals the pool's division level, replacing that division's
     * competitors. A null pool, pool division or competitor list skips this step. Competitors in
     * each division are then sorted by cumulated score, highest first. Divisions are sorted by
     * level, highest first, so levels 1, 3, 2 become 3, 2, 1.
     */
    private static List<Division> getPreparedDivisions(Pool userPool, List<Division> divisions) {
        // Przypisanie zawodników z puli użytkownika do dywizji o tym samym poziomie
        if (userPool != null && userPool.getDivision() != null && userPool.getCompetitors() != null) {
            int userDivisionLevel = userPool.getDivision().getLevel();

            divisions.stream()
                    .filter(d -> d.getLevel() == userDivisionLevel)
                    .findFirst()
                    .ifPresent(d -> d.setCompetitors(userPool.getCompetitors()));
        }

        // Sortowanie graczy
        divisions.forEach(division -> {
            List<Competitor> competitors = division.getCompetitors();
            if (competitors != null && !competitors.isEmpty()) {
                competitors.sort((c1, c2) -> Integer.compare(c2.getCumulatedScore(), c1.getCumulatedScore()));
            }
        });

        // Sortowanie dywizji
        divisions.sort((d1, d2) -> Integer.compare(d2.getLevel(), d1.getLevel()));

        return divisions;
    }
}
