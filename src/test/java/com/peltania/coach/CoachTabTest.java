package com.peltania.coach;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.fragments.nav.coach.CoachFragment;
import com.peltania.gui.fragments.nav.coach.adapter.CoachAdapter;
import com.peltania.gui.screen.MainScreen;
import com.peltania.logic.models.local.CoachOngoingSession;
import com.peltania.logic.models.local.TrackerDevice;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.OffsetDateTime;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoachTabTest {

    @Rule
    public Backend backend = new Backend();

    @After
    public void forget() {
        CoachRun.forget();
    }

    /** Players the coach tab's list shows allocated (its adapter's session, as rendered). */
    private static long shownPlayers(RecyclerView list) {
        CoachAdapter adapter = (CoachAdapter) list.getAdapter();
        return adapter == null || adapter.getSession() == null ? -1
                : adapter.getSession().getDevices().values().stream().filter(d -> d.getPlayer() != null).count();
    }

    @Test
    public void createsAGameForTheScannedTrackersAllocatesThePlayersAndValidates() {
        CoachRun.coach(backend);
        MainScreen main = CoachRun.startMainOnTab3();
        CoachFragment tab = CoachRun.coachTab(main);
        View root = tab.getView();
        Backend.waitFor(() -> root.findViewById(R.id.item_mode_selection).isShown());

        CoachRun.scanAllAndConfirm(main);

        // No current game: the create dialog, on the coach's group; the first game type (11-a-side).
        CoachRun.waitDialogView(main, R.id.item_group);
        CoachRun.waitDialogView(main, R.id.item_confirm).performClick();
        Backend.waitFor(() -> CoachRun.stored() != null && CoachRun.stored().getGame() != null);
        List<JsonObject> games = backend.server.store.where("games", g -> true);
        assertEquals(1, games.size());
        assertEquals("11", games.get(0).get("game_type").getAsString());
        assertEquals(3, backend.server.store.where("game_sessions", x -> true).size());
        CoachOngoingSession session = CoachRun.stored();
        assertEquals(CoachOngoingSession.STATE.NOT_VALIDATED, session.getState());
        assertEquals(3, session.getDevices().size());

        RecyclerView list = root.findViewById(R.id.recycler_view);
        View validate = root.findViewById(R.id.item_main_action);
        for (int i = 0; i < 3; i++) {
            int position = i;
            Backend.waitFor(() -> !CoachRun.dialogShown(main));
            Backend.waitFor(() -> shownPlayers(list) == position);
            CoachRun.row(list, position).performClick();
            RecyclerView players = (RecyclerView) CoachRun.waitDialogView(main, R.id.recycler_view);
            Backend.waitFor(() -> players.getAdapter() != null && players.getAdapter().getItemCount() == 3 - position);
            CoachRun.row(players, 0).findViewById(R.id.item_select).performClick();
            CoachRun.waitDialogView(main, R.id.item_confirm).performClick();
            Backend.waitFor(() -> CoachRun.stored().getDevices().values().stream().filter(d -> d.getPlayer() != null).count() == position + 1);
        }
        Backend.waitFor(() -> validate.isShown() && validate.isEnabled());
        validate.performClick();

        Backend.waitFor(() -> CoachRun.stored().getState() == CoachOngoingSession.STATE.VALIDATED);
        for (TrackerDevice device : CoachRun.stored().getDevices().values()) {
            JsonObject played = backend.server.store.get("game_sessions", device.getGameSession().getId());
            assertEquals(device.getMacAddressAsID(), played.get("tracker_mac").getAsLong());
        }
    }

    @Test
    public void onlyTheCoachsCurrentGamesAreOfferedForChoice() {
        JsonObject coach = CoachRun.coach(backend);
        JsonObject current = game(coach, 2, false);
        game(coach, -1, false);
        game(coach, 2, true);
        MainScreen main = CoachRun.startMainOnTab3();
        Backend.waitFor(() -> CoachRun.coachTab(main).getView().findViewById(R.id.item_mode_selection).isShown());
        CoachRun.scanAllAndConfirm(main);

        TextView count = (TextView) CoachRun.waitDialogView(main, R.id.item_games);
        assertEquals("1 games available", count.getText().toString());
        RecyclerView games = (RecyclerView) CoachRun.waitDialogView(main, R.id.recycler_view);
        CoachRun.row(games, 0).findViewById(R.id.item_select).performClick();
        CoachRun.waitDialogView(main, R.id.item_confirm).performClick();
        Backend.waitFor(() -> CoachRun.stored() != null && CoachRun.stored().getGame() != null);
        assertEquals(current.get("id").getAsInt(), CoachRun.stored().getGame().getId().intValue());
        assertEquals(3, CoachRun.stored().getDevices().size());
    }

    @Test
    public void traineesUsualTrackersAreAllocatedToThemOnANewGame() {
        CoachRun.coach(backend);
        for (JsonObject trainee : backend.server.store.where("trainees", t -> true)) {
            trainee.addProperty("favorite_tracker_mac", String.valueOf(trainee.get("id").getAsInt()));
        }
        MainScreen main = CoachRun.startMainOnTab3();
        Backend.waitFor(() -> CoachRun.coachTab(main).getView().findViewById(R.id.item_mode_selection).isShown());
        CoachRun.scanAllAndConfirm(main);
        CoachRun.waitDialogView(main, R.id.item_group);
        CoachRun.waitDialogView(main, R.id.item_confirm).performClick();

        Backend.waitFor(() -> CoachRun.stored() != null && CoachRun.stored().isFullAllocated() && !CoachRun.stored().getDevices().isEmpty());
        for (TrackerDevice device : CoachRun.stored().getDevices().values()) {
            assertEquals(CoachRun.PLAYERS[(int) device.getMacAddressAsID() - 1], device.getPlayer().getName());
        }
        View validate = CoachRun.coachTab(main).getView().findViewById(R.id.item_main_action);
        Backend.waitFor(() -> validate.isShown() && validate.isEnabled());
    }

    /** A game of the coach's group ending in that many hours, cancelled or not. */
    private JsonObject game(JsonObject coach, int stopInHours, boolean cancelled) {
        JsonObject game = new JsonObject();
        game.add("coach", coach.get("id"));
        game.addProperty("training_group", 1);
        game.addProperty("start_date", OffsetDateTime.now().minusHours(3).toString());
        game.addProperty("stop_date", OffsetDateTime.now().plusHours(stopInHours).toString());
        game.addProperty("game_type", "tr");
        game.addProperty("get_game_type_display", "Training");
        game.addProperty("cancelled", cancelled);
        return backend.server.store.insert("games", game);
    }
}
