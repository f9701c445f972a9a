// Part of the backend stand-in: coach mode (Fabinho API). Training groups ("training_groups", rows in
// TrainingGroup's shape plus "coach", the user id) and trainees ("trainees", TraineeList's shape) come
// from a data file or the store; games, their player sessions and the tracker associations are made here, and
// a raw file a coach uploads from an associated tracker is linked to that player's game session.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.Request;
import stubs.backend.BackendServer.Response;

final class Coach {

    private static final Map<String, String> GAME_TYPES = Map.of("11", "11-a-side match", "ss", "5-a-side match",
            "tr", "Training", "ru", "Running", "st", "Standard training");

    static void register(BackendServer b) {
        Store s = b.store;
        b.user("GET", "/training_group/list/", r -> {
            boolean mine = "true".equals(r.query.get("mine"));
            return Response.ok(page(s.where("training_groups", g -> !mine || isCoach(g, r))));
        });
        b.user("GET", "/trainee/list/", r -> {
            int club = Integer.parseInt(r.query.getOrDefault("club", "0"));
            return Response.ok(s.where("trainees", t -> {
                JsonObject group = groupOf(s, t);
                return group != null && int0(group, "club") == club && isCoach(group, r);
            }));
        });
        b.user("POST", "/game/multidump/create/", r -> {
            JsonObject body = r.json();
            JsonObject group = s.get("training_groups", int0(body, "training_group"));
            if (group == null || !isCoach(group, r)) return fail(400, "Unknown training group.");
            String type = str(body, "game_type");
            if (type == null || !GAME_TYPES.containsKey(type)) return fail(400, "Unknown game type.");
            OffsetDateTime start = date(str(body, "start_date")), stop = date(str(body, "stop_date"));
            if (start == null || stop == null || !stop.isAfter(start)) return fail(400, "The game must stop after it starts.");
            JsonObject game = new JsonObject();
            game.addProperty("coach", r.userId);
            game.addProperty("training_group", group.get("id").getAsInt());
            game.addProperty("start_date", start.toString());
            game.addProperty("stop_date", stop.toString());
            game.addProperty("game_type", type);
            game.addProperty("get_game_type_display", GAME_TYPES.get(type));
            game.addProperty("cancelled", false);
            s.insert("games", game);
            for (JsonObject trainee : s.where("trainees", t -> int0(t, "training_group") == group.get("id").getAsInt())) {
                JsonObject player = new JsonObject();
                player.add("id", trainee.get("id"));
                player.add("name", trainee.get("name"));
                JsonObject session = new JsonObject();
                session.add("player", player);
                session.add("was_home", JsonNull.INSTANCE);
                session.add("cantona_id", JsonNull.INSTANCE);
                session.add("game", game.get("id"));
                session.add("tracker_mac", JsonNull.INSTANCE);
                s.insert("game_sessions", session);
            }
            JsonObject out = new JsonObject();
            for (String key : new String[]{"id", "start_date", "stop_date", "game_type", "training_group", "get_game_type_display"}) {
                out.add(key, game.get(key));
            }
            return Response.ok(out);
        });
        b.user("GET", "/game/list/", r -> {
            boolean current = "true".equals(r.query.get("current"));
            OffsetDateTime now = OffsetDateTime.now();
            return Response.ok(Map.of("results", s.where("games", g -> int0(g, "coach") == r.userId
                    && (!current || !g.get("cancelled").getAsBoolean() && date(str(g, "stop_date")).isAfter(now)))
                    .stream().map(g -> gameView(s, g)).toList()));
        });
        b.user("POST", "/game/update/{id}/", r -> {
            JsonObject game = ownGame(s, r, r.intParam("id"));
            if (game == null) return fail(404, "Game not found.");
            OffsetDateTime stop = date(str(r.json(), "stop_date"));
            if (stop == null) return fail(400, "stop_date is required.");
            game.addProperty("stop_date", stop.toString());
            return Response.ok(Map.of("id", game.get("id").getAsInt(), "stop_date", stop.toString()));
        });
        b.user("POST", "/game/cancel/{id}/", r -> {
            JsonObject game = ownGame(s, r, r.intParam("id"));
            if (game == null) return fail(404, "Game not found.");
            game.addProperty("cancelled", true);
            return Response.ok(Map.of());
        });
        b.user("GET", "/session/list/", r -> {
            JsonObject game = ownGame(s, r, Integer.parseInt(r.query.getOrDefault("game", "0")));
            if (game == null) return fail(404, "Game not found.");
            return Response.ok(page(s.where("game_sessions", x -> int0(x, "game") == game.get("id").getAsInt())
                    .stream().map(x -> sessionView(s, x)).toList()));
        });
        b.user("GET", "/session/attribution_list/", r -> {
            JsonObject game = ownGame(s, r, Integer.parseInt(r.query.getOrDefault("game", "0")));
            if (game == null) return fail(404, "Game not found.");
            return Response.ok(page(s.where("game_sessions", x -> int0(x, "game") == game.get("id").getAsInt())
                    .stream().map(x -> attribution(s, x)).filter(a -> !a.get("tracker_mac").isJsonNull()).toList()));
        });
        b.user("POST", "/session/associate/", r -> {
            List<JsonObject> pairs = new java.util.ArrayList<>();
            JsonElement sessions = r.json().get("sessions");
            if (sessions == null || !sessions.isJsonArray()) return fail(400, "sessions is required.");
            for (JsonElement e : sessions.getAsJsonArray()) {
                JsonObject pair = e.getAsJsonObject();
                JsonObject session = ownSession(s, r, int0(pair, "session_id"));
                if (session == null) return fail(400, "Unknown session " + int0(pair, "session_id") + ".");
                pairs.add(pair);
            }
            for (JsonObject pair : pairs) {
                ownSession(s, r, int0(pair, "session_id")).add("tracker_mac", pair.get("tracker_mac"));
            }
            return Response.ok(Map.of());
        });
        b.user("POST", "/session/update/{id}/", r -> {
            JsonObject session = ownSession(s, r, r.intParam("id"));
            if (session == null) return fail(404, "Session not found.");
            JsonElement mac = r.json().get("tracker_mac");
            session.add("tracker_mac", mac == null ? JsonNull.INSTANCE : mac);
            JsonObject out = new JsonObject();
            out.addProperty("session_id", session.get("id").getAsInt());
            out.add("tracker_mac", session.get("tracker_mac"));
            return Response.ok(out);
        });
    }

    // A raw file ("<tracker MAC in hex>_<start>.mlog") uploaded by a coach is the downloaded session of the
    // player whose game session, in the coach's latest game that is not cancelled, is associated with that tracker.
    static void linkRawFile(Store s, JsonObject rawFile) {
        String name = str(rawFile, "raw_file");
        if (name == null || !name.matches("[0-9a-fA-F]+_.*")) return;
        long mac = Long.parseLong(name.substring(0, name.indexOf('_')), 16);
        s.where("game_sessions", x -> str(x, "tracker_mac") != null && Long.parseLong(str(x, "tracker_mac")) == mac).stream()
                .filter(x -> {
                    JsonObject game = s.get("games", int0(x, "game"));
                    return game != null && int0(game, "coach") == int0(rawFile, "user") && !game.get("cancelled").getAsBoolean();
                })
                .max(java.util.Comparator.comparingInt(x -> int0(x, "game")))
                .ifPresent(x -> {
                    x.add("raw_file", rawFile.get("id"));
                    rawFile.add("game_session", x.get("id"));
                });
    }

    // An error as the app reads it (ErrorResponse: a message and a list of errors), with "detail" too.
    private static Response fail(int status, String message) {
        return new Response(status, Map.of("detail", message, "message", message,
                "errors", List.of(Map.of("field", "non_field_errors", "message", message))));
    }

    private static Map<String, Object> page(List<?> rows) {
        Map<String, Object> page = new java.util.LinkedHashMap<>();
        page.put("count", rows.size());
        page.put("next", null);
        page.put("previous", null);
        page.put("results", rows);
        return page;
    }

    private static boolean isCoach(JsonObject group, Request r) {
        return int0(group, "coach") == r.userId;
    }

    private static JsonObject groupOf(Store s, JsonObject trainee) {
        return s.get("training_groups", int0(trainee, "training_group"));
    }

    private static JsonObject ownGame(Store s, Request r, int id) {
        JsonObject game = s.get("games", id);
        return game != null && int0(game, "coach") == r.userId ? game : null;
    }

    private static JsonObject ownSession(Store s, Request r, int id) {
        JsonObject session = s.get("game_sessions", id);
        return session != null && ownGame(s, r, int0(session, "game")) != null ? session : null;
    }

    private static JsonObject gameView(Store s, JsonObject game) {
        JsonObject view = game.deepCopy();
        view.remove("coach");
        view.remove("cancelled");
        JsonObject group = s.get("training_groups", int0(game, "training_group"));
        view.add("training_group", group == null ? JsonNull.INSTANCE : group);
        return view;
    }

    private static JsonObject sessionView(Store s, JsonObject session) {
        JsonObject view = session.deepCopy();
        view.add("game", gameView(s, s.get("games", int0(session, "game"))));
        return view;
    }

    // The tracker a player wears in a game: the one associated, else the trainee's usual tracker.
    private static JsonObject attribution(Store s, JsonObject session) {
        JsonObject player = session.getAsJsonObject("player");
        JsonObject trainee = s.get("trainees", int0(player, "id"));
        JsonElement mac = session.get("tracker_mac");
        String favorite = trainee == null ? null : str(trainee, "favorite_tracker_mac");
        if ((mac == null || mac.isJsonNull()) && favorite != null && favorite.matches("\\d+")) {
            mac = new com.google.gson.JsonPrimitive(Long.parseLong(favorite));
        }
        JsonObject out = new JsonObject();
        out.add("id", session.get("id"));
        out.add("player", player.get("id"));
        out.add("name", player.get("name"));
        out.add("game", session.get("game"));
        out.add("cantona_id", session.get("cantona_id"));
        out.add("tracker_mac", mac == null ? JsonNull.INSTANCE : mac);
        out.add("tracker_commercial_name", trainee == null ? JsonNull.INSTANCE : trainee.get("favorite_tracker_commercial_name"));
        return out;
    }

    private static int int0(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static OffsetDateTime date(String text) {
        try {
            return text == null ? null : OffsetDateTime.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
