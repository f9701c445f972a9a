/*
 * Tests the coach tab from an empty start: scanning and confirming trackers, creating or choosing
 * a game, allocating players, validating, switching trackers on and off, downloading and
 * finishing. Each test signs the coach in with CoachRun.coach, opens the main screen on the coach
 * tab and runs CoachRun.scanAllAndConfirm. It then drives the dialogs and the main action button,
 * waiting on the Room session from CoachRun.stored and on rows in the Backend rule's store. Only
 * the full-run test installs trackers with CoachRun.trackers, so it can record bytes on them and
 * check the downloads.
 */
package com.peltania.coach;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import stubs.tracker.StandInTracker;

@RunWith(RobolectricTestRunner.class)
public class CoachTabTest {

    /**
     * Each test gets its own server store, which the app's requests read and write and which the
     * assertions inspect.
     */
    @Rule
    public Backend backend = new Backend();

    /** Players the coach tab's list shows allocated (its adapter's session, as rendered). */
    private static long shownPlayers(RecyclerView list) {
        // Returns -1 until the adapter and its session exist, so a wait for zero players does not
        // pass before the list is bound. It counts from the adapter's session, which is what the
        // list renders and can lag behind Room.
        CoachAdapter adapter = (CoachAdapter) list.getAdapter();
        return adapter == null || adapter.getSession() == null ? -1
                : adapter.getSession().getDevices().values().stream().filter(d -> d.getPlayer() != null).count();
    }

    @Test
    public void aGameOfThreeTrackersRunsFromTheScanToItsFinish() {
        // The store's tracker rows were inserted last to first, so the row ids do not match the
        // MACs' numbers.
        CoachRun.coach(backend);
        StandInTracker[] trackers = CoachRun.trackers();
        MainScreen main = CoachRun.startMainOnTab3();
        CoachFragment tab = CoachRun.coachTab(main);
        View root = tab.getView();
        // The mode choice must be showing before the scan's add button is clicked.
        Backend.waitFor(() -> root.findViewById(R.id.item_mode_selection).isShown());

        CoachRun.scanAllAndConfirm(main);

        // No current game: the create dialog, on the coach's group; the first game type (11-a-side).
        CoachRun.waitDialogView(main, R.id.item_group);
        // Confirms the create dialog with its defaults, which creates the game on the server.
        CoachRun.waitDialogView(main, R.id.item_confirm).performClick();
        // The session reaches Room only once a game is attached to it.
        Backend.waitFor(() -> CoachRun.stored() != null && CoachRun.stored().getGame() != null);
        List<JsonObject> games = backend.server.store.where("games", g -> true);
        assertEquals(1, games.size());
        assertEquals("11", games.get(0).get("game_type").getAsString());
        // Game creation leaves one game session per trainee, three in all.
        assertEquals(3, backend.server.store.where("game_sessions", x -> true).size());
        CoachOngoingSession session = CoachRun.stored();
        assertEquals(CoachOngoingSession.STATE.NOT_VALIDATED, session.getState());
        for (TrackerDevice device : session.getDevices().values()) {
            // The name follows the MAC's number, not the store row's id. For example,
            // F0:07:00:00:00:01 must be named Tracker 1, the row with mac 1, which was inserted
            // third.
            assertEquals("Tracker " + device.getMacAddressAsID(), device.getName());
        }

        RecyclerView list = root.findViewById(R.id.recycler_view);
        TextView action = root.findViewById(R.id.item_main_action);
        // Each round waits for dialogs to close and the list to show `position` allocated players,
        // opens the row at that position and takes the first player offered. The player list
        // shrinks from 3 to 2 to 1 as players are used, and each round ends once Room holds one
        // more allocation.
        for (int i = 0; i < 3; i++) {
            // An effectively final copy, so the lambdas can capture the round's position.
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
        // The main action is enabled only once all three trackers have players.
        Backend.waitFor(() -> action.isShown() && action.isEnabled());
        action.performClick();

        // Validated: each player's game session is associated with its tracker, then the trackers' state is read.
        Backend.waitFor(() -> CoachRun.stored().getState() == CoachOngoingSession.STATE.VALIDATED);
        for (TrackerDevice device : CoachRun.stored().getDevices().values()) {
            JsonObject played = backend.server.store.get("game_sessions", device.getGameSession().getId());
            // Validation writes each tracker's MAC number into its player's game session, for
            // example 2 for MACS[1].
            assertEquals(device.getMacAddressAsID(), played.get("tracker_mac").getAsLong());
        }
        // Status reads go through the BLE library's delayed steps, so the wait moves the clock on.
        // The action switches to turning on only after every tracker reads as connected.
        CoachRun.waitIdling(() -> CoachRun.stored().getDevices().values().stream().allMatch(d -> d.getStatusWasRead()
                && d.getSessionState() == TrackerDevice.SESSION.CONNECTED) && main.getString(R.string.coach_turn_on_everything).contentEquals(action.getText()));

        action.performClick();
        CoachRun.clickDialogButton(main, main.getString(R.string.coach_session_start_button));
        CoachRun.waitIdling(() -> CoachRun.stored().isSessionOn() && main.getString(R.string.coach_turn_off_everything).contentEquals(action.getText()));
        // Each tracker gets 40 + i bytes of value i + 1, for example 42 bytes of 3 on the third,
        // so every upload can be told apart.
        byte[][] recorded = new byte[3][];
        for (int i = 0; i < 3; i++) {
            assertTrue(trackers[i].isLedOn());
            recorded[i] = new byte[40 + i];
            Arrays.fill(recorded[i], (byte) (i + 1));
            trackers[i].setMemory(recorded[i].clone());
        }

        action.performClick();
        CoachRun.clickDialogButton(main, main.getString(R.string.coach_session_end_download_button_2));
        // Waits for the dump of all three trackers and for three raw_files rows linked to game
        // sessions.
        CoachRun.waitIdling(() -> CoachRun.stored().getState() == CoachOngoingSession.STATE.DOWNLOADED && CoachRun.stored().isAllDumped()
                && backend.server.store.where("raw_files", f -> f.has("game_session")).size() == 3);
        // Each tracker's bytes, behind its meta block, are the session of the player it was associated with.
        for (TrackerDevice device : CoachRun.stored().getDevices().values()) {
            // MAC numbers run from 1, so subtracting 1 gives the tracker's index in MACS.
            int i = (int) device.getMacAddressAsID() - 1;
            assertFalse(trackers[i].isLedOn());
            // After the download the tracker's LED is off and its memory has been erased.
            assertEquals(0, trackers[i].memory().length);
            JsonObject played = backend.server.store.get("game_sessions", device.getGameSession().getId());
            // The raw file's data is Base64. Its first META.length (16) bytes are the meta block,
            // and the rest must equal what was recorded.
            byte[] uploaded = Base64.getDecoder().decode(backend.server.store.get("raw_files", played.get("raw_file").getAsInt()).get("data").getAsString());
            assertArrayEquals(recorded[i], Arrays.copyOfRange(uploaded, CoachRun.META.length, uploaded.length));
        }

        Backend.waitFor(() -> action.isEnabled() && main.getString(R.string.coach_end_session).contentEquals(action.getText()));
        action.performClick();
        // The end dialog reports that all three trackers were downloaded before the finish button
        // is clicked.
        CoachRun.waitDialogText(main, "3 trackers downloaded");
        CoachRun.clickDialogButton(main, main.getString(R.string.coach_finish_note_over));
        Backend.waitFor(() -> CoachRun.stored() == null);
        // Moves the clock on so the tab can return to its mode choice.
        CoachRun.idle(300);
        Backend.waitFor(() -> root.findViewById(R.id.item_mode_selection).isShown());
    }

    @Test
    public void onlyTheCoachsCurrentGamesAreOfferedForChoice() {
        JsonObject coach = CoachRun.coach(backend);
        // Ends in two hours and is not cancelled, so it is the only current game.
        JsonObject current = game(coach, 2, false);
        // Ended an hour ago.
        game(coach, -1, false);
        // Cancelled, although it has not ended.
        game(coach, 2, true);
        MainScreen main = CoachRun.startMainOnTab3();
        Backend.waitFor(() -> CoachRun.coachTab(main).getView().findViewById(R.id.item_mode_selection).isShown());
        CoachRun.scanAllAndConfirm(main);

        TextView count = (TextView) CoachRun.waitDialogView(main, R.id.item_games);
        // Only the current game is counted, so the dialog reports one.
        assertEquals("1 games available", count.getText().toString());
        RecyclerView games = (RecyclerView) CoachRun.waitDialogView(main, R.id.recycler_view);
        CoachRun.row(games, 0).findViewById(R.id.item_select).performClick();
        CoachRun.waitDialogView(main, R.id.item_confirm).performClick();
        Backend.waitFor(() -> CoachRun.stored() != null && CoachRun.stored().getGame() != null);
        assertEquals(current.get("id").getAsInt(), CoachRun.stored().getGame().getId().intValue());
        assertEquals(3, CoachRun.stored().getDevices().size());
        // Waits for the three trackers to be listed, so no answer to the game's start is still in
        // flight when the test ends.
        CoachRun.waitListed(main, 3);
    }

    @Test
    public void traineesUsualTrackersAreAllocatedToThemOnANewGame() {
        CoachRun.coach(backend);
        for (JsonObject trainee : backend.server.store.where("trainees", t -> true)) {
            // Each trainee's favourite is the MAC number equal to its id. The check below expects
            // the first trainee, Ada, to favour MAC number 1.
            trainee.addProperty("favorite_tracker_mac", String.valueOf(trainee.get("id").getAsInt()));
        }
        MainScreen main = CoachRun.startMainOnTab3();
        Backend.waitFor(() -> CoachRun.coachTab(main).getView().findViewById(R.id.item_mode_selection).isShown());
        CoachRun.scanAllAndConfirm(main);
        CoachRun.waitDialogView(main, R.id.item_group);
        CoachRun.waitDialogView(main, R.id.item_confirm).performClick();

        // A non-empty device map is also required, so the wait does not pass on a session that
        // holds no devices yet.
        Backend.waitFor(() -> CoachRun.stored() != null && CoachRun.stored().isFullAllocated() && !CoachRun.stored().getDevices().isEmpty());
        for (TrackerDevice device : CoachRun.stored().getDevices().values()) {
            assertEquals(CoachRun.PLAYERS[(int) device.getMacAddressAsID() - 1], device.getPlayer().getName());
        }
        View validate = CoachRun.coachTab(main).getView().findViewById(R.id.item_main_action);
        // No manual allocation took place, yet the validate action must be offered and enabled.
        Backend.waitFor(() -> validate.isShown() && validate.isEnabled());
    }

    @Test
    public void aGameOnAnotherDayKeepsItsChosenStartAndItsLength() {
        CoachRun.coach(backend);
        MainScreen main = CoachRun.startMainOnTab3();
        Backend.waitFor(() -> CoachRun.coachTab(main).getView().findViewById(R.id.item_mode_selection).isShown());
        CoachRun.scanAllAndConfirm(main);

        // The create dialog: a start at 08:00, then tomorrow's day.
        CoachRun.waitDialogView(main, R.id.item_group);
        // The picker is posted, so the looper runs before getLatestDialog can return it.
        CoachRun.waitDialogView(main, R.id.item_start_time).performClick();
        CoachRun.idle(0);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CoachRun.idle(0);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        CoachRun.waitDialogView(main, R.id.item_day_date_value).performClick();
        CoachRun.idle(0);
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, hence the minus one.
        day.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CoachRun.idle(0);
        CoachRun.waitDialogView(main, R.id.item_confirm).performClick();

        Backend.waitFor(() -> !backend.server.store.where("games", g -> true).isEmpty());
        JsonObject game = backend.server.store.where("games", g -> true).get(0);
        OffsetDateTime start = OffsetDateTime.parse(game.get("start_date").getAsString());
        OffsetDateTime stop = OffsetDateTime.parse(game.get("stop_date").getAsString());
        // The stored start, truncated to minutes, must be tomorrow at 08:00 in the device's zone.
        assertEquals(tomorrow.atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant(), start.truncatedTo(ChronoUnit.MINUTES).toInstant());
        // Moving the start must not change the game's two-hour length.
        assertEquals(Duration.ofHours(2), Duration.between(start, stop));
        CoachRun.waitListed(main, 3);
    }

    /** A game of the coach's group ending in that many hours, cancelled or not. */
    private JsonObject game(JsonObject coach, int stopInHours, boolean cancelled) {
        // Starts three hours ago and stops stopInHours from now. For example, -1 gives a game that
        // ended an hour ago.
        JsonObject game = new JsonObject();
        game.add("coach", coach.get("id"));
        game.addProperty("training_group", 1);
        game.addProperty("start_date", OffsetDateTime.now().minusHours(3).toString());
        game.addProperty("stop_date", OffsetDateTime.now().plusHours(stopInHours).toString());
        game.addProperty("game_type", "tr");
        game.addProperty("get_game_type_display", "Training");
        game.addProperty("cancelled", cancelled);
        // Returns the inserted row, whose id the test compares with the game the tab stores.
        return backend.server.store.insert("games", game);
    }
}
