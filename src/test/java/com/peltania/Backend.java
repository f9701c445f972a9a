package com.peltania;

import com.google.gson.JsonObject;
import com.peltania.data.DataManager;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.server.api.manager.NetworkManager;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/**
 * Test rule: the backend stand-in in-process on a free port, with the app pointed at it.
 * Users are rows of the "users" table in FootbarUser's JSON shape, plus "password" (hashed).
 */
public class Backend extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system choose a free port.
        server = BackendServer.start(0);
        // Set before the app's first call, so no request goes to its default base URL.
        NetworkManager.setBaseUrlOverride(server.url());
    }

    /**
     * Also signs the app out: DataManager is one object for the whole test run. The base URL stays on this
     * machine, so calls still in flight after the test fail here rather than reach the code's own hosts.
     */
    @Override
    protected void after() {
        DataManager.getInstance().setToken(null);
        DataManager.getInstance().setUser(null);
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** Stores a user with a complete profile on the stand-in and signs the app in as that user. */
    public JsonObject signIn(String email, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        // An email without '@' makes indexOf return -1, and substring then throws.
        user.addProperty("nickname", email.substring(0, email.indexOf('@')));
        user.addProperty("first_name", "First");
        user.addProperty("last_name", "Last");
        user.addProperty("d_o_b", "1995-05-20");
        user.addProperty("gender", "m");
        user.addProperty("password", server.store.hashPassword(password));
        server.store.insert("users", user);
        // Relies on insert having set "id" on this same object.
        DataManager.getInstance().setToken(server.store.newToken(user.get("id").getAsInt()));
        DataManager.getInstance().setUser(BackendServer.GSON.fromJson(user, FootbarUser.class));
        ShadowLooper.idleMainLooper();
        return user;
    }

    /** Runs the main looper until the condition holds (calls to the stand-in run on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // A 10 s deadline checked between rounds of about 20 ms, so at most some 500 checks.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            ShadowLooper.idleMainLooper();
            pause(20);
        }
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than ending the wait early.
            throw new AssertionError(e);
        }
    }
}
