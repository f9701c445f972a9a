// Part of the backend stand-in: profiles, follows, the user's own updates (fields, picture, password,
// deletion), seasons, favourite clubs and an Algolia-compatible search over the stored users and clubs.
// A follow notifies the followed user (Shell.notify); a profile's cumulative data and scores are worked out from the
// user's "sessions" rows of the season asked.
// Tables: "users", "follows" {"follower", "followed"}, "clubs" and "seasons" (from a data file),
// "algolia_keys" {"key", "user"}, "pictures" {"user", "data"}
// (and Sessions' match covers, {"session", "data"}, and Trackers' interview covers, {"data"}).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.Year;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Profiles {

    /** Fields a user may change on their own account. */
    private static final Set<String> EDITABLE = Set.of("nickname", "first_name", "last_name", "email", "d_o_b",
            "gender", "height", "weight", "fav_foot", "fav_position", "fav_club", "fav_club_id", "age_category",
            "country", "profile_confidentiality");

    /**
     * Each skill of the profile scores, the session field its legend scores it from, and how much of that field,
     * summed over the season's sessions, makes one level (up to 100); progress/goal is the way to the next one.
     */
    private static final String[][] SKILLS = {{"dribbling", "time_with_ball", "60"}, {"physicality", "distance", "2000"},
            {"pace", "sprint_count", "5"}, {"shooting", "shot_count", "2"}, {"passing", "pass_count", "10"},
            {"defending", "tackle_count", "2"}};

    private Profiles() {
    }

    /** Keeps a picture's bytes in a "pictures" row (its other fields say whose) and answers the URL it is served at. */
    static String keepPicture(BackendServer b, JsonObject picture, byte[] data) {
        picture.addProperty("data", Base64.getEncoder().encodeToString(data));
        return b.url() + "media/pictures/" + b.store.insert("pictures", picture).get("id").getAsInt();
    }

    static void register(BackendServer b) {
        Store s = b.store;
        b.user("GET", "/vm4/profile/detail/", r -> {
            int id = r.query.containsKey("user_id") ? Integer.parseInt(r.query.get("user_id"))
                    : r.query.containsKey("id") ? Integer.parseInt(r.query.get("id")) : r.userId;
            JsonObject user = s.get("users", id);
            if (user == null) return error(404, "user", "No such user.");
            return ok(details(s, user, r.userId, r.query.get("season")));
        });
        b.user("GET", "/vm3/season/list/", r -> {
            List<JsonObject> seasons = s.where("seasons", row -> true);
            if (seasons.isEmpty()) {
                JsonObject current = new JsonObject();
                int year = Year.now().getValue();
                current.addProperty("id", year);
                current.addProperty("name", year + "/" + (year + 1));
                seasons = List.of(current);
            }
            return ok(seasons);
        });
        b.user("GET", "/club/detail/", r -> {
            JsonObject club = s.get("clubs", Integer.parseInt(r.query.getOrDefault("id", "0")));
            return ok(club == null ? List.of() : List.of(club));
        });
        b.user("POST", "/vm3/follow/add/", r -> {
            int followed = r.json().get("followee").getAsInt();
            if (followed == r.userId || s.get("users", followed) == null) return error(400, "followee", "Invalid user.");
            if (s.where("follows", f -> is(f, "follower", r.userId) && is(f, "followed", followed)).isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("follower", r.userId);
                row.addProperty("followed", followed);
                s.insert("follows", row);
                // The followed user is told, and opens the follower's profile from the notification.
                JsonObject follower = s.get("users", r.userId), extra = new JsonObject(), profile = new JsonObject();
                for (String field : List.of("id", "nickname", "profile_pic")) profile.add(field, follower.get(field));
                extra.add("extra_user", profile);
                Shell.notify(s, followed, "OPEN_PROFILE", r.userId, text(follower, "nickname") + " follows you", extra)
                        .add("icon", follower.get("profile_pic"));
            }
            return BackendServer.Response.ok(Map.of("followee", followed));
        });
        b.user("POST", "/vm3/follow/delete/", r -> {
            int followed = r.json().get("followee").getAsInt();
            for (JsonObject f : s.where("follows", f -> is(f, "follower", r.userId) && is(f, "followed", followed))) {
                s.remove("follows", f.get("id").getAsInt());
            }
            return BackendServer.Response.ok(Map.of("followee", followed));
        });
        b.user("GET", "/vm3/user/following/", r -> social(s, r, "follower", "followed"));
        b.user("GET", "/vm3/user/followers/", r -> social(s, r, "followed", "follower"));
        b.user("PATCH", "/vm3/rest-auth/user/", r -> {
            JsonObject user = s.get("users", r.userId);
            if (r.files.containsKey("profile_pic")) {
                for (JsonObject p : s.where("pictures", p -> is(p, "user", r.userId))) s.remove("pictures", p.get("id").getAsInt());
                JsonObject picture = new JsonObject();
                picture.addProperty("user", r.userId);
                user.addProperty("profile_pic", keepPicture(b, picture, r.files.get("profile_pic")));
            } else {
                JsonObject changes = r.json();
                if (changes.has("email") && !changes.get("email").isJsonNull()) {
                    String email = changes.get("email").getAsString();
                    if (!email.contains("@")) return error(400, "email", "Enter a valid email address.");
                    if (!s.where("users", u -> u.get("id").getAsInt() != r.userId && email.equalsIgnoreCase(text(u, "email"))).isEmpty())
                        return error(400, "email", "A user is already registered with this e-mail address.");
                }
                String clubId = text(changes, "fav_club_id");
                if (clubId != null && club(s, clubId) == null) return error(400, "fav_club_id", "No such club.");
                String confidentiality = text(changes, "profile_confidentiality");
                if (confidentiality != null && !Set.of("pub", "pri", "sec").contains(confidentiality))
                    return error(400, "profile_confidentiality", "\"" + confidentiality + "\" is not a valid choice.");
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                    if (EDITABLE.contains(e.getKey()) && !e.getValue().isJsonNull()) user.add(e.getKey(), e.getValue());
                }
            }
            return ok(withoutPassword(user));
        });
        b.open("GET", "/media/pictures/{id}", r -> {
            JsonObject picture = s.get("pictures", r.intParam("id"));
            if (picture == null) return BackendServer.Response.error(404, "Not found.");
            return BackendServer.Response.ok(Base64.getDecoder().decode(picture.get("data").getAsString()));
        });
        b.user("POST", "/vm3/rest-auth/password/change/", r -> {
            JsonObject body = r.json();
            JsonObject user = s.get("users", r.userId);
            if (!s.checkPassword(text(user, "password"), text(body, "old_password")))
                return error(400, "old_password", "Your old password was entered incorrectly.");
            String password = text(body, "new_password1");
            if (password == null || password.length() < 8) return error(400, "new_password1", "This password is too short.");
            if (!password.equals(text(body, "new_password2"))) return error(400, "new_password2", "The two password fields didn't match.");
            user.addProperty("password", s.hashPassword(password));
            return BackendServer.Response.ok(Map.of("detail", "New password has been saved."));
        });
        b.user("POST", "/vm4/user/destroy/{id}/", r -> {
            if (r.intParam("id") != r.userId) return error(403, "id", "You can only delete your own account.");
            for (JsonObject f : s.where("follows", f -> is(f, "follower", r.userId) || is(f, "followed", r.userId))) {
                s.remove("follows", f.get("id").getAsInt());
            }
            s.dropTokens(r.userId);
            s.remove("users", r.userId);
            return new BackendServer.Response(204, new byte[0]);
        });
        b.user("GET", "/vm3/generate_algolia_key/", r -> {
            JsonObject key = new JsonObject();
            key.addProperty("key", s.newToken(r.userId));
            key.addProperty("user", r.userId);
            s.insert("algolia_keys", key);
            return BackendServer.Response.ok(Map.of("key", key.get("key").getAsString()));
        });
        b.open("POST", "/1/indexes/{index}/query", r -> {
            // The key is read only from the x-algolia-api-key query parameter, and no application
            // id is checked, whereas Algolia also takes the key and the application id as the
            // X-Algolia-API-Key and X-Algolia-Application-Id headers and rejects a wrong
            // application id.
            String apiKey = r.query.get("x-algolia-api-key");
            List<JsonObject> keys = s.where("algolia_keys", k -> k.get("key").getAsString().equals(apiKey));
            if (apiKey == null || keys.isEmpty()) return BackendServer.Response.error(403, "Invalid Application-ID or API key");
            int me = keys.get(0).get("user").getAsInt();
            String query = text(r.json(), "query");
            String params = text(r.json(), "params");
            if (query == null && params != null) {
                Map<String, String> pairs = new java.util.LinkedHashMap<>();
                // Only the query is taken from the params string, whereas Algolia also applies the
                // other search parameters it carries, such as page, hitsPerPage and filters.
                for (String pair : params.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) pairs.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
                }
                query = pairs.get("query");
            }
            String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
            JsonArray hits = new JsonArray();
            if ("user_index".equals(r.params.get("index"))) {
                for (JsonObject u : s.where("users", u -> u.get("id").getAsInt() != me
                        && matches(u, q, "nickname", "first_name", "last_name", "email"))) {
                    JsonObject hit = new JsonObject();
                    for (String f : List.of("id", "first_name", "last_name", "nickname")) hit.add(f, u.get(f));
                    hit.add("profile_pic_url", u.get("profile_pic"));
                    hit.addProperty("following_me", follows(s, u.get("id").getAsInt(), me));
                    hit.addProperty("already_followed", follows(s, me, u.get("id").getAsInt()));
                    hit.addProperty("objectID", u.get("id").getAsString());
                    hits.add(hit);
                }
            } else if ("club_index".equals(r.params.get("index"))) {
                for (JsonObject c : s.where("clubs", c -> matches(c, q, "name", "code", "city", "acronym", "country"))) {
                    JsonObject hit = c.deepCopy();
                    hit.addProperty("objectID", c.get("id").getAsString());
                    hits.add(hit);
                }
            } else {
                return BackendServer.Response.error(404, "Index does not exist");
            }
            // The answer carries every hit at once, with only hits, nbHits and query, whereas
            // Algolia pages its hits (20 per page by default) and adds page, nbPages, hitsPerPage
            // and processingTimeMS.
            JsonObject answer = new JsonObject();
            answer.add("hits", hits);
            answer.addProperty("nbHits", hits.size());
            answer.addProperty("query", query == null ? "" : query);
            return BackendServer.Response.ok(answer);
        });
    }

    /**
     * The season that holds the instant: the "seasons" row whose name begins with its year (as the current
     * season the list serves without rows is named after this year), or without rows that year, the id the
     * list gives it; null when no row holds it.
     */
    static Integer seasonOf(Store s, Instant at) {
        String year = String.valueOf(at.atZone(ZoneOffset.UTC).getYear());
        List<JsonObject> seasons = s.where("seasons", row -> true);
        if (seasons.isEmpty()) return Integer.valueOf(year);
        for (JsonObject season : seasons) if (String.valueOf(text(season, "name")).startsWith(year)) return season.get("id").getAsInt();
        return null;
    }

    /** A user's profile as another user (or the user) sees it, with the figures of the season asked (all without one). */
    static JsonObject details(Store s, JsonObject user, int viewer, String season) {
        int id = user.get("id").getAsInt();
        JsonObject d = withoutPassword(user);
        d.addProperty("user", id);
        if (!d.has("profile_confidentiality") || d.get("profile_confidentiality").isJsonNull())
            d.addProperty("profile_confidentiality", "pub");
        d.addProperty("following_cnt", s.where("follows", f -> is(f, "follower", id)).size());
        d.addProperty("follower_cnt", s.where("follows", f -> is(f, "followed", id)).size());
        d.addProperty("is_followed", follows(s, viewer, id));
        JsonObject club = text(user, "fav_club_id") == null ? null : club(s, text(user, "fav_club_id"));
        if (club != null) d.addProperty("fav_club", text(club, "name"));
        List<JsonObject> sessions = s.where("sessions", x -> is(x, "user_id", id)
                && (season == null || season.isEmpty() || season.equals(text(x, "season"))));
        JsonObject cumulative = new JsonObject();
        for (String[] sum : new String[][]{{"shots", "shot_count"}, {"passes", "pass_count"}, {"balls_played", "balls_played"},
                {"goals", "goals_scored"}, {"assists", "assists_delivered"}}) cumulative.addProperty(sum[0], (int) Stats.sum(sessions, sum[1]));
        cumulative.addProperty("distance", Stats.sum(sessions, "distance"));
        for (String[] count : new String[][]{{"11_a_side", "11"}, {"small_sided", "ss mf"}, {"running", "ru"}, {"training", "tr"}})
            cumulative.addProperty(count[0], sessions.stream().filter(x -> List.of(count[1].split(" ")).contains(text(x, "game_type"))).count());
        d.add("cumulative_data", cumulative);
        JsonObject scores = new JsonObject();
        double global = 0;
        for (String[] skill : SKILLS) {
            double total = Stats.sum(sessions, skill[1]);
            int step = Integer.parseInt(skill[2]), level = (int) Math.min(100, total / step);
            JsonObject score = new JsonObject();
            score.addProperty("level", level);
            score.addProperty("goal", step);
            score.addProperty("progress", level == 100 ? step : (int) (total % step));
            scores.add(skill[0], score);
            global += level / (double) SKILLS.length;
        }
        scores.addProperty("global", global);
        d.add("scores", scores);
        return d;
    }

    private static JsonObject club(Store s, String id) {
        try {
            return s.get("clubs", Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BackendServer.Response social(Store s, BackendServer.Request r, String self, String other) {
        int id = r.query.containsKey("id") ? Integer.parseInt(r.query.get("id")) : r.userId;
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject f : s.where("follows", f -> is(f, self, id))) {
            JsonObject u = s.get("users", f.get(other).getAsInt());
            if (u == null) continue;
            JsonObject p = new JsonObject();
            for (String field : List.of("id", "first_name", "last_name", "nickname", "profile_pic")) p.add(field, u.get(field));
            p.addProperty("already_followed", follows(s, r.userId, u.get("id").getAsInt()));
            people.add(p);
        }
        return ok(people);
    }

    private static boolean follows(Store s, int follower, int followed) {
        return !s.where("follows", f -> is(f, "follower", follower) && is(f, "followed", followed)).isEmpty();
    }

    /**
     * A row matches when any named field contains the lowercased query anywhere, and hits keep
     * store order, unlike Algolia, which matches words by prefix with typo tolerance and ranks its
     * hits.
     */
    private static boolean matches(JsonObject row, String query, String... fields) {
        if (query.isEmpty()) return true;
        for (String f : fields) {
            String value = text(row, f);
            if (value != null && value.toLowerCase(Locale.ROOT).contains(query)) return true;
        }
        return false;
    }

    private static boolean is(JsonObject row, String field, int value) {
        return row.has(field) && row.get(field).getAsInt() == value;
    }

    private static String text(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }

    private static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static BackendServer.Response ok(Object result) {
        return BackendServer.Response.ok(Map.of("results", result instanceof JsonObject ? List.of(result) : result));
    }

    private static BackendServer.Response error(int status, String field, String message) {
        return new BackendServer.Response(status, Map.of("message", message, "errors", List.of(Map.of("field", field, "message", message))));
    }
}
