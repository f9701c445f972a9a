// Part of the backend stand-in: accounts (registration, login, the signed-in user, its options, the app
// version, the last tracker, password reset, push registration); licence activation, which always refuses, is served by Premium.
// Tables: "users" (FootbarUser's JSON names plus "password", hashed), "user_options" and "app_versions" (from a
// data file), "password_resets", "fcm_devices"; the last tracker is read from "sessions" ("user_id", "tracker")
// and "trackers" ("mac", "name").
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.Response;

final class Accounts {

    private static final List<String> PROFILE = List.of("nickname", "first_name", "last_name", "d_o_b", "gender");

    private Accounts() {
    }

    static void register(BackendServer b) {
        Store store = b.store;

        b.open("POST", "/vm3/rest-auth/registration/", r -> {
            JsonObject body = r.json();
            String email = text(body, "email").trim();
            String password = text(body, "password1");
            if (email.isEmpty()) return refuse("email", "This field is required.");
            if (password.length() < 8) return refuse("password1", "This password is too short. It must contain at least 8 characters.");
            if (!password.equals(text(body, "password2"))) return refuse("password2", "The two password fields didn't match.");
            synchronized (store) {
                if (userByEmail(store, email) != null) {
                    return refuse("email", "A user is already registered with this e-mail address.");
                }
                JsonObject user = new JsonObject();
                user.addProperty("email", email);
                for (String field : PROFILE) user.addProperty(field, text(body, field).trim());
                user.addProperty("provider", "email");
                user.addProperty("profile_confidentiality", "pub");
                user.addProperty("is_premium", false);
                user.addProperty("is_premium_tester", false);
                user.addProperty("has_multi_dump_access", false);
                user.addProperty("password", store.hashPassword(password));
                store.insert("users", user);
                return Response.ok(publicUser(user));
            }
        });

        b.open("POST", "/vm3/rest-auth/login/", r -> {
            JsonObject body = r.json();
            JsonObject user = userByEmail(store, text(body, "email").trim());
            if (user == null || !store.checkPassword(text(user, "password"), text(body, "password"))) {
                return refuse("non_field_errors", "Unable to log in with provided credentials.");
            }
            return Response.ok(Map.of("key", store.newToken(user.get("id").getAsInt())));
        });

        b.user("GET", "/vm3/rest-auth/user/", r -> Response.ok(publicUser(store.get("users", r.userId))));

        // The choices of each user field, from the "user_options" rows of the data file:
        // {"field": "gender", "value": "m", "display_name": "Male", ...}.
        b.user("OPTIONS", "/vm3/rest-auth/user/", r -> {
            JsonObject put = new JsonObject();
            for (JsonObject row : store.where("user_options", row -> row.has("field"))) {
                String field = row.get("field").getAsString();
                if (!put.has(field)) {
                    JsonObject option = new JsonObject();
                    option.add("choices", new JsonArray());
                    put.add(field, option);
                }
                JsonObject choice = row.deepCopy();
                choice.remove("field");
                choice.remove("id");
                put.getAsJsonObject(field).getAsJsonArray("choices").add(choice);
            }
            JsonObject actions = new JsonObject();
            actions.add("PUT", put);
            JsonObject answer = new JsonObject();
            answer.addProperty("name", "User Details");
            answer.addProperty("description", "");
            answer.add("actions", actions);
            return Response.ok(answer);
        });

        // The asked version's row of the "app_versions" data; should_update when a later one is listed.
        b.open("GET", "/vm4/app_version/detail/", r -> {
            String platform = r.query.getOrDefault("platform", "");
            String version = r.query.getOrDefault("version", "");
            List<JsonObject> known = store.where("app_versions", row -> platform.equals(text(row, "platform")));
            JsonArray results = new JsonArray();
            for (JsonObject row : known) {
                if (!version.equals(text(row, "version"))) continue;
                JsonObject answer = row.deepCopy();
                answer.remove("id");
                answer.addProperty("should_update", known.stream().anyMatch(o -> compareVersions(text(o, "version"), version) > 0));
                results.add(answer);
            }
            return Response.ok(page(results));
        });

        // The tracker of the user's latest stored session that names one, with the name the user gave it.
        b.user("GET", "/vm4/session/last_tracker/", r -> {
            JsonArray results = new JsonArray();
            store.where("sessions", row -> isOwn(row, r.userId) && row.has("tracker") && !row.get("tracker").isJsonNull())
                    .stream().max(Comparator.comparingInt(row -> row.get("id").getAsInt()))
                    .ifPresent(session -> {
                        long mac = session.get("tracker").getAsLong();
                        JsonObject tracker = new JsonObject();
                        tracker.addProperty("tracker_mac", mac);
                        store.where("trackers", row -> row.has("mac") && !row.get("mac").isJsonNull()
                                        && row.get("mac").getAsLong() == mac && row.has("name"))
                                .stream().findFirst().ifPresent(row -> tracker.add("tracker_name", row.get("name")));
                        results.add(tracker);
                    });
            return Response.ok(page(results));
        });

        // Recorded; the answer does not tell whether the address is known.
        b.open("POST", "/vm3/rest-auth/password/reset/", r -> {
            String email = text(r.json(), "email").trim();
            if (email.isEmpty()) return refuse("email", "This field is required.");
            JsonObject user = userByEmail(store, email);
            JsonObject reset = new JsonObject();
            reset.addProperty("email", email);
            if (user != null) reset.add("user", user.get("id"));
            reset.addProperty("date", Instant.now().toString());
            store.insert("password_resets", reset);
            return Response.ok(Map.of("detail", "Password reset e-mail has been sent."));
        });

        // One row per registration id: a new registration or an active flag change updates it.
        b.open("POST", "/vm3/device/gcm/", r -> {
            JsonObject body = r.json();
            String registrationId = text(body, "registration_id");
            if (registrationId.isEmpty()) return refuse("registration_id", "This field is required.");
            synchronized (store) {
                JsonObject device = store.where("fcm_devices", row -> registrationId.equals(text(row, "registration_id")))
                        .stream().findFirst().orElseGet(() -> store.insert("fcm_devices", new JsonObject()));
                for (String field : List.of("registration_id", "device_id", "cloud_message_type", "active")) {
                    if (body.has(field)) device.add(field, body.get(field));
                }
                if (r.userId != null) device.addProperty("user", r.userId);
                JsonObject answer = device.deepCopy();
                answer.remove("id");
                answer.remove("user");
                return Response.ok(answer);
            }
        });

    }

    private static JsonObject userByEmail(Store store, String email) {
        return store.where("users", row -> email.equalsIgnoreCase(text(row, "email"))).stream().findFirst().orElse(null);
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static boolean isOwn(JsonObject row, int userId) {
        JsonElement user = row.get("user_id");
        return user != null && user.isJsonPrimitive() && user.getAsInt() == userId;
    }

    private static JsonObject page(JsonArray results) {
        JsonObject page = new JsonObject();
        page.addProperty("count", results.size());
        page.add("next", null);
        page.add("previous", null);
        page.add("results", results);
        return page;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A refusal in the shape the app's error handling reads: {"message", "errors": [{"field", "message"}]}. */
    private static Response refuse(String field, String message) {
        return new Response(400, Map.of("message", message, "errors", List.of(Map.of("field", field, "message", message))));
    }
}
