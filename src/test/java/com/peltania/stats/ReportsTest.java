/*
 * Robolectric tests of the profile reports tab and the monthly report screen, run against the
 * Backend rule's store. @Before inserts two seasons and five sessions through the session helper,
 * which tags each row with a season number. openNovemberReport opens the reports tab, checks its
 * month list and opens the older month's ReportScreen. The tests then assert that report's figures
 * and which blocks show for a free and a premium user.
 */
package com.peltania.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.config.StatsType;
import com.peltania.gui.screen.report.ReportScreen;
import com.peltania.gui.screen.report.ReportShareScreen;
import com.peltania.utils.metric.AppMetricUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Rule
    public Backend backend = new Backend();

    private JsonObject me;

    @Before
    public void sessions() {
        me = backend.signIn("me@example.org", "secret-pw");
        StatsData.paywallsSeen(backend.server.store, me);
        for (String name : new String[]{"2026/2027", "2025/2026"}) {
            JsonObject season = new JsonObject();
            season.addProperty("name", name);
            backend.server.store.insert("seasons", season);
        }
        // Four sessions carry season 1 and fall in two months; the fifth carries season 2, and the
        // month list is expected to hold exactly two entries.
        session("11", "2026-11-10T18:00:00Z", 3000, 7.0, 20, 1);
        session("11", "2026-11-20T18:00:00Z", 5000, 8.5, 12, 1);
        session("tr", "2026-11-25T18:00:00Z", 1000, 6.0, 5, 1);
        session("tr", "2026-12-01T18:00:00Z", 4000, 9.0, 30, 1);
        session("11", "2026-05-10T18:00:00Z", 6000, 9.5, 40, 2);
    }

    /**
     * Wraps StatsData.session and adds the season number to the stored row.
     */
    private void session(String gameType, String startDate, double distance, double sprintSpeed, int passCount, int season) {
        StatsData.session(backend.server.store, me, gameType, startDate, distance, sprintSpeed, passCount).addProperty("season", season);
    }

    @Test
    public void reportOfAMonthShowsTheFiguresOfItsSessionsAndKeepsPremiumPartsLocked() {
        ReportScreen report = openNovemberReport();
        // Older month's figures: two sessions of game type 11 are counted as matches and one of tr
        // as training; passes 20 + 12 + 5 = 37 and distance 3000 + 5000 + 1000 = 9000, formatted
        // through AppMetricUtils so the units follow the app.
        assertEquals("2", report.getBinding().reportStatsBlock.statsMatch.getText().toString());
        assertEquals("1", report.getBinding().reportStatsBlock.statsTraining.getText().toString());
        assertEquals("37", report.getBinding().reportStatsBlock.cumulativePasses.itemValue.getText().toString());
        assertEquals(AppMetricUtils.INSTANCE.getConvertedDistanceWithUnit(9000.0),
                report.getBinding().reportStatsBlock.cumulativeDistance.itemValue.getText().toString());
        // Without premium the subscribe block shows and the impressive and share blocks are gone.
        assertEquals(View.VISIBLE, report.getBinding().reportSubscribeBlock.getRoot().getVisibility());
        assertEquals(View.GONE, report.getBinding().reportImpressiveBlock.getRoot().getVisibility());
        assertEquals(View.GONE, report.getBinding().reportShareBlock.getRoot().getVisibility());
    }

    @Test
    public void premiumUserSharesTheReport() {
        // The user is marked premium before the report opens; the share block then shows in place
        // of the subscribe block.
        StatsData.premium(me);
        // Picks the older month's session with distance 3000 and gives it a single strength entry,
        // distance at 0.8.
        JsonObject best = backend.server.store.where("sessions", row -> row.get("start_date").getAsString().startsWith("2026-11-10")).get(0);
        best.add("strengths", JsonParser.parseString("[{\"name\":\"distance\",\"value\":0.8}]"));
        ReportScreen report = openNovemberReport();
        // The best game's one strength shows in the one-section shape, which must lay out.
        Screens.waitFor(() -> report.getBinding().reportGameBlock.itemStatsMatch.getChildCount() > 0);
        Screens.layout(report.getBinding().getRoot());
        // The game block's joined text must begin with the distance label as a whole item.
        assertTrue(Views.joined(report.getBinding().reportGameBlock.itemStatsMatch).startsWith(StatsType.DISTANCE.getString() + "|"));
        assertEquals(View.VISIBLE, report.getBinding().reportShareBlock.getRoot().getVisibility());
        assertEquals(View.GONE, report.getBinding().reportSubscribeBlock.getRoot().getVisibility());
        // Tapping share must start ReportShareScreen, which Screens.open checks before building
        // it.
        report.getBinding().reportShareBlock.itemShare.performClick();
        ReportShareScreen share = Screens.open(ReportShareScreen.class, Screens.next(report));
        assertEquals(View.VISIBLE, share.getWindow().getDecorView().getVisibility());
    }

    /** The profile's reports tab lists the months with sessions of the first season, newest first; opens November. */
    private ReportScreen openNovemberReport() {
        Fragment tab = Screens.profileTab(R.string.profile_tab_reports);
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        // Waits for exactly two months; rows are newest first, so index 1 is the older month whose
        // sessions the tests count.
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Screens.layout(list);
        String shown = Views.joined(list);
        assertTrue(shown, shown.startsWith("Dec 2026") && shown.contains("Nov 2026"));
        // getChildAt(1) relies on the layout above having bound both rows.
        list.getChildAt(1).performClick();
        ReportScreen report = Screens.open(ReportScreen.class, Screens.next(tab.requireActivity()));
        // Returns only once the match count is filled in, so callers read loaded figures.
        Screens.waitFor(() -> report.getBinding().reportStatsBlock.statsMatch.getText().length() > 0);
        return report;
    }
}
