package com.peltania.gui.screen.session.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SessionDetailsScreenTest {

    @Rule
    public Backend backend = new Backend();

    /** Opens the feed, taps the only session's card, and starts the details screen it asks for. */
    static SessionDetailsScreen openFromFeed(Backend backend, String gameType) {
        JsonObject me = backend.signIn("me@example.com", "secret12");
        JsonObject friend = SessionRows.user(backend.server.store, "friend");
        SessionRows.follow(backend.server.store, me, friend);
        SessionRows.session(backend.server.store, friend, gameType, 1);
        RecyclerView list = SessionRows.openFeed().getBinding().recyclerView;
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_card).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SessionDetailsScreen.class.getName(), next.getComponent().getClassName());
        SessionDetailsScreen details = Robolectric.buildActivity(SessionDetailsScreen.class, next).setup().get();
        Backend.waitFor(() -> body(details) != null);
        return details;
    }

    static String texts(View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    static Fragment body(SessionDetailsScreen screen) {
        return screen.getSupportFragmentManager().findFragmentById(screen.getBinding().itemBody.getId());
    }

    @Test
    public void matchOpensWithItsReportFromTheStoredSummary() {
        SessionDetailsScreen screen = openFromFeed(backend, "11");
        SessionMatchFragment match = (SessionMatchFragment) body(screen);
        Backend.waitFor(() -> texts(match.getView()).contains("Top 1 performance") || texts(screen.getBinding().itemHeader).contains("Top 1 performance"));
        Backend.waitFor(() -> texts(match.getView()).contains("|Distance|4.1 km|"));
    }

    @Test
    public void runningOpensWithItsPacePerKilometre() {
        SessionDetailsScreen screen = openFromFeed(backend, "ru");
        SessionRunningFragment running = (SessionRunningFragment) body(screen);
        assertEquals(2, running.getBinding().itemAllureContainer.getChildCount());
        assertTrue(texts(screen.getBinding().itemHeader).contains("|Distance|4.1 km|"));
    }

    @Test
    public void trainingOpensWithItsBallsChart() {
        SessionDetailsScreen screen = openFromFeed(backend, "tr");
        SessionTrainingFragment training = (SessionTrainingFragment) body(screen);
        Backend.waitFor(() -> training.getChildFragmentManager().findFragmentById(R.id.item_high_lights_container) != null);
        HighLightsBallsFragment balls = (HighLightsBallsFragment) training.getChildFragmentManager()
                .findFragmentById(R.id.item_high_lights_container);
        assertEquals(2, balls.getBinding().highLightsContainer.getChildCount());
    }
}
