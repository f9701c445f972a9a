// Part of the backend stand-in: sessions (feed, likes, details, edit, delete, compare, player cards); a session's
// "season" is the id of a "seasons" row (served by Profiles).
// A "sessions" row holds the fields of the app's session models (SessionDetails names, plus "season",
// "own_score", ...); what the real server computes from the tracker's raw data is taken as stored.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.Request;
import stubs.backend.BackendServer.Response;

final class Sessions {

    private static final String[] AVERAGED = {"duration", "playing_time", "distance", "pace", "activity", "time_running",
            "time_with_ball", "sprint_speed", "sprint_count", "shot_speed", "pass_count", "shot_count", "balls_played"};
    private static final Set<String> EDITABLE = Set.of("session_type", "match_type", "start_date", "stop_date", "title",
            "description", "position", "own_score", "opponent_score", "goals_scored", "assists_delivered", "rpe",
            "pro_players_pool", "training_type");

    private static final Set<String> NUMBERS = Set.of("own_score", "opponent_score", "goals_scored", "assists_delivered",
            "rpe", "pro_players_pool");

    static void register(BackendServer b) {
        Store s = b.store;
        b.user("GET", "/vm4/session/feed/", r -> {
            List<JsonObject> rows = s.where("sessions", row -> owner(row) == r.userId || follows(s, r.userId, owner(row)));
            rows.sort(Comparator.comparing((JsonObject row) -> str(row, "start_date")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject row : rows) out.add(feedItem(s, row, r.userId));
            return results(out);
        });
        b.user("POST", "/vm3/likes/toggle/", r -> {
            JsonObject body = r.json();
            JsonObject row = s.get("sessions", Integer.parseInt(body.get("object_id").getAsString()));
            if (row == null || !visible(s, row, r.userId)) return Response.error(404, "Not found.");
            boolean added;
            synchronized (s) {
                JsonArray likes = row.has("likes") ? row.getAsJsonArray("likes") : new JsonArray();
                JsonArray next = new JsonArray();
                for (JsonElement e : likes) if (e.getAsInt() != r.userId) next.add(e);
                added = next.size() == likes.size();
                if (added) next.add(r.userId);
                row.add("likes", next);
            }
            // A like (not its undoing) of another's session tells its owner, who can open it from the notification.
            if (added && owner(row) != r.userId) {
                JsonObject user = s.get("users", r.userId), extra = new JsonObject(), session = new JsonObject();
                session.add("id", row.get("id"));
                session.add("game_type", row.get("game_type"));
                extra.add("extra_session", session);
                Shell.notify(s, owner(row), "OPEN_SESSION_DETAILS_ACTIVITY", row.get("id").getAsInt(),
                        str(user, "nickname") + " likes your session", extra).add("icon", user.get("profile_pic"));
            }
            return Response.ok(body);
        });
        b.user("GET", "/vm4/session/detail/", r -> one(s, r, row -> details(row, r.userId)));
        b.user("GET", "/vm4/session/game_summary/", r -> one(s, r, Sessions::summary));
        b.user("GET", "/vm4/session/game_highlights/", r -> {
            Response response = one(s, r, row -> {
                JsonObject item = summary(row);
                item.addProperty("nb_records", records(row));
                item.remove("records_list");
                return item;
            });
            if (response.body instanceof JsonObject) ((JsonObject) response.body).addProperty("count", 1);
            return response;
        });
        b.user("GET", "/vm3/session/around/", r -> {
            JsonObject row = s.get("sessions", Integer.parseInt(r.query.get("id")));
            if (row == null || !visible(s, row, r.userId)) return Response.error(404, "Not found.");
            JsonArray out = new JsonArray();
            // The others' sessions: the app adds the signed-in user's own row itself.
            for (JsonObject other : s.where("sessions", o -> o != row && overlaps(row, o))) {
                JsonObject user = s.get("users", owner(other));
                JsonObject item = new JsonObject();
                item.addProperty("id", other.get("id").getAsInt());
                item.add("name", user != null ? user.get("nickname") : null);
                item.add("photo", user != null ? user.get("profile_pic") : null);
                for (String key : new String[]{"position", "balls_played", "distance", "score_stars"}) item.add(key, other.get(key));
                item.addProperty("is_logged_user", owner(other) == r.userId);
                out.add(item);
            }
            return results(out);
        });
        b.user("GET", "/vm4/session/list/", r -> {
            String season = r.query.get("season");
            List<JsonObject> rows = s.where("sessions", row -> owner(row) == r.userId
                    && (season == null || season.isEmpty() || season.equals(str(row, "season"))));
            rows.sort(Comparator.comparing((JsonObject row) -> str(row, "start_date")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject row : rows) out.add(session(row));
            return results(out);
        });
        b.user("POST", "/vm4/session/update/{id}/", r -> update(s, r, r.json()));
        b.user("POST", "/vm4/session/full_update/{id}/", r -> {
            JsonObject fields = new JsonObject();
            for (Map.Entry<String, String> e : r.form.entrySet()) {
                String key = e.getKey().startsWith("position_") ? "position" : e.getKey();
                if (NUMBERS.contains(key)) fields.addProperty(key, Integer.parseInt(e.getValue().trim()));
                else fields.addProperty(key, e.getValue());
            }
            Response response = update(s, r, fields);
            // A picked cover (the app sends an empty part when none) is kept in the "pictures" table that Profiles
            // serves at /media/pictures/{id}; the session's "cover_picture" is that URL.
            byte[] cover = r.files.get("cover_picture");
            if (response.status == 200 && cover != null && cover.length > 0) {
                int id = r.intParam("id");
                for (JsonObject p : s.where("pictures", p -> num(p, "session") == id)) s.remove("pictures", p.get("id").getAsInt());
                JsonObject picture = new JsonObject();
                picture.addProperty("session", id);
                s.get("sessions", id).addProperty("cover_picture", Profiles.keepPicture(b, picture, cover));
            }
            return response;
        });
        b.user("POST", "/vm3/session/destroy/{id}/", r -> {
            JsonObject row = s.get("sessions", r.intParam("id"));
            if (row == null || owner(row) != r.userId) return Response.error(404, "Not found.");
            s.remove("sessions", r.intParam("id"));
            return new Response(204, new byte[0]);
        });
        b.user("GET", "/vm4/session/lookup_comparison/", r -> {
            String key = r.query.containsKey("followers") ? "followers" : r.query.containsKey("player") ? "player" : "game";
            JsonObject row = s.get("sessions", Integer.parseInt(r.query.get(key)));
            if (row == null || !visible(s, row, r.userId)) return Response.error(404, "Not found.");
            int me = owner(row);
            String type = str(row, "game_type");
            // player: the player's other sessions; followers: sessions of whom the player follows;
            // game: other players' sessions of the same game (overlapping in time).
            List<JsonObject> rows = s.where("sessions", o -> !o.get("id").equals(row.get("id")) && type.equals(str(o, "game_type"))
                    && (key.equals("player") ? owner(o) == me
                    : key.equals("followers") ? follows(s, me, owner(o)) : owner(o) != me && overlaps(row, o)));
            JsonArray out = new JsonArray();
            for (JsonObject o : rows) {
                JsonObject user = s.get("users", owner(o));
                JsonObject item = new JsonObject();
                for (String k : new String[]{"id", "start_date", "title", "balls_played", "distance", "position"}) item.add(k, o.get(k));
                item.add("name", user != null ? user.get("nickname") : null);
                item.add("photo", user != null ? user.get("profile_pic") : null);
                out.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", out.size());
            answer.add("results", out);
            return Response.ok(answer);
        });
        b.user("GET", "/vm4/session/game_comparison/", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.query.getOrDefault("id", "").split(",")) {
                JsonObject row = id.isBlank() ? null : s.get("sessions", Integer.parseInt(id.trim()));
                if (row != null && visible(s, row, r.userId)) out.add(session(row));
            }
            return results(out);
        });
        b.user("GET", "/vm4/session/game_comparison_average/", r -> {
            JsonObject row = s.get("sessions", Integer.parseInt(r.query.get("id")));
            if (row == null || !visible(s, row, r.userId)) return Response.error(404, "Not found.");
            List<JsonObject> same = s.where("sessions", o -> str(row, "game_type").equals(str(o, "game_type")));
            JsonObject average = new JsonObject();
            average.addProperty("id", 0);
            average.add("game_type", row.get("game_type"));
            for (String key : AVERAGED) {
                double sum = 0;
                for (JsonObject o : same) sum += num(o, key);
                boolean count = key.endsWith("_count") || key.equals("balls_played");
                average.addProperty(key, count ? (Number) Math.round(sum / same.size()) : (Number) (sum / same.size()));
            }
            JsonArray out = new JsonArray();
            out.add(session(row));
            out.add(average);
            return results(out);
        });
        // The compare screen's player cards: "fifa_players" rows (FifaPlayer's names plus "fifa_id"), from the data
        // file; asked without a token.
        b.open("GET", "/fifaplayer/futcard/", r -> {
            String fifaId = r.query.getOrDefault("fifa_id", "");
            JsonArray out = new JsonArray();
            for (JsonObject row : s.where("fifa_players", p -> fifaId.equals(str(p, "fifa_id")))) out.add(row);
            return results(out);
        });
    }

    private static Response results(JsonArray out) {
        JsonObject answer = new JsonObject();
        answer.add("results", out);
        return Response.ok(answer);
    }

    private interface Shape {
        JsonObject of(JsonObject row);
    }

    private static Response one(Store s, Request r, Shape shape) {
        JsonObject row = s.get("sessions", Integer.parseInt(r.query.get("id")));
        if (row == null || !visible(s, row, r.userId)) return Response.error(404, "Not found.");
        JsonArray out = new JsonArray();
        out.add(shape.of(row));
        return results(out);
    }

    private static Response update(Store s, Request r, JsonObject fields) {
        JsonObject row = s.get("sessions", r.intParam("id"));
        if (row == null || owner(row) != r.userId) return Response.error(404, "Not found.");
        synchronized (s) {
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                if (EDITABLE.contains(e.getKey()) && !e.getValue().isJsonNull()) {
                    row.add(e.getKey().equals("match_type") ? "game_type" : e.getKey(), e.getValue());
                }
            }
        }
        JsonObject answer = fields.deepCopy();
        answer.addProperty("id", r.intParam("id"));
        return Response.ok(answer);
    }

    static int owner(JsonObject row) {
        return row.has("user_id") ? row.get("user_id").getAsInt() : 0;
    }

    static boolean follows(Store s, int follower, int followed) {
        return !s.where("follows", f -> f.get("follower").getAsInt() == follower && f.get("followed").getAsInt() == followed).isEmpty();
    }

    /** One's own sessions, those of whom one follows, and those of players around one (overlapping one's own). */
    private static boolean visible(Store s, JsonObject row, int userId) {
        return owner(row) == userId || follows(s, userId, owner(row))
                || !s.where("sessions", mine -> owner(mine) == userId && overlaps(mine, row)).isEmpty();
    }

    private static boolean overlaps(JsonObject a, JsonObject b) {
        Instant aStart = Instant.parse(str(a, "start_date")), aStop = Instant.parse(str(a, "stop_date"));
        Instant bStart = Instant.parse(str(b, "start_date")), bStop = Instant.parse(str(b, "stop_date"));
        return aStart.isBefore(bStop) && bStart.isBefore(aStop);
    }

    private static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    private static double num(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsDouble() : 0;
    }

    private static int likeCount(JsonObject row) {
        return row.has("likes") ? row.getAsJsonArray("likes").size() : 0;
    }

    private static boolean liked(JsonObject row, int userId) {
        if (!row.has("likes")) return false;
        for (JsonElement e : row.getAsJsonArray("likes")) if (e.getAsInt() == userId) return true;
        return false;
    }

    private static int records(JsonObject row) {
        return row.has("records_list") ? row.getAsJsonArray("records_list").size() : 0;
    }

    private static JsonObject feedItem(Store s, JsonObject row, int userId) {
        JsonObject item = row.deepCopy();
        item.remove("likes");
        item.add("date", row.get("start_date"));
        item.addProperty("like_count", likeCount(row));
        item.addProperty("is_liked", liked(row, userId));
        item.addProperty("nb_records", records(row));
        JsonObject user = s.get("users", owner(row));
        JsonObject profile = new JsonObject();
        profile.addProperty("id", owner(row));
        if (user != null) {
            profile.add("nickname", user.get("nickname"));
            profile.add("profile_pic", user.get("profile_pic"));
            profile.add("is_premium", user.get("is_premium"));
        }
        item.add("profile", profile);
        item.remove("records_list");
        return item;
    }

    private static JsonObject details(JsonObject row, int userId) {
        JsonObject item = row.deepCopy();
        item.remove("likes");
        JsonArray keys = new JsonArray();
        if (row.has("records_list")) for (JsonElement e : row.getAsJsonArray("records_list")) keys.add(e.getAsJsonObject().get("key"));
        item.add("records_list", keys);
        item.addProperty("can_update", owner(row) == userId);
        item.addProperty("can_update_date", owner(row) == userId);
        return item;
    }

    private static JsonObject summary(JsonObject row) {
        JsonObject item = row.deepCopy();
        item.remove("likes");
        return item;
    }

    private static JsonObject session(JsonObject row) {
        JsonObject item = summary(row);
        if (!item.has("duration")) item.addProperty("duration", num(row, "playing_time"));
        item.remove("records_list");
        return item;
    }
}
