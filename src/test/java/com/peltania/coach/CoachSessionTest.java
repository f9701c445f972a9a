/*
 * Tests the coach tab picking up a session that was saved to Room before the main screen starts.
 * Each test signs the coach in with CoachRun.coach, puts a game and one game session per trainee
 * into the Backend rule's store through game(), and writes a CoachOngoingSession in a chosen state
 * to Room with CoachRun.store. It then starts the main screen and drives the tab's main action
 * button and dialogs, waiting on the Room row and on store rows. The stored state decides which
 * action the tab offers first. Only one test installs trackers; in the others no tracker answers.
 */
package com.peltania.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.room.Room;

import com.google.gson.JsonObject;
import com.peltania.AppApplication;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.fragments.nav.coach.CoachFragment;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.main.MainStart;
import com.peltania.logic.database.AppDatabase;
import com.peltania.logic.models.Game;
import com.peltania.logic.models.GamePlayer;
import com.peltania.logic.models.GameSession;
import com.peltania.logic.models.local.CoachOngoingSession;
import com.peltania.logic.models.local.TrackerDevice;
import com.peltania.trackers.TrackerFixtures;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.OffsetDateTime;

import stubs.tracker.StandInTracker;

@RunWith(RobolectricTestRunner.class)
public class CoachSessionTest {

    /**
     * Each test gets its own server store, which the app's requests read and write and which the
     * assertions inspect.
     */
    @Rule
    public Backend backend = new Backend();

    /** A game of the coach's group on the stand-in, one session per trainee, as game creation leaves them. */
    private JsonObject game(JsonObject coach) {
        // Runs from now to two hours ahead, so the game has not ended when the tab loads it.
        JsonObject game = new JsonObject();
        game.add("coach", coach.get("id"));
        game.addProperty("training_group", 1);
        game.addProperty("start_date", OffsetDateTime.now().toString());
        game.addProperty("stop_date", OffsetDateTime.now().plusHours(2).toString());
        game.addProperty("game_type", "tr");
        game.addProperty("get_game_type_display", "Training");
        game.addProperty("cancelled", false);
        // The id the store assigns is read back from this same object, and later waits read its
        // stop_date and cancelled fields, so they depend on the store keeping and updating this
        // object.
        backend.server.store.insert("games", game);
        // The predicate accepts every row, so this walks the three trainees CoachRun.coach
        // inserted and gives each a session carrying its id and name.
        for (JsonObject trainee : backend.server.store.where("trainees", t -> true)) {
            JsonObject player = new JsonObject();
            player.add("id", trainee.get("id"));
            player.add("name", trainee.get("name"));
            JsonObject session = new JsonObject();
            session.add("player", player);
            session.add("game", game.get("id"));
            backend.server.store.insert("game_sessions", session);
        }
        return game;
    }

    /** The session the coach tab keeps: the three trackers, each with its player's game session. */
    private CoachOngoingSession session(JsonObject game, CoachOngoingSession.STATE state, TrackerDevice.DUMP dump) {
        // Numbers the devices' game sessions from 1, so the three trackers point at sessions 1, 2
        // and 3.
        return session(game, state, dump, 1);
    }

    /**
     * Tracker i+1 at MACS[i] gets game session firstSessionId + i and player i+1 named PLAYERS[i].
     * For example, with firstSessionId 97, Cyd's tracker at MACS[2] points at session 99.
     */
    private CoachOngoingSession session(JsonObject game, CoachOngoingSession.STATE state, TrackerDevice.DUMP dump, int firstSessionId) {
        CoachOngoingSession session = new CoachOngoingSession();
        Game g = new Game();
        // Only the id is set, so the tab must load everything else about the game by that id.
        g.setId(game.get("id").getAsInt());
        session.setGame(g);
        for (int i = 0; i < CoachRun.MACS.length; i++) {
            TrackerDevice device = new TrackerDevice();
            device.setMacAddress(CoachRun.MACS[i]);
            device.setName("Tracker " + (i + 1));
            device.setDumpState(dump);
            device.setGameSession(new GameSession(firstSessionId + i, new GamePlayer(i + 1, CoachRun.PLAYERS[i]), null, null, null, null));
            // Devices are keyed by MAC, so the map ends up holding exactly three entries.
            session.getDevices().put(device.getMacAddress(), device);
        }
        session.setState(state);
        return session;
    }

    @Test
    public void afterARestartTheTabResumesTheDownloadedGameFromRoomAndFinishesIt() {
        JsonObject game = game(CoachRun.coach(backend));
        // DOWNLOADED with every device DONE, so nothing is left to download when the tab resumes.
        CoachRun.store(session(game, CoachOngoingSession.STATE.DOWNLOADED, TrackerDevice.DUMP.DONE));
        // A restart: the database closes and a new one opens on the same file.
        CoachRun.offMain(() -> {
            AppApplication.database.close();
            // The new instance replaces the application's database, so both the app and
            // CoachRun.stored read the row through it.
            AppApplication.Companion.setDatabase(Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "FBDatabase").build());
            return null;
        });

        MainScreen main = MainStart.start();
        // MainScreen itself opens the coach tab for a downloaded session.
        Backend.waitFor(() -> CoachRun.tab3(main) instanceof CoachFragment && CoachRun.tab3(main).getView() != null);
        CoachFragment tab = CoachRun.coachTab(main);
        TextView title = tab.getView().findViewById(R.id.item_selected_devices);
        // Three DONE devices out of three produce this title.
        Backend.waitFor(() -> "3 of 3 trackers downloaded".contentEquals(title.getText()));
        TextView action = tab.getView().findViewById(R.id.item_main_action);
        assertEquals(main.getString(R.string.coach_end_session), action.getText().toString());

        // The end action first shows a dialog with a message, and the finish button sits in that
        // dialog.
        action.performClick();
        CoachRun.waitDialogView(main, R.id.item_message);
        CoachRun.clickDialogButton(main, main.getString(R.string.coach_finish_note_over));
        // Finishing deletes the Room row, and stored() then returns null.
        Backend.waitFor(() -> CoachRun.stored() == null);
        // game() put stop_date two hours ahead. Waiting until it falls before now plus one minute
        // shows that finishing moved the game's end to about now.
        Backend.waitFor(() -> OffsetDateTime.parse(game.get("stop_date").getAsString()).isBefore(OffsetDateTime.now().plusMinutes(1)));
        // Moves the looper clock on so delayed UI steps can run before the mode choice returns.
        CoachRun.idle(300);
        Backend.waitFor(() -> tab.getView().findViewById(R.id.item_mode_selection).isShown());
    }

    @Test
    public void cancellingASessionCancelsTheGameAndClearsRoom() {
        JsonObject game = game(CoachRun.coach(backend));
        // NOT_VALIDATED with nothing downloaded, so the title only counts selected trackers.
        CoachRun.store(session(game, CoachOngoingSession.STATE.NOT_VALIDATED, TrackerDevice.DUMP.NOT_STARTED));
        MainScreen main = CoachRun.startMainOnTab3();
        CoachFragment tab = CoachRun.coachTab(main);
        TextView title = tab.getView().findViewById(R.id.item_selected_devices);
        Backend.waitFor(() -> "3 trackers selected".contentEquals(title.getText()));

        // The menu may not be inflated yet. clickMenuItem returns false until the item exists, so
        // the click is retried.
        Backend.waitFor(() -> Shadows.shadowOf(main).clickMenuItem(R.id.action_cancel));
        CoachRun.clickDialogButton(main, main.getString(R.string.coach_cancel_session_button));
        Backend.waitFor(() -> game.get("cancelled").getAsBoolean());
        assertNull(CoachRun.stored());
        Backend.waitFor(() -> tab.getView().findViewById(R.id.item_mode_selection).isShown());
        // Only one game was inserted, so no uncancelled game may remain.
        assertTrue(backend.server.store.where("games", g -> !g.get("cancelled").getAsBoolean()).isEmpty());
    }

    @Test
    public void trackersOutOfReachAreNamedBeforeSwitchingOnAndBeforeDownloading() {
        JsonObject game = game(CoachRun.coach(backend));
        // No trackers are installed here, so every status read fails.
        CoachRun.store(session(game, CoachOngoingSession.STATE.VALIDATED, TrackerDevice.DUMP.NOT_STARTED));
        MainScreen main = CoachRun.startMainOnTab3();
        CoachFragment tab = CoachRun.coachTab(main);
        TextView action = tab.getView().findViewById(R.id.item_main_action);
        // No tracker answers: each is read as not connected.
        Backend.waitFor(() -> action.isShown() && main.getString(R.string.coach_turn_on_everything).contentEquals(action.getText()));
        Backend.waitFor(() -> CoachRun.stored().getDevices().values().stream()
                .allMatch(d -> d.getStatusWasRead() && d.getSessionState() == TrackerDevice.SESSION.NOT_CONNECTED));

        // Switching on warns first and lists each disconnected tracker by name, one bullet per
        // line.
        action.performClick();
        CoachRun.waitDialogText(main, "3 trackers disconnected");
        CoachRun.waitDialogText(main, "• Tracker 2");
        // Starting anyway turns the session on even though no tracker answered.
        CoachRun.clickDialogButton(main, main.getString(R.string.coach_session_start_anyway_button));
        Backend.waitFor(() -> CoachRun.stored().isSessionOn());
        Backend.waitFor(() -> main.getString(R.string.coach_turn_off_everything).contentEquals(action.getText()));

        action.performClick();
        CoachRun.waitDialogText(main, "3 trackers disconnected");
        // The end choice taken here moves the session to DOWNLOADED although no device was dumped.
        CoachRun.clickDialogButton(main, main.getString(R.string.coach_session_end_download_button_1));
        Backend.waitFor(() -> CoachRun.stored().getState() == CoachOngoingSession.STATE.DOWNLOADED);
        assertTrue(CoachRun.stored().getDevices().values().stream().noneMatch(d -> d.getDumpState() == TrackerDevice.DUMP.DONE));

        // Ending with trackers not downloaded asks first.
        Backend.waitFor(() -> action.isShown() && action.isEnabled() && main.getString(R.string.coach_end_session).contentEquals(action.getText()));
        // With trackers left undownloaded, ending asks for confirmation before the finish dialog
        // appears.
        action.performClick();
        CoachRun.clickDialogButton(main, main.getString(R.string.coach_end_session_confirm));
        CoachRun.clickDialogButton(main, main.getString(R.string.coach_finish_note_over));
        Backend.waitFor(() -> CoachRun.stored() == null);
    }

    @Test
    public void aTrackerThatStopsAnsweringIsReadAsNotConnectedAndLetGo() {
        JsonObject game = game(CoachRun.coach(backend));
        CoachRun.store(session(game, CoachOngoingSession.STATE.VALIDATED, TrackerDevice.DUMP.NOT_STARTED));
        // Installs the three trackers at MACS. The second one, Tracker 2 at MACS[1], is made
        // silent.
        StandInTracker[] trackers = CoachRun.trackers();
        trackers[1].mute = true;
        // The phone is made ready before the screen starts, so the tab can reach the trackers
        // while resuming.
        TrackerFixtures.phoneReady();
        MainScreen main = CoachRun.startMainOnTab3();

        // waitIdling moves the main looper's clock on, so the BLE library's delayed reads and
        // timeouts run.
        CoachRun.waitIdling(() -> CoachRun.stored().getDevices().values().stream().allMatch(TrackerDevice::getStatusWasRead));
        for (TrackerDevice device : CoachRun.stored().getDevices().values()) {
            // The device name is the failure message. Only MACS[1] is expected to read as not
            // connected.
            assertEquals(device.getName(), device.getMacAddress().equals(CoachRun.MACS[1])
                    ? TrackerDevice.SESSION.NOT_CONNECTED : TrackerDevice.SESSION.CONNECTED, device.getSessionState());
        }
        // The failed read lets the tracker go.
        CoachRun.waitIdling(() -> !trackers[1].isConnected());
    }

    @Test
    public void allocationsTheServerRefusesStayToValidate() {
        JsonObject game = game(CoachRun.coach(backend));
        // Game sessions the stand-in does not hold (97 to 99).
        CoachRun.store(session(game, CoachOngoingSession.STATE.NOT_VALIDATED, TrackerDevice.DUMP.NOT_STARTED, 97));
        MainScreen main = CoachRun.startMainOnTab3();
        TextView action = CoachRun.coachTab(main).getView().findViewById(R.id.item_main_action);
        // All three devices already have players, so the tab offers validation once it is enabled.
        Backend.waitFor(() -> action.isShown() && action.isEnabled()
                && main.getString(R.string.coach_validate_allocations).contentEquals(action.getText()));

        action.performClick();
        // The server's refusal for the first session is shown in a dialog.
        CoachRun.waitDialogText(main, "Unknown session 97.");
        assertEquals(CoachOngoingSession.STATE.NOT_VALIDATED, CoachRun.stored().getState());
        // A session counts as allocated only with a non-null tracker_mac, and none may have one
        // after the refusal.
        assertTrue(backend.server.store.where("game_sessions", x -> x.has("tracker_mac") && !x.get("tracker_mac").isJsonNull()).isEmpty());
    }
}
