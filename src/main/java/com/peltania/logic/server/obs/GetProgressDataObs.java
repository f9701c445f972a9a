/*
 * Builds one progress snapshot for a user and an attribute by chaining requests on the
 * getNetworkOkocha() client. The record possibilities request runs first, and its results set five
 * enabled flags on a ProgressData instance. After it emits, five progress detail requests are
 * zipped together, one per game type key. The first result of each is written onto that same
 * ProgressData, which is then emitted. The resulting observable is built in the constructor and
 * handed, with the callback, to BaseObs through BaseObsParams.
 */
package com.peltania.logic.server.obs;

import com.peltania.config.GameType;
import com.peltania.logic.models.ProgressDetails;
import com.peltania.logic.models.RecordPossibilitiesResponse;
import com.peltania.logic.models.RecordPossibility;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class GetProgressDataObs extends BaseObs<GetProgressDataObs.ProgressData> {

    public GetProgressDataObs(String attribute, int userId, BaseObsCallback<ProgressData> callback){
        super(new BaseObsParams.Builder<>(getObservable(attribute, userId)).build(), callback);
    }

    private static Observable<ProgressData> getObservable(String attribute, int userId) {

        // One ProgressData is created per call of this method and captured by both lambdas below.
        // The flags set in flatMap and the details set in the zip function therefore land on the
        // object that is finally emitted.
        ProgressData progressData = new ProgressData();

        Observable<RecordPossibilitiesResponse> possibilities = NetworkManager.getInstance().getNetworkOkocha().
                getRecordPossibilities(userId).toObservable();

        return possibilities.flatMap(recordPossibilities -> {
             // Every possibility from this one response feeds all five flag checks, so a null or
             // empty results list makes all five flags false.
             List<RecordPossibility> values = recordPossibilities.getResults();
            // The first check passes the literal key "at" and the other four use GameType keys;
            // the detail requests below use the same five keys in the same order.
            progressData.setTypeAtEnabled(isMatchTypeAvailable("at", values));
            progressData.setType11Enabled(isMatchTypeAvailable(GameType.TYPE_11.getKey(), values));
            progressData.setType8Enabled(isMatchTypeAvailable(GameType.TYPE_8.getKey(), values));
            progressData.setTypeSsEnabled(isMatchTypeAvailable(GameType.TYPE_SS.getKey(), values));
            progressData.setTypeTrEnabled(isMatchTypeAvailable(GameType.TYPE_TR.getKey(), values));

            // Details are requested for all five keys whatever the flags say. zip emits only once
            // all five have emitted, and fails the whole chain if any one of them fails.
            return Observable.zip(NetworkManager.getInstance().getNetworkOkocha().getProgressDetails(userId, attribute,
                    "at").toObservable(),
                    NetworkManager.getInstance().getNetworkOkocha().getProgressDetails(userId, attribute,
                            GameType.TYPE_11.getKey()).toObservable(),
                    NetworkManager.getInstance().getNetworkOkocha().getProgressDetails(userId, attribute,
                            GameType.TYPE_8.getKey()).toObservable(),
                    NetworkManager.getInstance().getNetworkOkocha().getProgressDetails(userId, attribute,
                            GameType.TYPE_SS.getKey()).toObservable(),
                    NetworkManager.getInstance().getNetworkOkocha().getProgressDetails(userId, attribute,
                            GameType.TYPE_TR.getKey()).toObservable(),
                    (atResponse, type11Response, type8Response, typeSsResponse, typeTrResponse) -> {
                        // Only the first entry of each results list is kept. A null or empty list
                        // leaves the matching details field null, so each getter may return null.
                        if (atResponse.getResults() != null && !atResponse.getResults().isEmpty()) {
                            progressData.setDetailsAt(atResponse.getResults().get(0));
                        }
                        if (type11Response.getResults() != null && !type11Response.getResults().isEmpty()) {
                            progressData.setDetails11(type11Response.getResults().get(0));
                        }
                        if (type8Response.getResults() != null && !type8Response.getResults().isEmpty()) {
                            progressData.setDetails8(type8Response.getResults().get(0));
                        }
                        if (typeSsResponse.getResults() != null && !typeSsResponse.getResults().isEmpty()) {
                            progressData.setDetailsSs(typeSsResponse.getResults().get(0));
                        }
                        if (typeTrResponse.getResults() != null && !typeTrResponse.getResults().isEmpty()) {
                            progressData.setDetailsTr(typeTrResponse.getResults().get(0));
                        }
                        return progressData;
                    });

        });
    }

    /**
     * Returns true when some possibility's game type equals type exactly. Null game types are
     * first mapped to the empty string so equals is never called on null: with types [null, "at"]
     * and type "at", the values become ["", "at"] and the match succeeds. A null type, a null list
     * or an empty list returns false before any streaming.
     */
    private static boolean isMatchTypeAvailable(String type, List<RecordPossibility> values) {
        return type != null && values!= null && !values.isEmpty() && values.stream()
                .map(progress -> progress.getGameType() != null ? progress.getGameType() : "")
                .anyMatch(val -> val.equals(type));
    }

    /**
     * Mutable holder filled in two stages: first the five flags from the possibilities response,
     * then the five details from the zipped responses. Flags stay false and details stay null
     * until they are set.
     */
    public static class ProgressData {

        boolean isTypeAtEnabled;
        boolean isType11Enabled;
        boolean isType8Enabled;
        boolean isTypeSsEnabled;
        boolean isTypeTrEnabled;
        ProgressDetails details_at;
        ProgressDetails details_11;
        ProgressDetails details_8;
        ProgressDetails details_ss;
        ProgressDetails details_tr;

        public boolean isTypeAtEnabled() {
            return isTypeAtEnabled;
        }

        public void setTypeAtEnabled(boolean typeAtEnabled) {
            isTypeAtEnabled = typeAtEnabled;
        }

        public boolean isType11Enabled() {
            return isType11Enabled;
        }

        public void setType11Enabled(boolean type11Enabled) {
            isType11Enabled = type11Enabled;
        }

        public boolean isType8Enabled() {
            return isType8Enabled;
        }

        public void setType8Enabled(boolean type8Enabled) {
            isType8Enabled = type8Enabled;
        }

        public boolean isTypeSsEnabled() {
            return isTypeSsEnabled;
        }

        public void setTypeSsEnabled(boolean typeSsEnabled) {
            isTypeSsEnabled = typeSsEnabled;
        }

        public boolean isTypeTrEnabled() {
            return isTypeTrEnabled;
        }

        public void setTypeTrEnabled(boolean typeTrEnabled) {
            isTypeTrEnabled = typeTrEnabled;
        }

        public ProgressDetails getDetailsAt() {
            return details_at;
        }

        public void setDetailsAt(ProgressDetails detailsAt) {
            this.details_at = detailsAt;
        }

        public ProgressDetails getDetails11() {
            return details_11;
        }

        public void setDetails11(ProgressDetails details_11) {
            this.details_11 = details_11;
        }

        public ProgressDetails getDetails8() {
            return details_8;
        }

        public void setDetails8(ProgressDetails details_8) {
            this.details_8 = details_8;
        }

        public ProgressDetails getDetailsSs() {
            return details_ss;
        }

        public void setDetailsSs(ProgressDetails details_ss) {
            this.details_ss = details_ss;
        }

        public ProgressDetails getDetailsTr() {
            return details_tr;
        }

        public void setDetailsTr(ProgressDetails details_tr) {
            this.details_tr = details_tr;
        }
    }
}
