// Part of the backend stand-in: paywall state, premium status, licence keys (activation always refused),
// connectable and connected services (OAuth start and callback), and the consent given to client applications.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.backend.BackendServer.Response;

/**
 * Tables: "paywalls" (user, signup_paywall, engaged_paywall), "premiums" (user, subscription_plan, ...),
 * "licence_keys" (key, activated, keyType, user, test), "connectable_services" (name, code, scope, logo,
 * description, authorize_url), "service_states" (user, service, state), "connected_services" (user, name,
 * logo, code, scope), "client_applications" (client_id, name, description, logo, redirect_uri),
 * "authorisations" (user, client_id, scope, redirect_uri, code_challenge, code_challenge_method, code).
 */
final class Premium {

    static final String CALLBACK = "footbar://service/callback/";

    static void register(BackendServer b) {
        Store store = b.store;

        b.user("GET", "/vm4/user/paywall/", r -> Response.ok(results(List.of(paywall(store, r.userId)))));
        b.user("POST", "/vm4/user/update/{id}/", r -> {
            if (r.intParam("id") != r.userId) return Response.error(403, "Not your paywall.");
            JsonObject row = paywallRow(store, r.userId);
            JsonObject sent = r.json();
            // A paywall is recorded as seen: the app sends whole objects whose other flags default to false, so only
            // the flags sent true are set (and is_premium, nb_sessions stay the server's own).
            for (String flag : new String[]{"signup_paywall", "engaged_paywall"}) {
                if (sent.has(flag) && !sent.get(flag).isJsonNull() && sent.get(flag).getAsBoolean()) row.addProperty(flag, true);
            }
            return Response.ok(paywall(store, r.userId));
        });
        b.user("GET", "/vm3/user/premium/", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject row : store.where("premiums", p -> isUser(p, r.userId))) {
                JsonObject out = row.deepCopy();
                out.addProperty("is_premium", isPremium(store, r.userId));
                rows.add(out);
            }
            return Response.ok(results(rows));
        });

        b.user("GET", "/vm4/user_license_key/activate/", r -> {
            String key = r.query.get("key");
            return Response.ok(results(store.where("licence_keys", k -> key != null && key.equals(str(k, "key")))));
        });
        b.user("POST", "/vm4/user_license_key/activate/", r -> refuseActivation());

        b.user("GET", "/vm3/connected_service/connectable/", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject service : store.where("connectable_services", s -> true)) {
                JsonObject out = new JsonObject();
                for (String field : new String[]{"name", "code", "scope", "logo", "description"}) out.add(field, service.get(field));
                out.addProperty("connected", !connected(store, r.userId, str(service, "name")).isEmpty());
                rows.add(out);
            }
            return Response.ok(results(rows));
        });
        b.user("GET", "/vm3/connected_service/list/", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject row : store.where("connected_services", c -> isUser(c, r.userId))) {
                JsonObject out = new JsonObject();
                out.add("id", row.get("id"));
                out.add("name", row.get("name"));
                out.add("logo", row.get("logo"));
                rows.add(out);
            }
            return Response.ok(results(rows));
        });
        b.user("POST", "/vm3/connected_service/create/", r -> createService(store, r.userId, r.json()));
        b.user("POST", "/vm3/connected_service/destroy/{idOrName}/", r -> {
            String idOrName = r.params.get("idOrName");
            List<JsonObject> rows = store.where("connected_services", c -> isUser(c, r.userId)
                    && (idOrName.equals(str(c, "id")) || idOrName.equals(str(c, "name"))));
            if (rows.isEmpty()) return Response.error(404, "No such connected service.");
            for (JsonObject row : rows) store.remove("connected_services", row.get("id").getAsInt());
            return Response.ok(Map.of());
        });

        b.user("GET", "/vm3/client_application/detail/", r -> {
            JsonArray rows = new JsonArray();
            JsonObject client = client(store, r.query.get("client_id"));
            if (client != null) {
                JsonObject out = new JsonObject();
                for (String field : new String[]{"name", "description", "logo"}) out.add(field, client.get(field));
                rows.add(out);
            }
            return Response.ok(results(rows));
        });
        b.user("POST", "/vm3/client_application/authorize/{client_id}/", r -> {
            JsonObject client = client(store, r.params.get("client_id"));
            if (client == null) return Response.error(404, "Unknown client application.");
            JsonObject sent = r.json();
            String redirect = str(sent, "redirect_uri");
            if (redirect == null || !redirect.equals(str(client, "redirect_uri"))) {
                return Response.error(400, "redirect_uri does not match the client application.");
            }
            if (!sent.has("allow") || !sent.get("allow").getAsBoolean()) {
                return Response.ok(Map.of("redirect_uri", redirect + (redirect.contains("?") ? "&" : "?") + "error=access_denied"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("user", r.userId);
            row.addProperty("client_id", str(client, "client_id"));
            for (String field : new String[]{"response_type", "scope", "redirect_uri", "code_challenge", "code_challenge_method"}) {
                row.add(field, sent.get(field));
            }
            row.addProperty("code", UUID.randomUUID().toString().replace("-", ""));
            store.insert("authorisations", row);
            return Response.ok(Map.of("redirect_uri", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + str(row, "code")));
        });
    }

    /** The licence check stays in force: no key is ever activated here. */
    static Response refuseActivation() {
        return Response.error(403, "Licence activation is refused.");
    }

    /**
     * With a state: the OAuth callback, which stores the connection begun under that state. Without one: the
     * start of a connection, answered with the service's authorisation URL carrying a new state.
     */
    private static Response createService(Store store, int userId, JsonObject sent) {
        String state = str(sent, "state");
        if (state != null) {
            String code = str(sent, "code");
            List<JsonObject> pending = store.where("service_states", s -> isUser(s, userId) && state.equals(str(s, "state")));
            if (pending.isEmpty() || code == null || code.isEmpty()) return Response.error(400, "Unknown state or missing code.");
            JsonObject service = service(store, str(pending.get(0), "service"));
            store.remove("service_states", pending.get(0).get("id").getAsInt());
            if (service == null) return Response.error(404, "Unknown service.");
            for (JsonObject old : connected(store, userId, str(service, "name"))) store.remove("connected_services", old.get("id").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("user", userId);
            row.add("name", service.get("name"));
            row.add("logo", service.get("logo"));
            row.addProperty("code", code);
            row.add("scope", sent.get("scope"));
            store.insert("connected_services", row);
            return Response.ok(Map.of());
        }
        JsonObject service = service(store, str(sent, "name"));
        if (service == null || str(service, "authorize_url") == null) return Response.error(404, "Unknown service.");
        JsonObject pending = new JsonObject();
        pending.addProperty("user", userId);
        pending.add("service", service.get("name"));
        pending.addProperty("state", UUID.randomUUID().toString());
        store.insert("service_states", pending);
        String url = str(service, "authorize_url") + (str(service, "authorize_url").contains("?") ? "&" : "?")
                + "client_id=" + enc(str(service, "code")) + "&response_type=code"
                + "&redirect_uri=" + enc(CALLBACK) + "&state=" + enc(str(pending, "state"))
                + (str(service, "scope") == null ? "" : "&scope=" + enc(str(service, "scope")));
        return Response.ok(Map.of("url", url));
    }

    private static JsonObject paywallRow(Store store, int userId) {
        List<JsonObject> rows = store.where("paywalls", p -> isUser(p, userId));
        if (!rows.isEmpty()) return rows.get(0);
        JsonObject row = new JsonObject();
        row.addProperty("user", userId);
        row.addProperty("signup_paywall", false);
        row.addProperty("engaged_paywall", false);
        return store.insert("paywalls", row);
    }

    private static JsonObject paywall(Store store, int userId) {
        JsonObject out = paywallRow(store, userId).deepCopy();
        out.addProperty("is_premium", isPremium(store, userId));
        out.addProperty("nb_sessions", store.where("sessions", s -> userId == intOf(s, "user_id")).size());
        return out;
    }

    private static boolean isPremium(Store store, int userId) {
        JsonObject user = store.get("users", userId);
        return user != null && user.has("is_premium") && !user.get("is_premium").isJsonNull() && user.get("is_premium").getAsBoolean();
    }

    private static List<JsonObject> connected(Store store, int userId, String name) {
        return store.where("connected_services", c -> isUser(c, userId) && name != null && name.equals(str(c, "name")));
    }

    private static JsonObject service(Store store, String name) {
        List<JsonObject> rows = store.where("connectable_services", s -> name != null && name.equals(str(s, "name")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject client(Store store, String clientId) {
        List<JsonObject> rows = store.where("client_applications", c -> clientId != null && clientId.equals(str(c, "client_id")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject results(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return results(array);
    }

    private static JsonObject results(JsonArray rows) {
        JsonObject out = new JsonObject();
        out.addProperty("count", rows.size());
        out.add("next", null);
        out.add("previous", null);
        out.add("results", rows);
        return out;
    }

    private static boolean isUser(JsonObject row, int userId) {
        return intOf(row, "user") == userId;
    }

    private static int intOf(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? -1 : e.getAsInt();
    }

    private static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String enc(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
