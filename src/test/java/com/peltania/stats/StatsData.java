package com.peltania.stats;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peltania.data.DataManager;
import com.peltania.logic.models.FootbarUser;

import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;
import stubs.backend.Store;

/** Rows for the stand-in's stats tables, stored the way the app's data would be. */
final class StatsData {

    private StatsData() {
    }

    static JsonObject user(Store store, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("email", nickname + "@example.org");
        user.addProperty("nickname", nickname);
        user.addProperty("first_name", nickname);
        // Stores the store's hash of the same password the tests sign in with.
        user.addProperty("password", store.hashPassword("secret-pw"));
        return store.insert("users", user);
    }

    static JsonObject division(Store store, int level, String stopDate) {
        JsonObject division = new JsonObject();
        division.addProperty("level", level);
        division.addProperty("stop_date", stopDate);
        return store.insert("divisions", division);
    }

    /** A pool of the division; pairs of user row and points. */
    static JsonObject pool(Store store, JsonObject division, Object... userAndPoints) {
        JsonArray members = new JsonArray();
        for (int i = 0; i < userAndPoints.length; i += 2) {
            JsonObject member = new JsonObject();
            member.addProperty("user", ((JsonObject) userAndPoints[i]).get("id").getAsInt());
            member.addProperty("points", (Integer) userAndPoints[i + 1]);
            members.add(member);
        }
        JsonObject pool = new JsonObject();
        pool.addProperty("division", division.get("id").getAsInt());
        pool.add("members", members);
        return store.insert("pools", pool);
    }

    /**
     * Returns the stored row, so callers can add columns such as time_running or season.
     */
    static JsonObject session(Store store, JsonObject user, String gameType, String startDate,
                              double distance, double sprintSpeed, int passCount) {
        JsonObject session = new JsonObject();
        session.addProperty("user_id", user.get("id").getAsInt());
        session.addProperty("game_type", gameType);
        session.addProperty("start_date", startDate);
        session.addProperty("distance", distance);
        session.addProperty("sprint_speed", sprintSpeed);
        session.addProperty("pass_count", passCount);
        // score_stars is always 3.0 here.
        session.addProperty("score_stars", 3.0);
        return store.insert("sessions", session);
    }

    /** The user has already been shown the start-up paywalls (stored as the app stores it then), so none opens over a job. */
    static void paywallsSeen(Store store, JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("user", user.get("id").getAsInt());
        row.addProperty("signup_paywall", true);
        row.addProperty("engaged_paywall", true);
        store.insert("paywalls", row);
    }

    /** Marks the signed-in user as premium, on the stand-in and in the app. */
    static void premium(JsonObject user) {
        // Sets the flag on the server-side row and also pushes the converted user into
        // DataManager, because the app reads the latter.
        user.addProperty("is_premium", true);
        DataManager.getInstance().setUser(BackendServer.GSON.fromJson(user, FootbarUser.class));
        // Lets observers of the user change run before the caller opens screens.
        ShadowLooper.idleMainLooper();
    }
}
