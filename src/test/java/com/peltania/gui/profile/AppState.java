package com.peltania.gui.profile;

import com.algolia.search.saas.Client;
import com.peltania.data.DataManager;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test rule of the profile tests. Before: Firebase Sessions' lifecycle client throws on its own
 * threads in Robolectric (its service messenger is never bound) and Crashlytics' handler would then
 * end the test JVM, so only that is ignored. After: the app's process-wide state (signed-in user,
 * options, search host) is cleared, as the singletons outlive a test.
 */
public class AppState extends ExternalResource {

    private Thread.UncaughtExceptionHandler previous;

    @Override
    protected void before() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler next = previous;
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            for (StackTraceElement e : error.getStackTrace()) {
                if (e.getClassName().startsWith("com.google.firebase.sessions.")) return;
            }
            if (next != null) next.uncaughtException(thread, error);
        });
    }

    @Override
    protected void after() {
        DataManager.getInstance().setToken(null);
        DataManager.getInstance().setUser(null);
        DataManager.getInstance().setOptions(null);
        Client.setHostOverride(null);
        ShadowLooper.idleMainLooper();
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }
}
