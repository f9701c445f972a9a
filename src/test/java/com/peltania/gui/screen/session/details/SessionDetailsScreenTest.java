/*
 * Opens a friend's session of each game type from the feed and checks that the details screen
 * hosts the matching body fragment and fills it. The types are "11" for a match, "ru" for running
 * and "tr" for training. openFromFeed seeds a signed-in user who follows a friend owning one
 * session, then opens that session's details; body reads whatever fragment sits in itemBody. The
 * casts in the tests fail outright if the screen picks another fragment for the game type.
 */
package com.peltania.gui.screen.session.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.fragments.nav.feed.SessionRows;
import com.peltania.gui.fragments.session.SessionMatchFragment;
import com.peltania.gui.fragments.session.SessionRunningFragment;
import com.peltania.gui.fragments.session.SessionTrainingFragment;
import com.peltania.gui.fragments.session.highlights.HighLightsBallsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionDetailsScreenTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * The session belongs to the friend, not to the signed-in user. This is why the match test
     * expects edit, share and the comparison tabs to be hidden.
     */
    static SessionDetailsScreen openFromFeed(Backend backend, String gameType) {
        JsonObject me = backend.signIn("me@example.com", "secret12");
        JsonObject friend = SessionRows.user(backend.server.store, "friend");
        SessionRows.follow(backend.server.store, me, friend);
        SessionRows.session(backend.server.store, friend, gameType, 1);
        return SessionRows.openDetailsFromFeed();
    }

    /**
     * Looks the fragment up by the container's view id. It returns null if nothing has been
     * attached there yet.
     */
    static Fragment body(SessionDetailsScreen screen) {
        return screen.getSupportFragmentManager().findFragmentById(screen.getBinding().itemBody.getId());
    }

    @Test
    public void matchOpensWithItsReportFromTheStoredSummary() {
        SessionDetailsScreen screen = openFromFeed(backend, "11");
        SessionMatchFragment match = (SessionMatchFragment) body(screen);
        assertTrue(SessionRows.texts(screen.getBinding().itemHeader).contains("Top 1 performance"));
        // Another player's session: no edit, no share, no comparison tab.
        assertEquals(View.GONE, screen.getBinding().itemEdit.getVisibility());
        assertEquals(View.GONE, screen.getBinding().itemShare.getVisibility());
        assertEquals(View.GONE, match.getBinding().itemTabsGroup.getVisibility());
        // The report is filled after the stored summary loads, so it is polled. The expected text
        // holds the label and its value as neighbouring entries of the joined view texts.
        Backend.waitFor(() -> SessionRows.texts(match.getView()).contains("|Distance|4.1 km|"));
    }

    @Test
    public void runningOpensWithItsPacePerKilometre() {
        SessionDetailsScreen screen = openFromFeed(backend, "ru");
        SessionRunningFragment running = (SessionRunningFragment) body(screen);
        // A running session shown with the default 4.1 km is expected to produce two pace rows.
        assertEquals(2, running.getBinding().itemAllureContainer.getChildCount());
        assertTrue(SessionRows.texts(screen.getBinding().itemHeader).contains("|Distance|4.1 km|"));
    }

    @Test
    public void trainingOpensWithItsBallsChart() {
        SessionDetailsScreen screen = openFromFeed(backend, "tr");
        SessionTrainingFragment training = (SessionTrainingFragment) body(screen);
        // The balls chart is added later as a child fragment of the training body. The test waits
        // until it exists before casting it.
        Backend.waitFor(() -> training.getChildFragmentManager().findFragmentById(R.id.item_high_lights_container) != null);
        HighLightsBallsFragment balls = (HighLightsBallsFragment) training.getChildFragmentManager()
                .findFragmentById(R.id.item_high_lights_container);
        assertEquals(2, balls.getBinding().highLightsContainer.getChildCount());
    }
}
