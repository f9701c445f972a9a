/*
 * Robolectric tests of the sessions list reached after answering a missing interview, and of
 * deleting sessions either through that list or through SessionDeleteObs directly. The store is
 * filled with seasons and sessions through SessionRows. openFromMissingInterview then walks
 * through MainScreen's popup and UpdateInterviewScreen to reach SessionsScreen. RecyclerViews are
 * given a fixed size and laid out before their rows are read. The feed is read again after
 * MainStart.restart, so that a delete is also seen outside the list.
 */
package com.peltania.gui.screen.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasator.fancydialogs.FancyDialog;
import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.config.GameType;
import com.peltania.gui.fragments.nav.feed.FeedFragment;
import com.peltania.gui.fragments.nav.feed.SessionRows;
import com.peltania.gui.fragments.nav.profile.sessions.UserSessionsFragment;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.device.interview.UpdateInterviewScreen;
import com.peltania.gui.screen.main.MainStart;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.SessionDeleteObs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SessionsScreenTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void mySessionsOfTheSeasonAreListedAndADeleteRemovesOneFromListAndFeed() {
        Store store = backend.server.store;
        JsonObject me = backend.signIn("me@example.com", "secret12");
        // The friend's session is there to check that only my sessions are listed.
        JsonObject friend = SessionRows.user(store, "friend");
        // Two seasons with ids 1 and 2 are loaded; the "tr" session below is moved to season 2.
        store.load("{\"seasons\":[{\"id\":1,\"name\":\"2026-2027\"},{\"id\":2,\"name\":\"2025-2026\"}]}");
        JsonObject first = SessionRows.session(store, me, "11", 2);
        SessionRows.session(store, me, "ru", 1);
        SessionRows.session(store, me, "tr", 3).addProperty("season", 2);
        SessionRows.session(store, friend, "11", 4);

        SessionsScreen screen = openFromMissingInterview(me);
        // The test waits until a fragment sits in the general content container before casting it
        // to UserSessionsFragment.
        Backend.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(screen.getBinding().generalContent.getId()) != null);
        UserSessionsFragment sessions = (UserSessionsFragment) screen.getSupportFragmentManager().findFragmentById(screen.getBinding().generalContent.getId());
        RecyclerView list = sessions.getBinding().recyclerView;
        // The answered interview's session is of the season that holds its start, dated from the recording
        // (18:00 to the download at 19:00), latest first.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // Without a measured and laid-out size the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertTrue(SessionRows.texts(list.findViewHolderForAdapterPosition(0).itemView).contains("1h 00m"));
        // The delete button pressed is the one in the row at position 1; the store check below
        // requires that row to be first's session.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_delete).performClick();
        Backend.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag) != null);
        ((FancyDialog) screen.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag)).getBinding().dialogPositiveButton.performClick();

        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNull(store.get("sessions", first.get("id").getAsInt()));
        // Builds MainScreen again so that the feed is loaded from the store after the delete.
        MainScreen main = MainStart.restart();
        RecyclerView feed = ((FeedFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment()).getBinding().recyclerView;
        Backend.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        // Left in the feed: "ru", the other season's "tr" and, first, the session the answered interview made, with its score.
        assertEquals(3, feed.getAdapter().getItemCount());
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 8000);
        View card = feed.findViewHolderForAdapterPosition(0).itemView;
        // The first card's scores are the 3 and 2 typed into the interview in
        // openFromMissingInterview.
        assertEquals("3", ((TextView) card.findViewById(R.id.item_team_1_score)).getText().toString());
        assertEquals("2", ((TextView) card.findViewById(R.id.item_team_2_score)).getText().toString());
    }

    @Test
    public void aDeleteTheServerAnswersWithNoBodyIsASuccess() {
        JsonObject me = backend.signIn("me@example.com", "secret12");
        JsonObject session = SessionRows.session(backend.server.store, me, "11", 2);
        // Atomic holders can be set from inside the anonymous callback, which a plain local
        // cannot, and they pass the result on to the waiting test.
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // The stand-in answers the delete with 204 and no body.
        new SessionDeleteObs(session.get("id").getAsInt(), new BaseObs.BaseObsCallback<>() {
            @Override
            public void onDone() {
                done.set(true);
            }

            @Override
            public void onFailure(Throwable response) {
                failure.set(response);
            }
        }).start();
        // Waits for onDone; a null failure and a missing store row show that the empty answer
        // counted as success.
        Backend.waitFor(done::get);
        assertNull(failure.get());
        assertNull(backend.server.store.get("sessions", session.get("id").getAsInt()));
    }

    /**
     * Starts the program with an unanswered interview: MainScreen offers it in a popup, the interview is
     * answered (a game of 11 won 3-2) and the program opens SessionsScreen.
     */
    private SessionsScreen openFromMissingInterview(JsonObject me) {
        // One pro players pool option gives the league spinner an entry, which the wait further
        // down requires.
        backend.server.store.load("{\"user_options\":[{\"field\":\"pro_players_pool\",\"value\":1,\"display_name\":\"League One\",\"league\":1,\"is_league\":true}]}");
        JsonObject interview = new JsonObject();
        interview.add("user", me.get("id"));
        interview.addProperty("tracker_mac", 1L);
        interview.addProperty("tracker_start", "2026-11-20T18:00:00Z");
        interview.addProperty("data_size", 2048);
        interview.addProperty("created", "2026-11-20T19:00:00Z");
        // completed is false, so the interview is still unanswered when MainScreen starts.
        interview.addProperty("completed", false);
        // interview.get("id") is read after insert has run, so the id that insert gave the row is
        // stored again as interview_id.
        backend.server.store.insert("interviews", interview).add("interview_id", interview.get("id"));

        MainScreen main = MainStart.start();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The offer arrives as a popup window; clicking its content starts UpdateInterviewScreen.
        Backend.waitFor(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        app.getLatestPopupWindow().getContentView().performClick();
        UpdateInterviewScreen answer = open(UpdateInterviewScreen.class, main);
        // Waits until the main action is enabled and both spinners have adapters, so that the
        // selections below have entries to pick.
        Backend.waitFor(() -> answer.getBinding().itemMainAction.isEnabled() && answer.getBinding().itemSession.itemSessionSpinner.getAdapter() != null
                && answer.getBinding().itemPros.itemLeagueSpinner.getAdapter().getCount() > 0);
        // Picks the game type by the position of TYPE_11's label in the list of labels.
        answer.getBinding().itemSession.itemSessionSpinner.setSelection(GameType.Companion.getValues().indexOf(GameType.TYPE_11.getLabel()));
        // The form is measured, laid out and the looper run, so that the spinner's selection is
        // delivered before the scores are typed.
        answer.getBinding().getRoot().measure(0, 0);
        answer.getBinding().getRoot().layout(0, 0, 1080, 4000);
        ShadowLooper.idleMainLooper();
        answer.getBinding().itemGameScore.itemTeam1Score.setText("3");
        answer.getBinding().itemGameScore.itemTeam2Score.setText("2");
        // Submitting the answer is what starts SessionsScreen from UpdateInterviewScreen.
        answer.getBinding().itemMainAction.performClick();
        return open(SessionsScreen.class, answer);
    }

    private static <T extends Activity> T open(Class<T> type, Activity from) {
        // A one-element array lets the lambda hand back the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        // Fails when the next started activity is of another type than the one asked for.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }
}
