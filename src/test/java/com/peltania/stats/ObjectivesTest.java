/*
 * Robolectric tests of the objectives part of the profile's stats tab, run against the Backend
 * rule's server store. Each test signs in, may mark the user premium, and may seed sessions or
 * objective rows straight into the store. It then opens the objectives tab and checks the listed
 * rows, the stored rows or the premium lock. openObjectivesTab must run after signIn, because it
 * waits for the user held by DataManager to be replaced.
 */
package com.peltania.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.config.StatsType;
import com.peltania.data.DataManager;
import com.peltania.gui.comp.AppPremiumLock;
import com.peltania.gui.screen.main.MainStart;
import com.peltania.gui.screen.objectives.ObjectiveAddScreen;
import com.peltania.gui.screen.objectives.ObjectivesScreen;
import com.peltania.logic.models.FootbarUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

@RunWith(RobolectricTestRunner.class)
public class ObjectivesTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Backend.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void objectiveAddedShowsInTheListAndIsGoneAfterDelete() {
        JsonObject me = backend.signIn("me@example.org", "secret-pw");
        // Premium is set first, because objectivesStayLockedForAnUnpaidUser shows that a user
        // without it only gets the lock.
        StatsData.premium(me);
        StatsData.session(backend.server.store, me, "11", Instant.now().toString(), 3000, 7, 20);
        Fragment tab = openObjectivesTab();

        ObjectiveAddScreen add = addDistanceObjective(tab);
        // The target is typed as 5, yet the row below stores 5000, so the distance input is scaled
        // by 1000 before it is saved.
        add.getBinding().itemInputValue.setText("5");
        add.getBinding().itemPeriodWeek.setChecked(true);
        add.getBinding().itemValidate.performClick();
        Screens.next(add);

        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        // Saving completes asynchronously, so the test polls until the adapter holds exactly the
        // new row.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        JsonObject stored = backend.server.store.where("objectives", o -> true).get(0);
        assertEquals("di", stored.get("attribute").getAsString());
        assertEquals(5000f, stored.get("threshold").getAsFloat(), 0.01f);
        Screens.layout(list);
        // The joined list text is the failure message, so a mismatch shows what the list actually
        // displayed.
        assertTrue(Views.joined(list), Views.joined(list).contains(tab.getString(R.string.objectives_status_ongoing)));

        // Deleting asks for confirmation first, and idling the main looper lets the dialog show
        // before it is fetched.
        list.getChildAt(0).findViewById(R.id.item_delete).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.item_yes).performClick();
        // Both conditions must hold: the row is removed from the store and the adapter drops to
        // zero items.
        Backend.waitFor(() -> backend.server.store.where("objectives", o -> true).isEmpty() && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aLoneDotAsTargetCreatesNoObjectiveAndKeepsTheScreen() {
        JsonObject me = backend.signIn("me@example.org", "secret-pw");
        StatsData.premium(me);
        Fragment tab = openObjectivesTab();

        ObjectiveAddScreen add = addDistanceObjective(tab);
        // A lone dot leaves the validate button enabled but is not a number, so clicking it must
        // neither finish the screen nor insert a row.
        add.getBinding().itemInputValue.setText(".");
        assertTrue(add.getBinding().itemValidate.isEnabled());
        add.getBinding().itemValidate.performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(add.isFinishing());
        assertEquals(0, backend.server.store.table("objectives").size());
    }

    @Test
    public void objectiveIsReachedOngoingOrArchivedByItsSessionsAndStopDate() {
        JsonObject me = backend.signIn("me@example.org", "secret-pw");
        StatsData.premium(me);
        Instant now = Instant.now();
        // Both sessions fall inside the window of the first two objectives, three days back to
        // four days ahead, while the third objective's window ended an hour ago.
        StatsData.session(backend.server.store, me, "11", now.minus(2, ChronoUnit.DAYS).toString(), 4000, 7, 20);
        StatsData.session(backend.server.store, me, "11", now.minus(1, ChronoUnit.DAYS).toString(), 2000, 8, 10);
        objective(me, "di", 5000, now.minus(3, ChronoUnit.DAYS), now.plus(4, ChronoUnit.DAYS));
        objective(me, "pc", 50, now.minus(3, ChronoUnit.DAYS), now.plus(4, ChronoUnit.DAYS));
        objective(me, "vs", 9, now.minus(10, ChronoUnit.DAYS), now.minus(1, ChronoUnit.HOURS));
        View tab = openObjectivesTab().requireView();
        RecyclerView list = tab.findViewById(R.id.recycler_view);

        // Each filter index is expected to list exactly one row, because statuses joins all rows
        // and must equal a single status text.
        assertShows(tab, list, 0, tab.getContext().getString(R.string.objectives_status_ongoing));
        assertShows(tab, list, 1, tab.getContext().getString(R.string.objectives_status_finished));
        assertShows(tab, list, 2, tab.getContext().getString(R.string.objectives_status_progress));
    }

    @Test
    public void anAverageShotSpeedObjectiveIsNamedAsSuch() {
        JsonObject me = backend.signIn("me@example.org", "secret-pw");
        StatsData.premium(me);
        Instant now = Instant.now();
        objective(me, "as", 60, now.minus(1, ChronoUnit.DAYS), now.plus(6, ChronoUnit.DAYS));
        RecyclerView list = openObjectivesTab().requireView().findViewById(R.id.recycler_view);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Screens.layout(list);
        // The label for attribute "as" must match the text of StatsType.AVG_SHOT_SPEED.
        assertEquals(StatsType.AVG_SHOT_SPEED.getString(), ((TextView) list.getChildAt(0).findViewById(R.id.item_stat_label)).getText().toString());
    }

    @Test
    public void objectivesStayLockedForAnUnpaidUser() {
        backend.signIn("me@example.org", "secret-pw");
        Fragment tab = openObjectivesTab();
        // The lock is located by walking the view tree rather than by id.
        AppPremiumLock lock = find(tab.requireView());
        assertEquals(View.VISIBLE, lock.getVisibility());
        tab.requireView().findViewById(R.id.item_add_parent).performClick();
        ShadowLooper.idleMainLooper();
        // Clicking add while locked must start no activity and create no objective.
        assertNull(Shadows.shadowOf(tab.requireActivity()).getNextStartedActivity());
        assertFalse(backend.server.store.table("objectives").size() > 0);
    }

    /**
     * Inserts an objective row directly into the store, bypassing the UI, with both dates as
     * ISO-8601 text from Instant.toString.
     */
    private void objective(JsonObject user, String attribute, float threshold, Instant start, Instant stop) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", user.get("id").getAsInt());
        row.addProperty("attribute", attribute);
        row.addProperty("threshold", threshold);
        row.addProperty("start_date", start.toString());
        row.addProperty("stop_date", stop.toString());
        backend.server.store.insert("objectives", row);
    }

    /** Picks the filter and waits for the listed objectives to show exactly the given status texts. */
    private static void assertShows(View tab, RecyclerView list, int filter, String expected) {
        android.widget.Spinner spinner = tab.findViewById(R.id.item_filter);
        spinner.setSelection(filter);
        // If waiting fails with an AssertionError, the comparison is repeated as assertEquals, so
        // the failure names the expected and actual texts.
        try {
            Backend.waitFor(() -> {
                Screens.layout(list);
                return statuses(list).equals(expected);
            });
        } catch (AssertionError e) {
            assertEquals(expected, statuses(list));
        }
    }

    /**
     * Joins the status text of each laid-out row with '|' in child order, and returns an empty
     * string when no rows are shown.
     */
    private static String statuses(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (out.length() > 0) out.append('|');
            out.append(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.item_status_info)).getText());
        }
        return out.toString();
    }

    /**
     * Depth-first search that returns the first AppPremiumLock found, or null when the tree holds
     * none.
     */
    private static AppPremiumLock find(View view) {
        if (view instanceof AppPremiumLock) return (AppPremiumLock) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                AppPremiumLock found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From the objectives tab's add button, the distance objective's add screen. */
    private static ObjectiveAddScreen addDistanceObjective(Fragment tab) {
        tab.requireView().findViewById(R.id.item_add_parent).performClick();
        ObjectivesScreen choose = Screens.open(ObjectivesScreen.class, Screens.next(tab.requireActivity()));
        // Child 1 of the chooser's container is taken as the distance entry.
        choose.getBinding().itemContainer.getChildAt(1).findViewById(R.id.item_parent).performClick();
        return Screens.open(ObjectiveAddScreen.class, Screens.next(choose));
    }

    /** The profile's stats tab, on its objectives part. */
    private static Fragment openObjectivesTab() {
        // The user is captured by reference before navigating, so the wait below can detect when a
        // new user object is emitted.
        FootbarUser signedIn = DataManager.getInstance().getUser();
        Fragment stats = Screens.profileTab(R.string.profile_tab_stats);
        stats.requireView().findViewById(R.id.profile_stats_objectives).performClick();
        // The start's user refresh re-emits the user, which resets the filter to its first entry: let it and its reload arrive.
        Backend.waitFor(() -> DataManager.getInstance().getUser() != signedIn);
        MainStart.afterDelays();
        return stats;
    }
}
