/*
 * Robolectric tests of the ranking tab and the division status screen, using divisions, pools and
 * users stored through StatsData. Running divisions get a future end time and ended ones a past
 * end time. endedPool clears the pools table and builds an ended seven-member pool in division 3
 * with the user at a chosen rank. The tab must list the user's pool by points and, when an ended
 * pool exists, start DivisionStatusScreen, whose label depends on the user's rank in that pool.
 */
package com.peltania.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.division.DivisionHelpScreen;
import com.peltania.gui.screen.division.DivisionStatusScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Ten days ahead of and three days before the test's start, passed to StatsData.division for
     * running and ended divisions.
     */
    private final String future = Instant.now().plus(10, ChronoUnit.DAYS).toString();
    private final String past = Instant.now().minus(3, ChronoUnit.DAYS).toString();

    @Test
    public void rankingTabShowsTheUsersPoolOrderedByPoints() {
        JsonObject me = backend.signIn("me@example.org", "secret-pw");
        JsonObject ann = StatsData.user(backend.server.store, "ann");
        JsonObject bob = StatsData.user(backend.server.store, "bob");
        JsonObject mine = null;
        // Divisions are created from level 6 down to 1, and the one at level 2 holds the user's
        // pool.
        for (int level = 6; level >= 1; level--) {
            JsonObject division = StatsData.division(backend.server.store, level, future);
            if (level == 2) mine = division;
        }
        // Points are 75 for me, 40 for ann and 10 for bob, so the expected order is me, ann, bob,
        // although they are stored as ann, me, bob.
        StatsData.pool(backend.server.store, mine, ann, 40, me, 75, bob, 10);

        MainScreen main = Screens.tab(R.id.navigation_2);
        Backend.waitFor(() -> rows(main) != null);
        RecyclerView rows = rows(main);
        // A tall exact size lays out every row, so the joined text covers the whole pool.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        String shown = Views.joined(rows);
        assertTrue(shown, shown.indexOf("|me|") < shown.indexOf("|ann|") && shown.indexOf("|ann|") < shown.indexOf("|bob|"));

        // Opening the tab may start other screens; dropping their intents leaves the help tap's
        // intent as the next one.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // the status screen of the first visit
        }
        main.findViewById(R.id.item_help).performClick();
        Screens.open(DivisionHelpScreen.class, Screens.next(main));
    }

    @Test
    public void rankingTabOpensTheStatusOfTheLastEndedPool() {
        JsonObject me = backend.signIn("me@example.org", "secret-pw");
        // The user is at rank 2 of an ended division 3 pool, beside a running pool in division 2.
        endedPool(me, 2);
        StatsData.pool(backend.server.store, StatsData.division(backend.server.store, 2, future), me, 0);

        MainScreen main = Screens.tab(R.id.navigation_2);
        Backend.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DivisionStatusScreen.class.getName(), next.getComponent().getClassName());
        DivisionStatusScreen status = Robolectric.buildActivity(DivisionStatusScreen.class, next).setup().get();
        Backend.waitFor(() -> status.getBinding().divisionLevel.getText().length() > 0);
        // For rank 2 of the ended pool, the status must show that pool's level, 3, and the
        // promoted label.
        assertEquals("3", status.getBinding().divisionLevel.getText().toString());
        assertEquals(status.getString(R.string.division_end_time_promoted), status.getBinding().divisionStatus.getText().toString());
    }

    @Test
    public void firstIsChampionMiddleIsMaintainedLastThreeAreRelegated() {
        JsonObject me = backend.signIn("me@example.org", "secret-pw");
        // Ranks 1, 4 and 5 of seven: the first is champion, 4 keeps its division, and 5 is the
        // first of the last three, which are relegated.
        assertEquals(string(R.string.division_end_time_champion), statusAt(me, 1));
        assertEquals(string(R.string.division_end_time_maintained), statusAt(me, 4));
        assertEquals(string(R.string.division_end_time_relegated), statusAt(me, 5));
    }

    /** A pool of 7 in division 3, ended, with the user at the given rank. */
    private void endedPool(JsonObject me, int rank) {
        // Clearing the pools first lets statusAt run several times in one test with only the
        // newest ended pool present.
        backend.server.store.table("pools").clear();
        JsonObject ended = StatsData.division(backend.server.store, 3, past);
        Object[] members = new Object[14];
        // Members alternate a user and that user's points: 100 for rank 1 down to 40 for rank 7 in
        // steps of 10, so rank 2 puts the user at 90.
        for (int i = 0; i < 7; i++) {
            members[2 * i] = i + 1 == rank ? me : StatsData.user(backend.server.store, "p" + i);
            members[2 * i + 1] = 100 - 10 * i;
        }
        StatsData.pool(backend.server.store, ended, members);
    }

    private String statusAt(JsonObject me, int rank) {
        endedPool(me, rank);
        // The screen is built with no intent, and the level text filling in marks its load as
        // done.
        DivisionStatusScreen status = Robolectric.buildActivity(DivisionStatusScreen.class).setup().get();
        Backend.waitFor(() -> status.getBinding().divisionLevel.getText().length() > 0);
        return status.getBinding().divisionStatus.getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The division list that holds competitors (the others hold only their header and footer). */
    private static RecyclerView rows(MainScreen main) {
        return find(Screens.shown(main).requireView());
    }

    /**
     * Depth-first search for the first RecyclerView with more than two items; returns null when
     * there is none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 2) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
