// Part of the backend stand-in: the in-memory data, as tables of JSON rows with numeric ids.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {

    private final Map<String, Map<Integer, JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> nextIds = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public synchronized Map<Integer, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores the row under a new id (also written into the row as "id") and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        int id = nextIds.merge(table, 1, Integer::sum);
        while (table(table).containsKey(id)) id = nextIds.merge(table, 1, Integer::sum);
        row.addProperty("id", id);
        table(table).put(id, row);
        return row;
    }

    public synchronized JsonObject get(String table, int id) {
        return table(table).get(id);
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table).values()) if (filter.test(row)) rows.add(row);
        return rows;
    }

    public synchronized JsonObject remove(String table, int id) {
        return table(table).remove(id);
    }

    /** A new token for the user; the app sends it back as "Authorization: Token <key>". */
    public synchronized String newToken(int userId) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        String key = HexFormat.of().formatHex(bytes);
        tokens.put(key, userId);
        return key;
    }

    public synchronized Integer userOfToken(String header) {
        if (header == null || !header.startsWith("Token ")) return null;
        Integer userId = tokens.get(header.substring(6).trim());
        return userId != null && table("users").containsKey(userId) ? userId : null;
    }

    public synchronized void dropTokens(int userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    /** Salted SHA-256, stored as "salt:hash". */
    public String hashPassword(String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        String saltHex = HexFormat.of().formatHex(salt);
        return saltHex + ":" + sha256(saltHex + password);
    }

    public boolean checkPassword(String stored, String password) {
        if (stored == null || password == null) return false;
        int colon = stored.indexOf(':');
        return stored.substring(colon + 1).equals(sha256(stored.substring(0, colon) + password));
    }

    private static String sha256(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads a data file: {"table": [row, ...], ...}; rows keep their "id" when they have one. */
    public synchronized void load(String json) {
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            JsonArray rows = entry.getValue().getAsJsonArray();
            for (JsonElement element : rows) {
                JsonObject row = element.getAsJsonObject();
                if (row.has("id")) {
                    int id = row.get("id").getAsInt();
                    table(entry.getKey()).put(id, row);
                    nextIds.merge(entry.getKey(), id, Math::max);
                } else {
                    insert(entry.getKey(), row);
                }
            }
        }
    }
}
