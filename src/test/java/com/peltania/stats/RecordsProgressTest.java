/*
 * Robolectric tests of the profile stats tab's records and progressions parts and of the progress
 * screen, run against the Backend rule's store. @Before signs in and seeds sessions. Each test may
 * mark the user premium through StatsData.premium before opening any screen, then drives the UI
 * with the Screens and Views helpers. The private helpers walk view trees to find the physical
 * section's list and the premium lock. openFirstPhysicalProgress chains openStatsTab, a click on
 * that list's first row and Screens.open to reach ProgressScreen.
 */
package com.peltania.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.config.StatsType;
import com.peltania.gui.comp.AppPremiumLock;
import com.peltania.gui.screen.progress.ProgressScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RecordsProgressTest {

    @Rule
    public Backend backend = new Backend();

    private JsonObject me;

    @Before
    public void sessions() {
        me = backend.signIn("me@example.org", "secret-pw");
        StatsData.paywallsSeen(backend.server.store, me);
        StatsData.session(backend.server.store, me, "11", "2026-11-10T18:00:00Z", 3000, 7.0, 20);
        StatsData.session(backend.server.store, me, "11", "2026-11-20T18:00:00Z", 5000, 8.5, 12);
        StatsData.session(backend.server.store, me, "tr", "2026-12-01T18:00:00Z", 4000, 9.0, 30);
        StatsData.session(backend.server.store, StatsData.user(backend.server.store, "ann"), "11", "2026-11-21T18:00:00Z", 9000, 9.9, 50);
    }

    @Test
    public void recordsShowTheBestOfTheUsersSessions() {
        // Expected bests among the user's own sessions: distance max(3000, 5000, 4000) = 5000,
        // sprint speed max(7.0, 8.5, 9.0) = 9.0, pass count max(20, 12, 30) = 30, each formatted
        // by StatsType so the check follows the app's units.
        StatsData.premium(me);
        View tab = openStatsTab(R.id.profile_stats_records);
        ViewGroup container = tab.findViewById(R.id.item_container);
        String distance = StatsType.Companion.getFormattedValueWithUnit("distance", 5000, false);
        String sprint = StatsType.Companion.getFormattedValueWithUnit("sprint_speed", 9.0, false);
        String passes = StatsType.Companion.getFormattedValueWithUnit("pass_count", 30, false);
        // Polls because the records arrive asynchronously, and lays out again on each poll so
        // newly added children are measured before their text is read.
        Backend.waitFor(() -> {
            Screens.layout(container);
            String shown = Views.joined(container);
            return shown.contains(distance) && shown.contains(sprint) && shown.contains(passes);
        });
        assertEquals(View.GONE, tab.findViewById(R.id.premium_lock).getVisibility());
    }

    @Test
    public void recordsShowARunningTimeOfOverAnHourWithItsHours() {
        StatsData.premium(me);
        // Adds a session that alone sets time_running, to 3700 seconds, which is 61 minutes and 40
        // seconds.
        StatsData.session(backend.server.store, me, "11", "2026-11-25T18:00:00Z", 1000, 5.0, 1).addProperty("time_running", 3700);
        View tab = openStatsTab(R.id.profile_stats_records);
        ViewGroup container = tab.findViewById(R.id.item_container);
        Backend.waitFor(() -> {
            Screens.layout(container);
            return Views.joined(container).contains(StatsType.RUNNING_TIME.getString());
        });
        // The bars on both sides require 61'40" to be a whole TextView's text, not part of a
        // longer one.
        assertTrue(Views.joined(container), Views.joined(container).contains("|61'40\"|"));
    }

    @Test
    public void recordsStayLockedForAnUnpaidUser() {
        // There is no premium call here, so the lock shows and the list beside it, found through
        // the lock's parent, must stay empty.
        View lock = openStatsTab(R.id.profile_stats_records).findViewById(R.id.premium_lock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertEquals(0, ((ViewGroup) ((View) lock.getParent()).findViewById(R.id.item_container)).getChildCount());
    }

    @Test
    public void progressShowsTheRecordAndTheLastSession() {
        StatsData.premium(me);
        // The record is the best distance, 5000, and the last session is the latest by start date,
        // whose distance is 4000; formatting with distance assumes the physical section's first
        // stat is distance.
        ProgressScreen progress = openFirstPhysicalProgress();
        Screens.waitFor(() -> progress.getBinding().progressInfoBlock.itemNewValue.getText().length() > 0);
        assertEquals(StatsType.Companion.getFormattedValueWithUnit("distance", 5000, false),
                progress.getBinding().progressInfoBlock.itemNewValue.getText().toString());
        assertEquals(StatsType.Companion.getFormattedValueWithUnit("distance", 4000, false),
                progress.getBinding().progressInfoBlock.itemOldValue.getText().toString());
    }

    @Test
    public void progressGraphDrawsTheCategoryAverageLine() {
        StatsData.premium(me);
        ProgressScreen progress = openFirstPhysicalProgress();
        ViewGroup graph = progress.getBinding().progressGraphBlock.itemContainer;
        Screens.waitFor(() -> graph.getChildCount() > 0);
        // The graph's first child holds the chart, and exactly one limit line is expected on its
        // left axis.
        BarChart chart = graph.getChildAt(0).findViewById(R.id.item_chart);
        assertEquals(1, chart.getAxisLeft().getLimitLines().size());
    }

    @Test
    public void progressStaysLockedForAnUnpaidUser() {
        ProgressScreen progress = openFirstPhysicalProgress();
        // Runs pending main-looper work once so the locked state has settled before checking that
        // no value was filled in.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, lock(progress.getWindow().getDecorView()).getVisibility());
        assertEquals(0, progress.getBinding().progressInfoBlock.itemNewValue.getText().length());
    }

    /**
     * Returns the last RecyclerView under the container, but only when the container's first child
     * already has children; otherwise the section is null and the instanceof assertion fails the
     * test.
     */
    private static RecyclerView physicalSection(View tab) {
        ViewGroup container = tab.findViewById(R.id.item_container);
        View section = ((ViewGroup) container.getChildAt(0)).getChildCount() > 0 ? lastList(container) : null;
        assertTrue(section instanceof RecyclerView);
        return (RecyclerView) section;
    }

    /**
     * Depth-first search that keeps overwriting found, so the last RecyclerView in child order
     * wins; a RecyclerView is returned without searching inside it.
     */
    private static RecyclerView lastList(View view) {
        RecyclerView found = null;
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView inner = lastList(((ViewGroup) view).getChildAt(i));
                if (inner != null) found = inner;
            }
        }
        return found;
    }

    /**
     * Depth-first search returning the first AppPremiumLock in child order, or null when the tree
     * has none.
     */
    private static AppPremiumLock lock(View view) {
        if (view instanceof AppPremiumLock) return (AppPremiumLock) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AppPremiumLock found = lock(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From the stats tab's progressions, the progress screen of the physical section's first stat. */
    private static ProgressScreen openFirstPhysicalProgress() {
        View tab = openStatsTab(R.id.profile_stats_progressions);
        // Lays out first so the section's RecyclerView has bound rows; getChildAt(0) is then the
        // first row, taken as the first stat.
        Screens.layout(tab);
        physicalSection(tab).getChildAt(0).performClick();
        // Screens.next waits for an intent started by this activity or the application, and
        // Screens.open fails unless that intent targets ProgressScreen.
        return Screens.open(ProgressScreen.class, Screens.next((Activity) tab.getContext()));
    }

    /** The profile's stats tab, on one of its parts. */
    private static View openStatsTab(int part) {
        View stats = Screens.profileTab(R.string.profile_tab_stats).requireView();
        // The click selects the part, and idling the main looper lets the work it posted run
        // before the caller reads the tab.
        stats.findViewById(part).performClick();
        ShadowLooper.idleMainLooper();
        return stats;
    }
}
