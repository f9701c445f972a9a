// Part of the backend stand-in: the main shell's endpoints (start-up checks, notifications).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.List;
import java.util.Map;

public final class Shell {

    static void register(BackendServer b) {
        Store store = b.store;
        // Tracker lock of the user: rows of "tracker_locks" in TrackerLock's shape; none means no lock.
        b.user("GET", "/vm4/tracker_lock/detail/", r -> ok(page(store.where("tracker_locks", row -> isUser(row, "user", r.userId)))));
        // An interview of the user without an RPE rating is still to be filled in.
        b.user("GET", "/vm3/interview/missing/", r -> ok(page(store.where("interviews", row -> isUser(row, "user", r.userId)
                && (!row.has("rpe") || row.get("rpe").getAsInt() == 0)))));
        b.user("GET", "/vm3/notifications/list/", r -> {
            List<JsonObject> rows = store.where("notifications", row -> isUser(row, "user", r.userId));
            JsonArray results = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) results.add(rows.get(i));
            return ok(Map.of("results", results));
        });
        b.user("POST", "/vm3/notifications/update/{id}/", r -> {
            JsonObject row = store.get("notifications", r.intParam("id"));
            if (row == null || !isUser(row, "user", r.userId)) return BackendServer.Response.error(404, "Not found.");
            row.addProperty("is_read", true);
            return ok(row);
        });
        // Log files the app uploads at start (AppFileManager.readAndUploadFiles): recorded per user.
        b.user("POST", "/v2/rawfile/create/", r -> {
            byte[] file = r.files.get("raw_file");
            if (file == null) return BackendServer.Response.error(400, "raw_file is required.");
            JsonObject row = new JsonObject();
            row.addProperty("user", r.userId);
            row.addProperty("content", new String(file, StandardCharsets.ISO_8859_1));
            row.addProperty("is_corrupted", false);
            row.add("sessions", new JsonArray());
            store.insert("raw_files", row);
            row.addProperty("raw_file", "/media/raw_files/" + row.get("id").getAsInt());
            JsonObject out = row.deepCopy();
            out.remove("content");
            return ok(out);
        });
    }

    /**
     * Creates a notification for userId, as the other parts' endpoints do when something happens to
     * that user (a follow, a like, ...). extra holds "extra_user" / "extra_session" / "extra_summary".
     */
    public static JsonObject notify(Store store, int userId, String clickAction, int clickActionId, String message, JsonObject extra) {
        JsonObject row = new JsonObject();
        row.addProperty("user", userId);
        row.addProperty("message", message);
        row.addProperty("created", Instant.now().toString());
        row.addProperty("click_action", clickAction);
        row.addProperty("click_action_id", clickActionId);
        row.addProperty("is_read", false);
        row.add("extra", extra != null ? extra : new JsonObject());
        return store.insert("notifications", row);
    }

    private static BackendServer.Response ok(Object body) {
        return BackendServer.Response.ok(body);
    }

    private static Map<String, Object> page(List<JsonObject> rows) {
        return Map.of("count", rows.size(), "results", rows);
    }

    private static boolean isUser(JsonObject row, String key, int userId) {
        return row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsInt() == userId;
    }
}
