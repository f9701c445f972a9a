package com.peltania.gui.profile;

import com.peltania.data.DataManager;
import com.peltania.gui.screen.search.user.utils.SearchUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * Test rule of the profile tests: after each test, the options that the profile jobs set are
 * cleared, as the app's singletons outlive a test (Backend clears the signed-in user), and so is
 * the user search's client, whose key only that test's stand-in knows.
 */
public class AppState extends ExternalResource {

    @Override
    protected void after() {
        DataManager.getInstance().setOptions(null);
        ShadowLooper.idleMainLooper();
        try {
            Field client = SearchUtils.class.getDeclaredField("searchClient");
            client.setAccessible(true);
            client.set(SearchUtils.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
