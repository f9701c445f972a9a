/*
 * Sends a full multipart session update. body.getId() fills the path argument of
 * sessionFullUpdate, buildPartMap converts the SessionUpdate fields into text/plain parts, and
 * buildFilePart adds the cover_picture part. The helpers are static because they run inside the
 * super call's arguments, before the instance exists. Every field is left out when unset: id when
 * zero, and each other field when null. The request therefore carries only what the caller filled
 * in.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.post.SessionUpdate;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SessionFullUpdateObs extends BaseObs<SessionUpdate> {

    public SessionFullUpdateObs(SessionUpdate body, File file, BaseObsCallback<SessionUpdate> callback) {
        super(new BaseObsParams.Builder<>(NetworkManager.getInstance()
                .getNetworkOkocha().sessionFullUpdate(body.getId(), buildPartMap(body), buildFilePart(file))).build(), callback);
    }

    private static MultipartBody.Part buildFilePart(File file) {

        if(file == null) {
            // A null file still yields a cover_picture part, with an empty filename and a
            // zero-byte body with no media type, so the multipart request always has that part.
            RequestBody fakeBody = RequestBody.create(new byte[]{}, null);
            return MultipartBody.Part.createFormData("cover_picture", "", fakeBody);
        }
        else {
            // The file is labelled image/jpeg whatever its extension and sent under its own file
            // name.
            RequestBody reqFile = RequestBody.create(file, MediaType.parse("image/jpeg"));
            return MultipartBody.Part.createFormData("cover_picture", file.getName(), reqFile);
        }
    }

    /**
     * Each key is put at most once. For example, a SessionUpdate with title "Match" and
     * description "Cup final", id 0 and everything else null yields exactly two parts, title and
     * description.
     */
    private static Map<String, RequestBody> buildPartMap(SessionUpdate sessionUpdate) {

        Map<String, RequestBody> map = new HashMap<>();

        if (sessionUpdate.getId() != 0) {
            map.put("id", toPart(sessionUpdate.getId()));
        }
        if (sessionUpdate.getSessionType() != null) {
            map.put("session_type", toPart(sessionUpdate.getSessionType()));
        }
        if (sessionUpdate.getStartDate() != null) {
            map.put("start_date", toPart(sessionUpdate.getStartDate()));
        }
        if (sessionUpdate.getStopDate() != null) {
            map.put("stop_date", toPart(sessionUpdate.getStopDate()));
        }
        if (sessionUpdate.getPosition11() != null) {
            map.put("position_11", toPart(sessionUpdate.getPosition11()));
        }
        if (sessionUpdate.getPosition8() != null) {
            map.put("position_8", toPart(sessionUpdate.getPosition8()));
        }
        if (sessionUpdate.getPosition5() != null) {
            map.put("position_5", toPart(sessionUpdate.getPosition5()));
        }
        // A plain position field is sent as well, beside the three numbered position fields.
        if (sessionUpdate.getPosition() != null) {
            map.put("position", toPart(sessionUpdate.getPosition()));
        }
        if (sessionUpdate.getTitle() != null) {
            map.put("title", toPart(sessionUpdate.getTitle()));
        }
        // Counts are checked for null before String.valueOf, so a zero score is sent as "0" while
        // an unset one is left out of the request.
        if (sessionUpdate.getOwnScore() != null) {
            map.put("own_score", toPart(String.valueOf(sessionUpdate.getOwnScore())));
        }
        if (sessionUpdate.getOpponentScore() != null) {
            map.put("opponent_score", toPart(String.valueOf(sessionUpdate.getOpponentScore())));
        }
        if (sessionUpdate.getGoalsScored() != null) {
            map.put("goals_scored", toPart(String.valueOf(sessionUpdate.getGoalsScored())));
        }
        if (sessionUpdate.getAssistsDelivered() != null) {
            map.put("assists_delivered", toPart(String.valueOf(sessionUpdate.getAssistsDelivered())));
        }

        if (sessionUpdate.getDescription() != null) {
            map.put("description", toPart(sessionUpdate.getDescription()));
        }

        if (sessionUpdate.getRpe() != null) {
            map.put("rpe", toPart(sessionUpdate.getRpe()));
        }
        if (sessionUpdate.getProPlayersPool() != null) {
            map.put("pro_players_pool", toPart(String.valueOf(sessionUpdate.getProPlayersPool())));
        }

        return map;
    }

    /**
     * Wraps the text as a text/plain body; null content becomes an empty string.
     */
    private static RequestBody toPart(String content) {
        if(content == null){
            content = "";
        }
        return RequestBody.create(content, MediaType.parse("text/plain"));
    }

    /**
     * The id reaches this overload through boxing. For example, id 15 becomes the text 15, and a
     * null value an empty body.
     */
    private static RequestBody toPart(Integer value) {
        String str = value != null ? String.valueOf(value) : "";
        return RequestBody.create(str, MediaType.parse("text/plain"));
    }
}
