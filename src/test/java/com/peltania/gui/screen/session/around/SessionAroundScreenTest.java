/*
 * Opens a training session from the feed, waits for its "around" block to list one nearby player,
 * then follows the list into the around screen and on to a one-to-one comparison. Robolectric
 * records started activities without launching them, so each next screen is built by hand from the
 * intent SessionRows.nextStarted returns. The store, reached through the Backend rule, holds the
 * rows every step reads back.
 */
package com.peltania.gui.screen.session.around;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.gui.fragments.nav.feed.SessionRows;
import com.peltania.gui.fragments.session.SessionTrainingFragment;
import com.peltania.gui.screen.session.details.SessionDetailsScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SessionAroundScreenTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void playersAroundATrainingAreListedAndOneIsCompared() {
        Store store = backend.server.store;
        JsonObject me = backend.signIn("me@example.com", "secret12");
        JsonObject neighbour = SessionRows.user(store, "neighbour");
        SessionRows.session(store, me, "tr", 1);
        // Only this session of the neighbour gets an explicit distance. The comparison later has
        // to show 7300 as "7.3" next to the default 4.1.
        SessionRows.session(store, neighbour, "tr", 1).addProperty("distance", 7300);
        SessionRows.session(store, neighbour, "tr", 5);
        SessionDetailsScreen details = SessionRows.openDetailsFromFeed();

        SessionTrainingFragment training = (SessionTrainingFragment) details.getSupportFragmentManager().findFragmentById(details.getBinding().itemBody.getId());
        // The around block fills in after a load. It is polled until it is visible and holds
        // exactly one user row, because clicking "see" any earlier would open an incomplete list.
        Backend.waitFor(() -> training.getBinding().itemAround.getRoot().getVisibility() == View.VISIBLE
                && training.getBinding().itemAround.itemAroundUsersContainer.getChildCount() == 1);
        training.getBinding().itemAround.itemAroundSee.performClick();

        // The click above only queued an intent. The around screen is built from it here.
        SessionAroundScreen around = Robolectric.buildActivity(SessionAroundScreen.class, SessionRows.nextStarted(SessionAroundScreen.class)).setup().get();
        // The neighbour and, once, the signed-in user.
        assertEquals(2, around.getBinding().itemUsers.getChildCount());
        assertTrue(SessionRows.texts(around.getBinding().itemUsers).contains("neighbour"));
        // Every row is clicked. The assertions below expect the comparison that gets started to be
        // the neighbour's.
        for (int i = 0; i < around.getBinding().itemUsers.getChildCount(); i++) around.getBinding().itemUsers.getChildAt(i).performClick();

        SessionAroundDetailsScreen compared = Robolectric.buildActivity(SessionAroundDetailsScreen.class,
                SessionRows.nextStarted(SessionAroundDetailsScreen.class)).setup().get();
        assertEquals("neighbour", compared.getBinding().userName.getText().toString());
        // The comparison's stats arrive asynchronously, so the test waits for the neighbour's 7.3.
        // The signed-in user's 4.1 is then checked without waiting.
        Backend.waitFor(() -> SessionRows.texts(compared.getBinding().sessionAroundStats).contains("7.3"));
        assertTrue(SessionRows.texts(compared.getBinding().sessionAroundStats).contains("4.1"));
    }
}
