/*
 * Signs a user in, seeds the backend store with two seasons and three sessions, opens the profile
 * tab from the app start and checks the header and the season figures it shows. The third session
 * is moved to season 2, so the totals checked cover only the first two sessions.
 */
package com.peltania.gui.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.fragments.nav.feed.SessionRows;
import com.peltania.gui.screen.MainScreen;
import com.peltania.utils.metric.AppMetricUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    @Rule
    public Backend backend = new Backend();

    @Rule
    public AppState state = new AppState();

    @Test
    public void ownProfileTabShowsTheStoredUser() {
        JsonObject me = backend.signIn("ana@example.com", "secret123");
        Store store = backend.server.store;
        store.load("{\"seasons\":[{\"id\":1,\"name\":\"2026/2027\"},{\"id\":2,\"name\":\"2025/2026\"}]}");
        SessionRows.session(store, me, "11", 1);
        SessionRows.session(store, me, "ru", 2);
        // SessionRows.session returns the session's row, so it can be edited after the call; this
        // row gets season 2, which takes it out of the figures asserted below.
        SessionRows.session(store, me, "tr", 3).addProperty("season", 2);
        MainScreen screen = Users.profileTab();
        Users.waitForText(screen, R.id.item_user_name, "ana");
        Users.waitForText(screen, R.id.item_user_full_name, "First Last");

        // The figures of the first season's two sessions.
        Backend.waitFor(() -> "63".contentEquals(value(screen, R.id.cumulative_balls)));
        // Distance is compared through the app's own conversion, so the expected text follows
        // whatever unit and format it applies to 8300.0.
        assertEquals(AppMetricUtils.INSTANCE.getConvertedDistanceWithUnit(8300.0), value(screen, R.id.cumulative_distance));
        assertEquals("1", ((TextView) screen.findViewById(R.id.stats_match)).getText().toString());
        assertEquals("0", ((TextView) screen.findViewById(R.id.stats_training)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.item_score)).getText().toString());
    }

    /**
     * Looks up the item_value child under the stat view with the given id, since the inner id
     * alone would not single out one stat.
     */
    private static String value(MainScreen screen, int stat) {
        return ((TextView) screen.findViewById(stat).findViewById(R.id.item_value)).getText().toString();
    }
}
