package com.peltania.gui.profile;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peltania.Backend;

/** Helpers of the profile tests: another stored user, and waiting for a view's text. */
final class Users {

    private Users() {
    }

    static JsonObject add(Backend backend, String nickname, String first, String last, String confidentiality) {
        JsonObject user = new JsonObject();
        user.addProperty("email", nickname + "@example.com");
        user.addProperty("nickname", nickname);
        user.addProperty("first_name", first);
        user.addProperty("last_name", last);
        user.addProperty("profile_confidentiality", confidentiality);
        user.addProperty("password", backend.server.store.hashPassword("password1"));
        return backend.server.store.insert("users", user);
    }

    /**
     * Firebase Sessions' lifecycle client throws on its own threads in Robolectric (its service
     * messenger is never bound), and Crashlytics' handler then ends the test JVM: only that is ignored.
     */
    static void ignoreFirebaseSessions() {
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            for (StackTraceElement e : error.getStackTrace()) {
                if (e.getClassName().startsWith("com.google.firebase.sessions.")) return;
            }
            if (next != null) next.uncaughtException(thread, error);
        });
    }

    static boolean follows(Backend backend, int follower, int followed) {
        return !backend.server.store.where("follows", f -> f.get("follower").getAsInt() == follower
                && f.get("followed").getAsInt() == followed).isEmpty();
    }

    static void waitForText(Activity activity, int id, String text) {
        Backend.waitFor(() -> {
            View view = activity.findViewById(id);
            return view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText());
        });
    }
}
