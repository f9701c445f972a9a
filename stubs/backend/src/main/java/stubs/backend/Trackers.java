// Part of the backend stand-in: trackers, recording locks, raw files, interviews, mobile telemetry.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendServer.Request;
import stubs.backend.BackendServer.Response;

final class Trackers {

    private static final String[] INTERVIEW_FIELDS = {"session_type", "start_date", "stop_date", "position_11",
            "position_8", "position_5", "title", "own_score", "opponent_score", "goals_scored", "assists_delivered",
            "cover_picture", "description", "rpe", "pro_players_pool", "training_type"};

    private static final Set<String> SESSION_TYPES = Set.of("ss", "mf", "11", "ru", "tr");

    static void register(BackendServer b) {
        Store s = b.store;
        b.user("GET", "/meteortracker/full/", r -> Response.ok(s.where("trackers", t -> owns(t, r)).stream().map(Trackers::trackerView).toList()));
        b.user("POST", "/meteortracker/update/{mac}/", r -> {
            long mac = Long.parseLong(r.params.get("mac"));
            JsonObject tracker = tracker(s, r, mac);
            if (tracker == null) return Response.error(404, "Tracker not found.");
            String name = r.json().has("name") ? r.json().get("name").getAsString().trim() : "";
            if (name.isEmpty()) return Response.error(400, "The name is required.");
            tracker.addProperty("name", name);
            return Response.ok(Map.of("mac", mac, "name", name));
        });
        b.user("POST", "/mobile/update/", r -> {
            JsonObject body = r.json();
            body.addProperty("user", r.userId);
            s.insert("mobile_updates", body);
            if (body.has("trackers") && body.get("trackers").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("trackers")) {
                    JsonObject sent = e.getAsJsonObject();
                    JsonObject tracker = sent.has("mac") ? tracker(s, r, sent.get("mac").getAsLong()) : null;
                    if (tracker == null) continue;
                    for (String key : new String[]{"battery_percentage", "status", "fw_version"}) {
                        if (sent.has(key) && !sent.get(key).isJsonNull()) tracker.add(key, sent.get(key));
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("trackers", BackendServer.GSON.toJsonTree(s.where("trackers", t -> owns(t, r)).stream().map(Trackers::trackerView).toList()));
            out.add("version", body.get("version"));
            out.add("os", body.get("os"));
            return Response.ok(out);
        });

        b.user("GET", "/vm4/tracker_lock/detail/", r -> Response.ok(page(s.where("tracker_locks", l -> owns(l, r))
                .stream().map(Trackers::lockView).toList())));
        b.user("GET", "/vm4/tracker_lock/info/", r -> {
            String mac = r.query.getOrDefault("tracker_mac", "");
            return Response.ok(page(s.where("tracker_locks", l -> mac.equals(l.get("tracker_mac").getAsString()))
                    .stream().map(Trackers::lockView).toList()));
        });
        b.user("POST", "/vm4/tracker_lock/create/", r -> {
            JsonObject body = r.json();
            if (!body.has("tracker_mac") || body.get("tracker_mac").isJsonNull())
                return Response.error(400, "tracker_mac is required.");
            long mac = body.get("tracker_mac").getAsLong();
            if (!s.where("tracker_locks", l -> l.get("tracker_mac").getAsLong() == mac
                    || l.get("user").getAsInt() == r.userId).isEmpty())
                return Response.error(400, "A lock is already held on this tracker or by this user.");
            JsonObject user = s.get("users", r.userId);
            JsonObject lock = new JsonObject();
            lock.addProperty("user", r.userId);
            lock.add("nickname", user == null ? null : user.get("nickname"));
            lock.addProperty("tracker_mac", mac);
            lock.add("tracker_name", body.get("tracker_name"));
            lock.addProperty("total_seconds", 0.0);
            boolean paused = body.has("is_paused") && !body.get("is_paused").isJsonNull() && body.get("is_paused").getAsBoolean();
            lock.addProperty("is_paused", paused);
            lock.addProperty("running_since", System.currentTimeMillis());
            return Response.ok(lockView(s.insert("tracker_locks", lock)));
        });
        b.user("POST", "/vm4/tracker_lock/toggle_pause/", r -> {
            JsonObject lock = ownLock(s, r);
            if (lock == null) return Response.error(404, "No lock for this tracker.");
            synchronized (s) {
                long now = System.currentTimeMillis();
                if (lock.get("is_paused").getAsBoolean()) {
                    lock.addProperty("is_paused", false);
                } else {
                    lock.addProperty("total_seconds", lock.get("total_seconds").getAsDouble()
                            + (now - lock.get("running_since").getAsLong()) / 1000.0);
                    lock.addProperty("is_paused", true);
                }
                lock.addProperty("running_since", now);
            }
            return Response.ok(page(List.of(lockView(lock))));
        });
        b.user("POST", "/vm4/tracker_lock/stop/", r -> {
            JsonObject lock = ownLock(s, r);
            if (lock == null) return Response.error(404, "No lock for this tracker.");
            JsonObject view = lockView(lock);
            s.remove("tracker_locks", lock.get("id").getAsInt());
            return Response.ok(view);
        });

        b.user("POST", "/v2/rawfile/create/", r -> {
            if (r.files.isEmpty()) return Response.error(400, "A file is required.");
            Map.Entry<String, byte[]> file = r.files.entrySet().iterator().next();
            JsonObject row = new JsonObject();
            row.addProperty("user", r.userId);
            row.addProperty("raw_file", r.fileNames.get(file.getKey()));
            row.addProperty("size", file.getValue().length);
            row.addProperty("data", Base64.getEncoder().encodeToString(file.getValue()));
            row.addProperty("is_corrupted", file.getValue().length == 0);
            row.addProperty("activity_start_date", Instant.now().toString());
            s.insert("raw_files", row);
            Coach.linkRawFile(s, row);
            return Response.ok(rawFileView(row));
        });
        b.user("GET", "/rawfile/fixedfile/", r -> {
            JsonObject row = s.get("raw_files", Integer.parseInt(r.query.getOrDefault("original_file", "0")));
            if (row == null || row.get("user").getAsInt() != r.userId) return Response.error(404, "Not found.");
            return Response.ok(rawFileView(row));
        });

        b.user("POST", "/vm4/interview/create/", r -> {
            JsonObject body = r.json();
            JsonObject row = new JsonObject();
            row.addProperty("user", r.userId);
            for (String key : new String[]{"data_size", "tracker_start", "tracker_mac"}) row.add(key, body.get(key));
            row.addProperty("created", Instant.now().toString());
            row.addProperty("completed", false);
            s.insert("interviews", row);
            row.addProperty("interview_id", row.get("id").getAsInt());
            return Response.ok(dated(s, row));
        });
        b.user("POST", "/vm4/interview/update/{id}/", r -> {
            JsonObject row = s.get("interviews", r.intParam("id"));
            if (row == null || row.get("user").getAsInt() != r.userId) return Response.error(404, "Interview not found.");
            boolean multipart = !r.form.isEmpty() || !r.files.isEmpty();
            JsonObject sent = multipart ? BackendServer.GSON.toJsonTree(r.form).getAsJsonObject() : r.json();
            if (!has(sent, "session_type") || !SESSION_TYPES.contains(sent.get("session_type").getAsString()))
                return Response.error(400, "Choose the type of the session.");
            for (String key : INTERVIEW_FIELDS) if (sent.has(key)) row.add(key, sent.get(key));
            if (multipart && sent.has("training_type")) {
                JsonArray types = new JsonArray();
                for (String type : sent.get("training_type").getAsString().replaceAll("[\\[\\]\"]", "").split(","))
                    if (!type.isBlank()) types.add(type.trim());
                row.add("training_type", types);
            }
            byte[] cover = r.files.get("cover_picture");
            if (cover != null && cover.length > 0) row.addProperty("cover_picture", Profiles.keepPicture(b, new JsonObject(), cover));
            if (!row.get("completed").getAsBoolean()) {
                row.addProperty("completed", true);
                row.addProperty("session", s.insert("sessions", session(s, row)).get("id").getAsInt());
            }
            return Response.ok(row);
        });
        b.user("GET", "/vm3/interview/missing/", r -> Response.ok(page(s.where("interviews",
                i -> owns(i, r) && !i.get("completed").getAsBoolean()).stream().map(i -> {
                    JsonObject o = new JsonObject();
                    o.add("id", i.get("id"));
                    o.add("created", i.get("created"));
                    return o;
                }).toList())));
        b.user("GET", "/vm4/interview/detail/", r -> {
            JsonObject row = s.get("interviews", Integer.parseInt(r.query.getOrDefault("id", "0")));
            if (row == null || row.get("user").getAsInt() != r.userId) return Response.error(404, "Interview not found.");
            return Response.ok(page(List.of(dated(s, row))));
        });
    }

    private static boolean owns(JsonObject row, Request r) {
        return row.has("user") && row.get("user").getAsInt() == r.userId;
    }

    private static boolean has(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() && !row.get(key).getAsString().isEmpty();
    }

    private static JsonObject tracker(Store s, Request r, long mac) {
        List<JsonObject> rows = s.where("trackers", t -> owns(t, r) && t.get("mac").getAsLong() == mac);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject ownLock(Store s, Request r) {
        JsonObject body = r.json();
        List<JsonObject> rows = s.where("tracker_locks", l -> owns(l, r) && (!body.has("tracker_mac")
                || body.get("tracker_mac").isJsonNull() || l.get("tracker_mac").getAsLong() == body.get("tracker_mac").getAsLong()));
        return rows.isEmpty() ? null : rows.get(0);
    }

    // The app reads a tracker's id as its MAC's number (it names a scanned tracker by it), whatever the row's id.
    private static JsonObject trackerView(JsonObject tracker) {
        JsonObject out = tracker.deepCopy();
        out.remove("user");
        out.add("id", tracker.get("mac"));
        return out;
    }

    private static JsonObject lockView(JsonObject lock) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"user", "nickname", "tracker_mac", "tracker_name", "is_paused"}) out.add(key, lock.get(key));
        double total = lock.get("total_seconds").getAsDouble();
        if (!lock.get("is_paused").getAsBoolean())
            total += (System.currentTimeMillis() - lock.get("running_since").getAsLong()) / 1000.0;
        out.addProperty("total_seconds", total);
        return out;
    }

    private static JsonObject rawFileView(JsonObject row) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "raw_file", "activity_start_date", "is_corrupted"}) out.add(key, row.get(key));
        out.add("activity_stop_date", null);
        out.add("sessions", new JsonArray());
        return out;
    }

    /**
     * Dates an interview that has none from its recording: it starts at tracker_start and ends when the
     * recording did, after the seconds the user's lock on that tracker has counted, or, without a lock, when
     * the download that switched the tracker off created the interview.
     */
    private static JsonObject dated(Store s, JsonObject interview) {
        if (has(interview, "start_date") || !has(interview, "tracker_start")) return interview;
        Instant start = Instant.parse(interview.get("tracker_start").getAsString());
        List<JsonObject> locks = s.where("tracker_locks", l -> l.get("user").getAsInt() == interview.get("user").getAsInt()
                && has(interview, "tracker_mac") && l.get("tracker_mac").getAsLong() == interview.get("tracker_mac").getAsLong());
        Instant stop = locks.isEmpty() ? Instant.parse(interview.get("created").getAsString())
                : start.plusMillis(Math.round(lockView(locks.get(0)).get("total_seconds").getAsDouble() * 1000));
        interview.addProperty("start_date", start.toString());
        interview.addProperty("stop_date", stop.toString());
        return interview;
    }

    /** The session the answered interview makes: its answers, its dates, the season that holds its start. */
    private static JsonObject session(Store s, JsonObject interview) {
        JsonObject session = new JsonObject();
        session.add("user_id", interview.get("user"));
        session.add("interview", interview.get("id"));
        session.add("session_type", interview.get("session_type"));
        session.add("game_type", interview.get("session_type"));
        session.add("title", interview.get("title"));
        String start = has(interview, "start_date") ? interview.get("start_date").getAsString()
                : has(interview, "tracker_start") ? interview.get("tracker_start").getAsString() : Instant.now().toString();
        session.addProperty("start_date", start);
        session.add("stop_date", has(interview, "stop_date") ? interview.get("stop_date") : session.get("start_date"));
        session.addProperty("season", Profiles.seasonOf(s, Instant.parse(start)));
        session.add("description", interview.get("description"));
        session.add("cover_picture", interview.get("cover_picture"));
        String type = interview.get("session_type").getAsString();
        session.add("position", interview.get(type.equals("11") ? "position_11" : type.equals("mf") ? "position_8" : "position_5"));
        for (String key : new String[]{"own_score", "opponent_score", "goals_scored", "assists_delivered", "rpe", "pro_players_pool"})
            if (has(interview, key)) session.addProperty(key, interview.get(key).getAsInt());
        session.add("training_type", interview.get("training_type"));
        return session;
    }

    private static JsonObject page(List<JsonObject> rows) {
        JsonObject out = new JsonObject();
        out.addProperty("count", rows.size());
        out.add("next", null);
        out.add("previous", null);
        out.add("results", BackendServer.GSON.toJsonTree(rows));
        return out;
    }
}
