package com.peltania.trackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.device.interview.CreateInterviewScreen;
import com.peltania.gui.screen.device.lock.TrackerLockScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TrackerLockScreenTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        TrackerFixtures.keepBackgroundErrorsInTheLog();
    }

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
        lock.addProperty("total_seconds", 3600.0);
        lock.addProperty("is_paused", true);
        lock.addProperty("running_since", System.currentTimeMillis());
        backend.server.store.insert("tracker_locks", lock);
        MainScreen main = TrackerFixtures.startMain();
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null
                && TrackerLockScreen.class.getName().equals(next[0].getComponent().getClassName()));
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
        assertEquals(false, lock.get("is_paused").getAsBoolean());
    }

    @Test
    public void stoppingWithoutSavingReleasesTheLock() {
        TrackerLockScreen screen = openOngoingLock();
        screen.getBinding().itemAbort.performClick();
        TrackerFixtures.clickDialog(screen, screen.getString(R.string.tracker_lock_abort_title), screen.getString(R.string.tracker_lock_abort_button_1));
        Backend.waitFor(screen::isFinishing);
        assertNull(backend.server.store.get("tracker_locks", lock.get("id").getAsInt()));
    }

    @Test
    public void endingDownloadsTheSessionBeforeTheLockIsReleased() {
        TrackerLockScreen screen = openOngoingLock();
        screen.getBinding().itemValidate.performClick();
        TrackerFixtures.clickDialog(screen, screen.getString(R.string.tracker_lock_end_title), screen.getString(R.string.tracker_lock_end_button_1));
        Backend.waitFor(() -> {
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            return next != null && CreateInterviewScreen.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(screen.isFinishing());
        assertEquals(1, backend.server.store.where("tracker_locks", l -> true).size());
    }
}
