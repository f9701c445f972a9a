/*
 * Sends a multipart interview update. The interview id fills the path argument of interviewUpdate,
 * buildPartMap turns the fields into text/plain parts, and buildFilePart supplies the
 * cover_picture part. Both helpers run while the super call's arguments are evaluated, before the
 * instance exists, so they have to be static.
 */
package com.peltania.logic.server.obs;

import com.peltania.logic.models.Interview;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.BaseObsParams;
import com.peltania.logic.server.api.manager.NetworkManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InterviewUpdateObs extends BaseObs<Interview> {

    public InterviewUpdateObs(Interview interview, File file, BaseObsCallback<Interview> callback) {
        super(
                new BaseObsParams.Builder<>(NetworkManager.getInstance().getNetworkOkocha().
                        interviewUpdate(interview.getInterviewId(), buildPartMap(interview), buildFilePart(file))).build(), callback);
    }

    private static MultipartBody.Part buildFilePart(File file) {

        if(file == null) {
            // With no file, a cover_picture part is still sent, with an empty filename and a
            // zero-byte body with no media type, so the request always carries that part.
            RequestBody fakeBody = RequestBody.create(new byte[]{}, null);
            return MultipartBody.Part.createFormData("cover_picture", "", fakeBody);
        }
        else {
            // A given file is labelled image/jpeg whatever its extension and sent under its own
            // file name.
            RequestBody reqFile = RequestBody.create(file, MediaType.parse("image/jpeg"));
            return MultipartBody.Part.createFormData("cover_picture", file.getName(), reqFile);
        }
    }

    /**
     * Fields are added only when set: id and interview_id when non-zero, object fields when
     * non-null. The four counts, rpe and pro_players_pool are put every time.
     */
    private static Map<String, RequestBody> buildPartMap(Interview interview) {

        Map<String, RequestBody> map = new HashMap<>();

        if (interview.getId() != 0) {
            map.put("id", toPart(interview.getId()));
        }
        if (interview.getInterviewId() != 0) {
            map.put("interview_id", toPart(interview.getInterviewId()));
        }
        if (interview.getSessionType() != null) {
            map.put("session_type", toPart(interview.getSessionType()));
        }
        if (interview.getStartDate() != null) {
            map.put("start_date", toPart(interview.getStartDate()));
        }
        if (interview.getStopDate() != null) {
            map.put("stop_date", toPart(interview.getStopDate()));
        }
        if (interview.getPosition11() != null) {
            map.put("position_11", toPart(interview.getPosition11()));
        }
        if (interview.getPosition8() != null) {
            map.put("position_8", toPart(interview.getPosition8()));
        }
        if (interview.getPosition5() != null) {
            map.put("position_5", toPart(interview.getPosition5()));
        }
        if (interview.getTitle() != null) {
            map.put("title", toPart(interview.getTitle()));
        }
        // These counts go through String.valueOf with no check, so a zero score is sent as "0"
        // rather than left out the way a zero id is.
        map.put("own_score", toPart(String.valueOf(interview.getOwnScore())));
        map.put("opponent_score", toPart(String.valueOf(interview.getOpponentScore())));
        map.put("goals_scored", toPart(String.valueOf(interview.getGoalsScored())));
        map.put("assists_delivered", toPart(String.valueOf(interview.getAssistsDelivered())));

        if (interview.getDescription() != null) {
            map.put("description", toPart(interview.getDescription()));
        }

        // rpe is always present; whichever toPart overload it resolves to, a null value becomes an
        // empty text part.
        map.put("rpe", toPart(interview.getRpe()));
        map.put("pro_players_pool", toPart(String.valueOf(interview.getProPlayersPool())));

        return map;
    }

    /**
     * Turning null into "" lets callers pass optional strings without their own check.
     */
    private static RequestBody toPart(String content) {
        if(content == null){
            content = "";
        }
        return RequestBody.create(content, MediaType.parse("text/plain"));
    }

    /**
     * The int ids reach this overload through autoboxing. For example, 42 is sent as the text 42,
     * and a null value as an empty body.
     */
    private static RequestBody toPart(Integer value) {
        String str = value != null ? String.valueOf(value) : "";
        return RequestBody.create(str, MediaType.parse("text/plain"));
    }
}
