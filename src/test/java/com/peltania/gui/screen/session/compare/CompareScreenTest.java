/*
 * Robolectric tests of the comparison tab in a session's details. The tab compares the match with
 * a professional player's card, with the average of stored matches, with another session of mine
 * and with a followed player's match. Each test fills the store through SessionRows and opens
 * SessionDetailsScreen from the feed. It then switches the match fragment to the comparison tab
 * with openComparison and clicks one of the tab's entries. Results are read as text from a
 * FancyDialog found by its shared tag, or from a compare screen built from the intent that the
 * click started.
 */
package com.peltania.gui.screen.session.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.fancydialogs.FancyDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.config.AppMetricType;
import com.peltania.gui.fragments.nav.feed.SessionRows;
import com.peltania.gui.fragments.session.SessionMatchFragment;
import com.peltania.gui.fragments.session.compare.SessionCompareFragment;
import com.peltania.gui.screen.session.details.SessionDetailsScreen;
import com.peltania.logic.prefs.AppPrefBase;
import com.peltania.logic.prefs.AppPreferences;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class CompareScreenTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Checks the comparison radio button and then reads whatever fragment is in the match
     * fragment's container; the cast fails if another tab's fragment is still there.
     */
    private SessionCompareFragment openComparison(SessionDetailsScreen details) {
        SessionMatchFragment match = (SessionMatchFragment) details.getSupportFragmentManager().findFragmentById(details.getBinding().itemBody.getId());
        ((RadioButton) match.getView().findViewById(R.id.item_tab_comparison)).setChecked(true);
        Fragment tab = match.getChildFragmentManager().findFragmentById(match.getBinding().itemContainer.getId());
        return (SessionCompareFragment) tab;
    }

    @Test
    public void aPlayStylePlayerOpensHisStoredFifaCard() {
        Store store = backend.server.store;
        JsonObject me = backend.signIn("me@example.com", "secret12");
        // The fifa_players rows give card data for ids 7 and 8, and the user option links the
        // value "cdm" to the display name stored as player 7's position.
        store.load("{\"user_options\":[{\"field\":\"fav_position\",\"value\":\"cdm\",\"display_name\":\"Defensive midfielder\"}],"
                + "\"fifa_players\":[{\"fifa_id\":7,\"club\":\"Chelsea\",\"score\":86.9,\"position\":\"Defensive midfielder\",\"nationality\":\"France\"},"
                + "{\"fifa_id\":8,\"club\":\"Arsenal\",\"score\":80,\"position\":\"cdm\"}]}");
        // trinity_style lists three players; itemPlayerOne opens the first of them, Kante, with
        // fifa_id 7.
        SessionRows.session(store, me, "11", 1).add("trinity_style", JsonParser.parseString("[{\"fifa_id\":7,\"name\":\"Kante\",\"similarity\":0.8},"
                + "{\"fifa_id\":8,\"name\":\"Rice\",\"similarity\":0.5},{\"fifa_id\":9,\"name\":\"Busquets\",\"similarity\":0.3}]"));
        SessionDetailsScreen details = SessionRows.openDetailsFromFeed();

        openComparison(details).getBinding().itemPlayerOne.performClick();
        Backend.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag) != null);
        FancyDialog dialog = (FancyDialog) details.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag);
        String texts = SessionRows.texts(dialog.getBinding().getRoot());
        // The card must show 86 for the stored score of 86.9, so the score is cut rather than
        // rounded. It must also show CDM for the position stored as "Defensive midfielder", which
        // is the upper-cased value of the option with that display name.
        assertTrue(texts, texts.contains("|Chelsea|") && texts.contains("|86|CDM|") && texts.contains("|Kante|France|"));
    }

    @Test
    public void theFifaCardShowsAccentedClubAndNationalityAsStored() {
        Store store = backend.server.store;
        JsonObject me = backend.signIn("me@example.com", "secret12");
        // The accented club and country names check that the card shows the stored text unaltered.
        store.load("{\"fifa_players\":[{\"fifa_id\":7,\"club\":\"Atlético Madrid\",\"score\":84,\"position\":\"cm\",\"nationality\":\"Côte d'Ivoire\"}]}");
        SessionRows.session(store, me, "11", 1).add("trinity_style", JsonParser.parseString("[{\"fifa_id\":7,\"name\":\"Kessié\",\"similarity\":0.8}]"));
        SessionDetailsScreen details = SessionRows.openDetailsFromFeed();

        openComparison(details).getBinding().itemPlayerOne.performClick();
        Backend.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag) != null);
        FancyDialog dialog = (FancyDialog) details.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag);
        String texts = SessionRows.texts(dialog.getBinding().getRoot());
        assertTrue(texts, texts.contains("|Atlético Madrid|") && texts.contains("|Côte d'Ivoire|"));
    }

    @Test
    public void averageComparesTheMatchWithTheStoredMatchesAverage() {
        Store store = backend.server.store;
        JsonObject me = backend.signIn("me@example.com", "secret12");
        String texts = averageTexts(store, me);
        // 6.0 km is this match's 6000. 4.5 km equals (6000 + 3000) / 2, the two "11" sessions;
        // counting the "ru" session's 9000 as well would give 6.0 instead.
        assertTrue(texts, texts.contains("|6.0 •|km|Distance|4.5|km|"));
    }

    @Test
    public void anImperialUsersAverageDistanceIsLabelledInMiles() throws Exception {
        Store store = backend.server.store;
        JsonObject me = backend.signIn("me@example.com", "secret12");
        // AppPreferences is one object for the whole run: it forgets the context of the test before
        // this one and reads this one's, then forgets it again for the tests after.
        Field context = AppPreferences.class.getDeclaredField("contextWeakReference");
        context.setAccessible(true);
        context.set(AppPreferences.getInstance(), null);
        // commit writes at once, so the miles setting is stored before the details screen reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppPrefBase.PREFS_NAME_GENERAL, Context.MODE_PRIVATE)
                .edit().putString("METRIC_SYSTEM", AppMetricType.MILES.getValue()).commit();
        try {
            String texts = averageTexts(store, me);
            // In miles the same values read 3.7 (6 km / 1.609 is about 3.73) and 2.8 (4.5 km /
            // 1.609 is about 2.80), each to one decimal.
            assertTrue(texts, texts.contains("|3.7 •|mi|Distance|2.8|mi|"));
        } finally {
            context.set(AppPreferences.getInstance(), null);
        }
    }

    private String averageTexts(Store store, JsonObject me) {
        JsonObject other = SessionRows.user(store, "other");
        SessionRows.session(store, me, "11", 2).addProperty("distance", 6000);
        SessionRows.session(store, other, "11", 1).addProperty("distance", 3000);
        SessionRows.session(store, other, "ru", 1).addProperty("distance", 9000);
        SessionDetailsScreen details = SessionRows.openDetailsFromFeed();

        // The average entry starts CompareAverageScreen, which is built here from the intent that
        // SessionRows.nextStarted returns for that class.
        openComparison(details).getBinding().itemAveragePlayers.performClick();
        CompareAverageScreen average = Robolectric.buildActivity(CompareAverageScreen.class,
                SessionRows.nextStarted(CompareAverageScreen.class)).setup().get();
        // The stats are filled in after loading, so the test waits for the first child before
        // reading the texts.
        Backend.waitFor(() -> average.getBinding().itemStats.getChildCount() > 0);
        return SessionRows.texts(average.getBinding().itemStats);
    }

    @Test
    public void anotherSessionOfMineIsPickedAndCompared() {
        Store store = backend.server.store;
        JsonObject me = backend.signIn("me@example.com", "secret12");
        SessionRows.session(store, me, "11", 1).addProperty("title", "Cup final");
        SessionRows.session(store, me, "11", 2);
        SessionDetailsScreen details = SessionRows.openDetailsFromFeed();

        openComparison(details).getBinding().itemAnotherSession.performClick();
        Backend.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag) != null);
        FancyDialog dialog = (FancyDialog) details.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag);
        RecyclerView games = dialog.getBinding().getRoot().findViewById(R.id.item_recycler_view);
        // With two sessions of mine, the picker must list exactly one session.
        Backend.waitFor(() -> games.getAdapter() != null && games.getAdapter().getItemCount() == 1);
        // Lays out the picker's list so that its first view holder exists to be clicked.
        games.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        games.layout(0, 0, 1080, 2000);
        games.findViewHolderForAdapterPosition(0).itemView.performClick();

        CompareGameScreen game = Robolectric.buildActivity(CompareGameScreen.class, SessionRows.nextStarted(CompareGameScreen.class)).setup().get();
        Backend.waitFor(() -> SessionRows.texts(game.getBinding().getRoot()).contains("|4.2 •|km|Distance|4.1|km|"));
    }

    @Test
    public void withNoFollowedPlayersMatchTheLookupSaysThereIsNone() {
        JsonObject me = backend.signIn("me@example.com", "secret12");
        JsonObject friend = SessionRows.user(backend.server.store, "friend");
        SessionRows.follow(backend.server.store, me, friend);
        // The friend's only session is of type "ru" while mine is "11", and the dialog's title
        // must then be lookup_no_result.
        SessionRows.session(backend.server.store, friend, "ru", 1);
        SessionRows.session(backend.server.store, me, "11", 2);
        SessionDetailsScreen details = SessionRows.openDetailsFromFeed();

        openComparison(details).getBinding().itemAnotherFollower.performClick();
        Backend.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag) != null);
        FancyDialog dialog = (FancyDialog) details.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag);
        assertEquals(details.getString(R.string.lookup_no_result), dialog.getBinding().dialogTitle.getText().toString());
    }

    @Test
    public void aFollowedPlayersMatchIsPickedAndCompared() {
        Store store = backend.server.store;
        JsonObject me = backend.signIn("me@example.com", "secret12");
        JsonObject friend = SessionRows.user(store, "friend");
        SessionRows.follow(store, me, friend);
        // The friend's "11" session has a distance of 8000, which must show as 8.0 on the compare
        // screen next to 4.2.
        SessionRows.session(store, friend, "11", 1).addProperty("distance", 8000);
        SessionRows.session(store, me, "11", 2);
        SessionDetailsScreen details = SessionRows.openDetailsFromFeed();

        openComparison(details).getBinding().itemAnotherFollower.performClick();
        Backend.waitFor(() -> details.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag) != null);
        FancyDialog dialog = (FancyDialog) details.getSupportFragmentManager().findFragmentByTag(FancyDialog.universalTag);
        RecyclerView followers = dialog.getBinding().getRoot().findViewById(R.id.item_recycler_view);
        Backend.waitFor(() -> followers.getAdapter() != null && followers.getAdapter().getItemCount() == 1);
        followers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        followers.layout(0, 0, 1080, 2000);
        followers.findViewHolderForAdapterPosition(0).itemView.performClick();

        CompareFollowerScreen compared = Robolectric.buildActivity(CompareFollowerScreen.class, SessionRows.nextStarted(CompareFollowerScreen.class)).setup().get();
        Backend.waitFor(() -> SessionRows.texts(compared.getWindow().getDecorView()).contains("8.0"));
        assertTrue(SessionRows.texts(compared.getWindow().getDecorView()).contains("4.2"));
    }
}
