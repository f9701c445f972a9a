package com.peltania.stats;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.config.StatsType;
import com.peltania.databinding.ExploreDistanceFragmentBinding;
import com.peltania.gui.fragments.stats.ExploreActivityFragment;
import com.peltania.gui.fragments.stats.ExploreBallsFragment;
import com.peltania.gui.fragments.stats.ExploreDistanceFragment;
import com.peltania.gui.fragments.stats.ExploreSprintsFragment;
import com.peltania.gui.screen.stats.ExploreStatsScreen;
import com.peltania.logic.models.SessionSummary;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ExploreStatsTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void sessionReportOpensExploreStatsOnTheChosenStat() {
        JsonObject me = backend.signIn("me@example.org", "secret-pw");
        JsonObject session = StatsData.session(backend.server.store, me, "11", "2026-11-10T18:00:00Z", 2000, 7.0, 20);
        JsonArray parts = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject part = new JsonObject();
            part.addProperty("index", String.valueOf(i));
            part.addProperty("low", 300);
            part.addProperty("normal", 500);
            part.addProperty("high", 200);
            parts.add(part);
        }
        session.add("distance_5min", parts);
        SessionSummary summary = BackendServer.GSON.fromJson("{\"id\":" + session.get("id").getAsInt() + "}", SessionSummary.class);

        // The session report's distance row opens the screen this way (SessionReportFragment).
        TabHost.tab = Fragment::new;
        TabHost report = Robolectric.buildActivity(TabHost.class).setup().get();
        ExploreStatsScreen.openScreen(summary, StatsType.DISTANCE.getKey());
        ExploreStatsScreen explore = Screens.open(ExploreStatsScreen.class, Screens.next(report));

        Fragment page = explore.getSupportFragmentManager().findFragmentById(R.id.general_content);
        assertEquals(ExploreDistanceFragment.class, page.getClass());
        ExploreDistanceFragmentBinding shown = ((ExploreDistanceFragment) page).getBinding();
        Screens.waitFor(() -> shown.itemWalk.getText().length() > 0);
        assertEquals("0.6 km", shown.itemWalk.getText().toString());
        assertEquals("1.0 km", shown.itemRun.getText().toString());
        assertEquals("0.4 km", shown.itemSprint.getText().toString());
        assertEquals(StatsType.DISTANCE.getString(), explore.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void eachStatOfTheReportOpensItsOwnPage() {
        JsonObject me = backend.signIn("me@example.org", "secret-pw");
        JsonObject session = StatsData.session(backend.server.store, me, "11", "2026-11-10T18:00:00Z", 2000, 7.0, 20);
        SessionSummary summary = BackendServer.GSON.fromJson("{\"id\":" + session.get("id").getAsInt() + "}", SessionSummary.class);
        TabHost.tab = Fragment::new;
        TabHost report = Robolectric.buildActivity(TabHost.class).setup().get();
        Object[][] pages = {{StatsType.BALLS_PLAYED, ExploreBallsFragment.class}, {StatsType.SPRINT_SPEED, ExploreSprintsFragment.class},
                {StatsType.ACTIVITY, ExploreActivityFragment.class}};
        for (Object[] page : pages) {
            ExploreStatsScreen.openScreen(summary, ((StatsType) page[0]).getKey());
            ExploreStatsScreen explore = Screens.open(ExploreStatsScreen.class, Screens.next(report));
            Screens.waitFor(() -> true);
            assertEquals(page[1], explore.getSupportFragmentManager().findFragmentById(R.id.general_content).getClass());
        }
    }
}
