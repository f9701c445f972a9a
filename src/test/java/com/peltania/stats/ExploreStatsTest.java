/*
 * Robolectric tests that a session report's stat tiles open the explore stats screen on the
 * matching page. Each test signs in, stores a session through StatsData and adds five-minute
 * series to it. openReportFromFeed then opens that session from the feed and waits for the
 * report's figures. Tapping a tile starts ExploreStatsScreen, whose general_content fragment must
 * be the page for that stat and show values derived from the stored series. stats walks the nested
 * fragments of the details screen to reach the report's stats binding.
 */
package com.peltania.stats;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.config.StatsType;
import com.peltania.databinding.ExploreBallsFragmentBinding;
import com.peltania.databinding.ExploreDistanceFragmentBinding;
import com.peltania.databinding.SessionReportStatsContentBinding;
import com.peltania.gui.fragments.nav.feed.FeedFragment;
import com.peltania.gui.fragments.session.SessionMatchFragment;
import com.peltania.gui.fragments.session.report.SessionReportFragment;
import com.peltania.gui.fragments.stats.ExploreActivityFragment;
import com.peltania.gui.fragments.stats.ExploreBallsFragment;
import com.peltania.gui.fragments.stats.ExploreDistanceFragment;
import com.peltania.gui.fragments.stats.ExploreSprintsFragment;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.main.MainStart;
import com.peltania.gui.screen.session.details.SessionDetailsScreen;
import com.peltania.gui.screen.stats.ExploreStatsScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreStatsTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void sessionReportOpensExploreStatsOnTheChosenStat() {
        JsonObject me = backend.signIn("me@example.org", "secret-pw");
        JsonObject session = StatsData.session(backend.server.store, me, "11", "2026-11-10T18:00:00Z", 2000, 7.0, 20);
        JsonArray parts = new JsonArray();
        // Two five-minute parts indexed 18:00 and 18:05 ("18:0" + 0 and "18:0" + 5), each holding
        // 300 low, 500 normal and 200 high.
        for (int i = 0; i < 2; i++) {
            JsonObject part = new JsonObject();
            part.addProperty("index", "2026-11-10T18:0" + i * 5 + ":00+00:00");
            part.addProperty("low", 300);
            part.addProperty("normal", 500);
            part.addProperty("high", 200);
            parts.add(part);
        }
        session.add("distance_5min", parts);

        SessionDetailsScreen details = openReportFromFeed();
        stats(details).itemDistanceParent.performClick();
        ExploreStatsScreen explore = Screens.open(ExploreStatsScreen.class, Screens.next(details));

        Fragment page = explore.getSupportFragmentManager().findFragmentById(R.id.general_content);
        assertEquals(ExploreDistanceFragment.class, page.getClass());
        ExploreDistanceFragmentBinding shown = ((ExploreDistanceFragment) page).getBinding();
        Screens.waitFor(() -> shown.itemWalk.getText().length() > 0);
        // Summed over both parts: 2 × 300 = 600 gives 0.6 km walked, 2 × 500 = 1000 gives 1.0 km
        // run, and 2 × 200 = 400 gives 0.4 km sprinted.
        assertEquals("0.6 km", shown.itemWalk.getText().toString());
        assertEquals("1.0 km", shown.itemRun.getText().toString());
        assertEquals("0.4 km", shown.itemSprint.getText().toString());
        // The action bar title must be the chosen stat's name.
        assertEquals(StatsType.DISTANCE.getString(), explore.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void eachStatOfTheReportOpensItsOwnPage() {
        JsonObject me = backend.signIn("me@example.org", "secret-pw");
        JsonObject session = StatsData.session(backend.server.store, me, "11", "2026-11-10T18:00:00Z", 2000, 7.0, 20);
        // The series' index is the time of each five minutes, as the explore pages parse it.
        session.add("balls_played_5min", JsonParser.parseString("[{\"index\":\"2026-11-10T18:10:00+00:00\",\"balls_played\":2},"
                + "{\"index\":\"2026-11-10T18:00:00+00:00\",\"balls_played\":4},{\"index\":\"2026-11-10T18:05:00+00:00\",\"balls_played\":7}]"));
        // With 47 balls played, 75 gives the takeaway figure: 75 / 47 ≈ 1.596, shown as 1.6
        // seconds per ball.
        session.addProperty("time_with_ball", 75);
        session.addProperty("balls_played", 47);
        SessionDetailsScreen details = openReportFromFeed();
        SessionReportStatsContentBinding stats = stats(details);
        // Each pair is a report tile and the fragment class its page must have; only the balls
        // page also has its content checked.
        Object[][] pages = {{stats.itemBallsParent, ExploreBallsFragment.class}, {stats.itemSprintsParent, ExploreSprintsFragment.class},
                {stats.itemActivityParent, ExploreActivityFragment.class}};
        for (Object[] page : pages) {
            ((android.view.View) page[0]).performClick();
            ExploreStatsScreen explore = Screens.open(ExploreStatsScreen.class, Screens.next(details));
            Screens.waitFor(() -> true);
            Fragment shown = explore.getSupportFragmentManager().findFragmentById(R.id.general_content);
            assertEquals(page[1], shown.getClass());
            if (shown instanceof ExploreBallsFragment) {
                ExploreBallsFragmentBinding balls = ((ExploreBallsFragment) shown).getBinding();
                Screens.waitFor(() -> !balls.itemChart.isEmpty());
                // One chart entry per stored part, and the chart's top is the largest count, 7.
                assertEquals(3, balls.itemChart.getData().getEntryCount());
                assertEquals(7f, balls.itemChart.getData().getYMax(), 0f);
                assertEquals(String.format(explore.getString(R.string.session_details_balls_touched_title), 4), balls.itemChartInfoTitle.getText().toString());
                assertEquals("You had the ball 1.6 seconds per ball played.", balls.itemTakeawaysMessage.getText().toString());
            }
        }
    }

    /** Starts the program, taps the stored session in the feed tab and waits for its report's figures. */
    private static SessionDetailsScreen openReportFromFeed() {
        // The feed is the primary navigation fragment in the nav host's child manager, and the
        // stored session is expected as its first row.
        MainScreen main = MainStart.start();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        FeedFragment feed = (FeedFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = feed.getBinding().recyclerView;
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The list must be laid out before findViewHolderForAdapterPosition can return a holder
        // for row 0.
        Screens.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_card).performClick();
        SessionDetailsScreen details = Screens.open(SessionDetailsScreen.class, Screens.next(main));
        // stats gives null until the report fragment is in place, so this wait covers both the
        // fragments being created and the distance figure being filled.
        Backend.waitFor(() -> stats(details) != null && stats(details).itemDistance.getText().length() > 0);
        return details;
    }

    /**
     * Goes from the details screen's body fragment to the SessionMatchFragment, then to the
     * SessionReportFragment in its container; any step that is missing or of another type gives
     * null.
     */
    private static SessionReportStatsContentBinding stats(SessionDetailsScreen details) {
        Fragment body = details.getSupportFragmentManager().findFragmentById(details.getBinding().itemBody.getId());
        if (!(body instanceof SessionMatchFragment)) return null;
        Fragment report = body.getChildFragmentManager().findFragmentById(((SessionMatchFragment) body).getBinding().itemContainer.getId());
        return report instanceof SessionReportFragment ? ((SessionReportFragment) report).getBinding().sessionReportStatsContent : null;
    }
}
