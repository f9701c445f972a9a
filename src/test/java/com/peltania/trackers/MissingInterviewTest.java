/*
 * Robolectric tests of how the main screen handles work left over from an earlier tracker
 * download: an unanswered interview row and a leftover session file. openMissingInterview seeds an
 * incomplete interview, starts the main screen, clicks the popup it shows and builds the
 * UpdateInterviewScreen that this starts. The first two tests answer that screen through
 * TrackerFixtures and check the store. The third writes a file into the sessions directory and
 * expects it uploaded and removed at start.
 */
package com.peltania.trackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.GameType;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.device.interview.UpdateInterviewScreen;
import com.peltania.gui.screen.main.MainStart;
import com.peltania.gui.screen.session.SessionsScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MissingInterviewTest {

    @Rule
    public Backend backend = new Backend();

    private JsonObject interview;

    /** A session downloaded earlier whose interview was left unanswered; the main screen offers it at start. */
    private UpdateInterviewScreen openMissingInterview() {
        JsonObject user = backend.signIn("player@example.com", "secret123");
        TrackerFixtures.leagueOptions(backend.server);
        // The interview row belongs to the signed-in user and has data but completed false, the
        // state in which the main screen offers it at start.
        interview = new JsonObject();
        interview.add("user", user.get("id"));
        interview.addProperty("tracker_mac", 1L);
        interview.addProperty("tracker_start", "2026-12-01T18:00:00Z");
        interview.addProperty("data_size", 2048);
        interview.addProperty("created", "2026-12-01T19:00:00Z");
        interview.addProperty("completed", false);
        backend.server.store.insert("interviews", interview);
        // Copies the id read from the row after the insert into interview_id.
        interview.add("interview_id", interview.get("id"));

        MainScreen main = MainStart.start();
        // Polls until the application's latest popup both exists and is showing; clicking its
        // content view then opens the interview.
        Backend.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().performClick();
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent, so any others started before
        // UpdateInterviewScreen are skipped.
        Backend.waitFor(() -> (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null
                && UpdateInterviewScreen.class.getName().equals(next[0].getComponent().getClassName()));
        UpdateInterviewScreen screen = Robolectric.buildActivity(UpdateInterviewScreen.class, next[0]).setup().get();
        // Answering waits until the main action is enabled and the session spinner has an adapter.
        Backend.waitFor(() -> screen.getBinding().itemMainAction.isEnabled()
                && screen.getBinding().itemSession.itemSessionSpinner.getAdapter() != null);
        return screen;
    }

    @Test
    public void missingInterviewIsOfferedAtStartAndItsSessionIsListed() {
        UpdateInterviewScreen screen = openMissingInterview();
        // Answering with type RU must end by starting SessionsScreen; the interview is then
        // complete, and the session whose id was written into the interview has type ru and the
        // interview's user.
        TrackerFixtures.answer(screen, GameType.TYPE_RU);
        Backend.waitFor(() -> {
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            return next != null && SessionsScreen.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(interview.get("completed").getAsBoolean());
        JsonObject session = backend.server.store.get("sessions", interview.get("session").getAsInt());
        assertEquals("ru", session.get("session_type").getAsString());
        assertEquals(interview.get("user"), session.get("user_id"));
    }

    @Test
    public void anInterviewWithoutASessionTypeIsRefused() {
        UpdateInterviewScreen screen = openMissingInterview();
        // With no session type, the screen shows the error dialog with OK and stays open; the
        // interview stays incomplete and no session row is created.
        TrackerFixtures.answer(screen, GameType.TYPE_NOTHING);
        Backend.waitFor(() -> TrackerFixtures.dialogView(screen, screen.getString(R.string.general_error_title), screen.getString(R.string.button_ok)) != null);
        assertFalse(interview.get("completed").getAsBoolean());
        assertFalse(screen.isFinishing());
        assertTrue(backend.server.store.where("sessions", s -> true).isEmpty());
    }

    @Test
    public void aSessionFileLeftFromAnEarlierDownloadIsUploadedAtStart() throws Exception {
        backend.signIn("player@example.com", "secret123");
        File dir = AppConfig.INSTANCE.getSESSIONS_FILES_DIRECTORY();
        // Creates the sessions directory when absent, failing the test at once if that is
        // impossible.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // The file's name and its four bytes are fixed, so the uploaded data can be checked
        // against one exact string.
        File left = new File(dir, "1_1764612000000.mlog");
        Files.write(left.toPath(), new byte[]{1, 2, 3, 4});
        MainStart.start();
        // Waits for both the raw_files row and the file's removal, so the upload and the clean-up
        // have both happened.
        Backend.waitFor(() -> !backend.server.store.where("raw_files", r -> true).isEmpty() && !left.exists());
        assertEquals("AQIDBA==", backend.server.store.where("raw_files", r -> true).get(0).get("data").getAsString());
    }
}
