package com.peltania.gui.profile;

import com.peltania.data.DataManager;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test rule of the profile tests: after each test, the options that the profile jobs set are
 * cleared, as the app's singletons outlive a test (Backend clears the signed-in user).
 */
public class AppState extends ExternalResource {

    @Override
    protected void after() {
        // The options would otherwise carry over into the next test.
        DataManager.getInstance().setOptions(null);
        // Runs any work still posted to the main looper before the next test starts.
        ShadowLooper.idleMainLooper();
    }
}
