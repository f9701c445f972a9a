/*
 * Fetches the user's pool and the full division list with two blocking network calls and combines
 * them into one UserLeaderData. The pool is requested first because preparing the divisions needs
 * it: its competitors are copied onto the division whose level matches the pool's division. Each
 * request has its own try block, so a failure is logged and leaves that part null while the other
 * part still loads. A value is emitted even when both requests fail. Listener hooks forward to an
 * optional callback.
 */
package com.peltania.logic.observers.sequentially;

import com.peltania.logic.manager.AppExceptionManager;
import com.peltania.logic.models.Division;
import com.peltania.logic.models.DivisionsResponse;
import com.peltania.logic.models.Pool;
import com.peltania.logic.models.PoolResponse;
import com.peltania.logic.models.local.UserLeaderData;
import com.peltania.logic.observers.BaseObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.server.NetworkManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class GetLeaderDataObserver extends BaseObserver<UserLeaderData> {

    private final UserInterfaceCallback<UserLeaderData> listener;

    public GetLeaderDataObserver(final UserInterfaceCallback<UserLeaderData> listener) {
        super(getObservable());
        this.listener = listener;
    }

    private static Observable<UserLeaderData> getObservable() {
        return Observable.create(new ObservableOnSubscribe<UserLeaderData>() {
            @Override
            public void subscribe(ObservableEmitter<UserLeaderData> emitter) {
                Pool pool = null;
                List<Division> divisions = null;

                try {
                    // execute() runs synchronously, so this blocks the subscribing thread. body()
                    // can be null, which getUserPool treats as no pool.
                    PoolResponse poolResponse = NetworkManager.getInstance().getNetworkOkocha().getUserPoolDetailCall().execute().body();
                    pool = getUserPool(poolResponse);
                } catch (Exception ex) {
                    AppExceptionManager.getInstance().logException(ex);
                }

                try {
                    DivisionsResponse divisionsResponse = NetworkManager.getInstance().getNetworkOkocha().getDivisionsCall().execute().body();
                    divisions = getDivisions(divisionsResponse);
                    // Reached only if the divisions call succeeded. With a null pool the list
                    // comes back unchanged.
                    divisions = getPreparedDivision(pool, divisions);
                } catch (Exception ex) {
                    AppExceptionManager.getInstance().logException(ex);
                }

                emitter.onNext(new UserLeaderData(
                        pool,
                        divisions
                ));
            }
        });
    }

    private static Pool getUserPool(PoolResponse poolResponse) {
        // Takes only the first result. A null response, null results or an empty list yields null.
        return poolResponse != null && poolResponse.getResults() != null && !poolResponse.getResults().isEmpty() ? poolResponse.getResults().get(0) : null;
    }

    private static List<Division> getDivisions(DivisionsResponse divisionsResponse) {
        // Always returns a new mutable list, empty when the response or its results are missing,
        // so getPreparedDivision can iterate without a null check.
        final List<Division> divisions = new ArrayList<>();
        if (divisionsResponse != null && divisionsResponse.getResults() != null && !divisionsResponse.getResults().isEmpty())
            divisions.addAll(divisionsResponse.getResults());
        return divisions;
    }

    // Attaches the pool's competitors to the first division matching the user's level
    private static List<Division> getPreparedDivision(final Pool pool, final List<Division> divisions) {
        // -1 marks that there is no usable pool division. Example: a pool division at level 2 with
        // divisions at levels 1, 2, 2 gives competitors only to the first level-2 entry, because
        // of the break.
        final int level = pool != null && pool.getDivision() != null ? pool.getDivision().getLevel() : -1;
        if (level != -1 && pool.getCompetitors() != null) {
            for (Division division : divisions) {
                if (division.getLevel() == level) {
                    division.setCompetitors(pool.getCompetitors());
                    break;
                }
            }
        }
        return divisions;
    }

    @Override
    protected void onObservableStart() {
        if (listener != null)
            listener.onLoadStart();
    }

    @Override
    protected void onObservableDone() {
        if (listener != null)
            listener.onLoadDone();
    }

    @Override
    protected void onObservableSuccess(UserLeaderData userLeaderData) {
        if (listener != null)
            listener.onSuccess(userLeaderData);
    }

    @Override
    protected void onObservableFailed(Throwable throwable) {
        if (listener != null)
            listener.onFailure(throwable);
    }
}
