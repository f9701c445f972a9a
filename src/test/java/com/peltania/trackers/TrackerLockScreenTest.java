/*
 * Drives the tracker lock screen end to end under Robolectric against the test backend and a
 * simulated tracker. openOngoingLock signs a user in, gives them a tracker and a paused one-hour
 * lock row, starts the main screen and builds the TrackerLockScreen it launches from the captured
 * intent; endOngoingLock goes on to confirm the end and builds the interview screen launched next.
 * The tests then check resuming, aborting, a full download and upload ending in a session, and a
 * download that stops partway. The lock row kept in the lock field is read back by the tests after
 * the app has acted.
 */
package com.peltania.trackers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.config.GameType;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.device.interview.CreateInterviewScreen;
import com.peltania.gui.screen.device.lock.TrackerLockScreen;
import com.peltania.gui.screen.main.MainStart;
import com.peltania.gui.screen.session.SessionsScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import stubs.tracker.StandInTracker;

@RunWith(RobolectricTestRunner.class)
public class TrackerLockScreenTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets a fresh Backend
     * rule and store.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Set by openOngoingLock; the tests read is_paused and id back from this object after the app
     * has acted, relying on the store holding this same instance.
     */
    private JsonObject lock;

    /** The lock screen that the main screen opens at start for the user's ongoing lock. */
    private TrackerLockScreen openOngoingLock() {
        JsonObject user = backend.signIn("player@example.com", "secret123");
        TrackerFixtures.addTracker(backend, user, "Left boot");
        lock = new JsonObject();
        lock.add("user", user.get("id"));
        lock.addProperty("nickname", "player");
        lock.addProperty("tracker_mac", 1L);
        lock.addProperty("tracker_name", "Left boot");
        // 3600 seconds is what the screen must show as "1h00m"; with is_paused true the toggle
        // offers resume.
        lock.addProperty("total_seconds", 3600.0);
        lock.addProperty("is_paused", true);
        lock.addProperty("running_since", System.currentTimeMillis());
        backend.server.store.insert("tracker_locks", lock);
        MainScreen main = MainStart.start();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so polling skips any activities
        // started before the lock screen; the array holds the match because a lambda cannot assign
        // a local variable.
        Backend.waitFor(() -> (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null
                && TrackerLockScreen.class.getName().equals(next[0].getComponent().getClassName()));
        // setup() takes the activity through create, start and resume with the captured intent as
        // its launch intent.
        return Robolectric.buildActivity(TrackerLockScreen.class, next[0]).setup().get();
    }

    @Test
    public void ongoingLockOpensAtStartAndResumes() {
        TrackerLockScreen screen = openOngoingLock();
        assertEquals("Left boot", screen.getBinding().itemTitle.getText().toString());
        assertTrue(screen.getBinding().itemInfo.getText().toString().contains("1h00m"));
        assertEquals(screen.getString(R.string.tracker_lock_resume), screen.getBinding().itemToggle.getText().toString());

        screen.getBinding().itemToggle.performClick();
        Backend.waitFor(() -> screen.getString(R.string.tracker_lock_pause).contentEquals(screen.getBinding().itemToggle.getText()));
        // The click has reached the app only once the label flips to pause; only then is the row's
        // flag read.
        assertEquals(false, lock.get("is_paused").getAsBoolean());
    }

    @Test
    public void stoppingWithoutSavingSwitchesTheTrackerOffAndReleasesTheLock() {
        StandInTracker tracker = new StandInTracker(80, true, SESSION.clone()).install(TrackerFixtures.MAC);
        TrackerLockScreen screen = openOngoingLock();
        TrackerFixtures.phoneReady();
        screen.getBinding().itemAbort.performClick();
        TrackerFixtures.clickDialog(screen, screen.getString(R.string.tracker_lock_abort_title), screen.getString(R.string.tracker_lock_abort_button_1));
        // Each round advances the main looper by 200 ms of fake time so delayed work of the abort
        // runs; the loop ends once the screen finishes.
        Backend.waitFor(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return screen.isFinishing();
        });
        // Finishing alone is not enough: the tracker must report its LED off and the lock row must
        // be gone from the store.
        assertFalse(tracker.isLedOn());
        assertNull(backend.server.store.get("tracker_locks", lock.get("id").getAsInt()));
    }

    private static final byte[] SESSION = new byte[300];
    private static final byte[] META = new byte[16];

    static {
        // Byte i is i * 7 cut to 8 bits, so i = 37 gives 259, stored as 3; since 7 and 256 share
        // no factor the first 256 bytes all differ, so a shifted or reordered upload fails the
        // comparison.
        for (int i = 0; i < SESSION.length; i++) SESSION[i] = (byte) (i * 7);
        // META is 16 bytes, zero except a little-endian int at bytes 8 to 11, on which the
        // session's start date asserted below depends.
        ByteBuffer.wrap(META).order(ByteOrder.LITTLE_ENDIAN).putInt(8, 1764612000);
    }

    /** Ends the ongoing lock from its screen; the interview screen that downloads the session opens. */
    private CreateInterviewScreen endOngoingLock(StandInTracker tracker) {
        TrackerFixtures.leagueOptions(backend.server);
        // The meta block is set and the tracker installed at MAC before the lock screen exists, so
        // it is already answering when the end is confirmed.
        tracker.setMeta(META);
        tracker.install(TrackerFixtures.MAC);
        TrackerLockScreen screen = openOngoingLock();
        TrackerFixtures.phoneReady();
        screen.getBinding().itemValidate.performClick();
        TrackerFixtures.clickDialog(screen, screen.getString(R.string.tracker_lock_end_title), screen.getString(R.string.tracker_lock_end_button_1));
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = Shadows.shadowOf(screen).getNextStartedActivity()) != null
                && CreateInterviewScreen.class.getName().equals(next[0].getComponent().getClassName()));
        assertTrue(screen.isFinishing());
        return Robolectric.buildActivity(CreateInterviewScreen.class, next[0]).setup().get();
    }

    @Test
    public void endingDownloadsUploadsAndTheInterviewMakesASession() {
        // Not installed here; endOngoingLock installs it after setting the meta block.
        StandInTracker tracker = new StandInTracker(80, true, SESSION.clone());
        CreateInterviewScreen create = endOngoingLock(tracker);
        Backend.waitFor(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            // An emptied tracker memory and a raw_files row together mark that the download
            // finished and its upload reached the store.
            return tracker.memory().length == 0 && !backend.server.store.where("raw_files", r -> true).isEmpty();
        });
        JsonObject raw = backend.server.store.where("raw_files", r -> true).get(0);
        // The upload is META then SESSION: 16 + 300 = 316 bytes, so bytes 0 to 15 must equal META
        // and bytes 16 to 315 the session.
        byte[] uploaded = Base64.getDecoder().decode(raw.get("data").getAsString());
        assertArrayEquals(META, Arrays.copyOfRange(uploaded, 0, 16));
        assertArrayEquals(SESSION, Arrays.copyOfRange(uploaded, 16, uploaded.length));
        assertFalse(tracker.isLedOn());
        assertTrue(backend.server.store.where("tracker_locks", l -> true).isEmpty());
        JsonObject interview = backend.server.store.where("interviews", i -> true).get(0);
        // data_size counts only the 300 session bytes, not the 16-byte meta block.
        assertEquals(300, interview.get("data_size").getAsInt());
        // Some mobile_updates row must mention "synchronizing"; its exact shape is not checked.
        assertTrue(backend.server.store.where("mobile_updates", m -> m.toString().contains("synchronizing")).size() > 0);

        // The save label appearing marks the interview screen as ready to be answered.
        Backend.waitFor(() -> create.getString(R.string.button_save).contentEquals(create.getBinding().itemMainAction.getText()));
        TrackerFixtures.answer(create, GameType.TYPE_11);
        Backend.waitFor(() -> {
            Intent next = Shadows.shadowOf(create).getNextStartedActivity();
            return next != null && SessionsScreen.class.getName().equals(next.getComponent().getClassName());
        });
        // The interview row's session field links it to the session row the save created.
        JsonObject session = backend.server.store.get("sessions", interview.get("session").getAsInt());
        assertEquals("11", session.get("session_type").getAsString());
        // Dated from the tracker's start and the hour the lock counted; in the season that holds it.
        assertEquals("2025-12-01T18:00:00.000Z", session.get("start_date").getAsString());
        // Start and stop are one hour apart, the 3600 seconds the lock counted.
        assertEquals("2025-12-01T19:00:00.000Z", session.get("stop_date").getAsString());
        assertEquals(2025, session.get("season").getAsInt());
    }

    @Test
    public void aDownloadCutOffMidwayKeepsTheLockAndTheTrackerData() {
        StandInTracker tracker = new StandInTracker(80, true, SESSION.clone());
        // A cut count of 5 makes the tracker stop the dump partway; the app is then expected to
        // keep everything rather than upload part of a session.
        tracker.dumpPacketsBeforeCut = 5;
        CreateInterviewScreen create = endOngoingLock(tracker);
        Backend.waitFor(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            // The away dialog with its continue button, shown on the interview screen, is the sign
            // the app noticed the cut.
            return TrackerFixtures.dialogView(create, create.getString(R.string.tracker_lock_away_title), create.getString(R.string.button_continue)) != null;
        });
        // Nothing was erased on the tracker, nothing was uploaded and the single lock row
        // survives.
        assertArrayEquals(SESSION, tracker.memory());
        assertTrue(backend.server.store.where("raw_files", r -> true).isEmpty());
        assertEquals(1, backend.server.store.where("tracker_locks", l -> true).size());
    }
}
