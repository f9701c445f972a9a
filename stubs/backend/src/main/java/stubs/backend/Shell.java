// Part of the backend stand-in: the notifications tab's endpoints, and notify() for the other parts.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.List;
import java.util.Map;

public final class Shell {

    static void register(BackendServer b) {
        Store store = b.store;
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

    private static boolean isUser(JsonObject row, String key, int userId) {
        return row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsInt() == userId;
    }
}
