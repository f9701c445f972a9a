/*
 * Tests MainScreen after a start through MainStart: the five-tab bottom bar and its navigation,
 * back returning to the first tab, which fragment sits behind tab three depending on multi-tracker
 * access, and what the start does with a tracker lock, an ongoing coach session, log files and the
 * device location. Each test signs a user in on the backend rule first, and forget() clears the
 * signed-in user and stored version after each test.
 */
package com.peltania.gui.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.location.LocationManager;

import androidx.navigation.fragment.FragmentNavigator;

import com.google.gson.JsonObject;
import com.peltania.AppApplication;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.data.DataManager;
import com.peltania.gui.fragments.nav.coach.CoachFragment;
import com.peltania.gui.fragments.nav.scan.ScanFragment;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.device.lock.TrackerLockScreen;
import com.peltania.logic.database.CoachEntity;
import com.peltania.logic.models.local.CoachOngoingSession;
import com.peltania.logic.models.local.UserLocation;
import com.peltania.logic.prefs.AppPreferences;
import com.peltania.trackers.TrackerFixtures;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public Backend backend = new Backend();

    @After
    public void forget() {
        MainStart.forget();
    }

    @Test
    public void showsFiveTabsAndSwitchesBetweenThem() {
        backend.signIn("anna@example.com", "secret123");
        MainScreen main = MainStart.start();
        // The bottom bar's menu holds exactly five items, and the start lands on navigation_1.
        assertEquals(5, main.getBinding().navView.getMenu().size());
        assertEquals(R.id.navigation_1, MainStart.nav(main).getCurrentDestination().getId());

        // Both the NavController destination and the bar's selected item are checked, so a tap
        // that navigates without moving the highlight would fail.
        MainStart.tapTab(main, R.id.navigation_4);
        assertEquals(R.id.navigation_4, MainStart.nav(main).getCurrentDestination().getId());
        assertEquals(R.id.navigation_4, main.getBinding().navView.getSelectedItemId());
        MainStart.tapTab(main, R.id.navigation_2);
        assertEquals(R.id.navigation_2, MainStart.nav(main).getCurrentDestination().getId());
    }

    @Test
    public void backReturnsToTheFirstTab() {
        backend.signIn("anna@example.com", "secret123");
        MainScreen main = MainStart.start();
        MainStart.tapTab(main, R.id.navigation_5);
        // Back is sent through the dispatcher and the main looper is idled, so the pop runs before
        // the destination is read.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_1, MainStart.nav(main).getCurrentDestination().getId());
        assertEquals(R.id.navigation_1, main.getBinding().navView.getSelectedItemId());
    }

    @Test
    public void tabThreeIsScanWithoutMultiTrackerAccess() {
        backend.signIn("anna@example.com", "secret123");
        MainScreen main = MainStart.start();
        assertEquals(ScanFragment.class.getName(), tabThree(main));
    }

    @Test
    public void tabThreeIsCoachWithMultiTrackerAccess() {
        // The access flag is set on the signed-in backend row and on the cached user in
        // DataManager before the start builds the graph.
        backend.signIn("coach@example.com", "secret123").addProperty("has_multi_dump_access", true);
        DataManager.getInstance().getUser().setHasMultiDumpAccess(true);
        MainScreen main = MainStart.start();
        assertEquals(CoachFragment.class.getName(), tabThree(main));
    }

    @Test
    public void centreButtonOpensTabThreeWhenNoTrackerIsLocked() {
        backend.signIn("anna@example.com", "secret123");
        MainScreen main = MainStart.start();
        // With no lock stored, the centre button navigates to tab three inside MainScreen and
        // starts no activity, which the null next-started intent confirms.
        main.getBinding().itemScanDevices.performClick();
        Backend.waitFor(() -> MainStart.nav(main).getCurrentDestination().getId() == R.id.navigation_3);
        assertEquals(R.id.navigation_3, main.getBinding().navView.getSelectedItemId());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void lockedTrackerAtStartOpensTheLockScreen() {
        JsonObject lock = new JsonObject();
        lock.addProperty("user", backend.signIn("anna@example.com", "secret123").get("id").getAsInt());
        // A tracker_locks row for Anna, running and not paused, makes the start open
        // TrackerLockScreen.
        lock.addProperty("tracker_mac", 40_000_001L);
        lock.addProperty("tracker_name", "FB-01");
        lock.addProperty("is_paused", false);
        lock.addProperty("total_seconds", 0.0);
        lock.addProperty("running_since", System.currentTimeMillis());
        backend.server.store.insert("tracker_locks", lock);
        MainScreen main = MainStart.start();
        // peek waits without consuming the intent, so getNextStartedActivity can still take it
        // afterwards.
        Backend.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TrackerLockScreen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void ongoingCoachSessionOpensTabThree() throws Exception {
        backend.signIn("anna@example.com", "secret123");
        CoachOngoingSession session = new CoachOngoingSession();
        session.setState(CoachOngoingSession.STATE.VALIDATED);
        // The database calls run through onDatabase because Room does not allow them on the main
        // thread; the insert finishes before the start.
        onDatabase(() -> AppApplication.database.coachDao().insertOrUpdate(new CoachEntity(session)));
        try {
            MainScreen main = MainStart.start();
            Backend.waitFor(() -> MainStart.nav(main).getCurrentDestination().getId() == R.id.navigation_3);
            assertEquals(R.id.navigation_3, main.getBinding().navView.getSelectedItemId());
        } finally {
            // The tables are cleared in finally, so the stored session does not carry into later
            // tests even when an assertion fails.
            onDatabase(() -> AppApplication.database.clearAllTables());
        }
    }

    @Test
    public void logFilesAreUploadedAtStart() throws Exception {
        int anna = backend.signIn("anna@example.com", "secret123").get("id").getAsInt();
        File dir = AppConfig.INSTANCE.getSESSIONS_FILES_DIRECTORY();
        dir.mkdirs();
        File log = new File(dir, "tracker.log");
        // A file is written into the sessions directory before the start; the test waits for it to
        // be deleted, then expects exactly one raw_files row for Anna whose Base64 data decodes to
        // the same text.
        Files.write(log.toPath(), "log line".getBytes(StandardCharsets.UTF_8));
        MainStart.start();
        Backend.waitFor(() -> !log.exists());
        assertEquals(1, backend.server.store.where("raw_files", row -> row.get("user").getAsInt() == anna
                && new String(java.util.Base64.getDecoder().decode(row.get("data").getAsString()), StandardCharsets.UTF_8).equals("log line")).size());
    }

    @Test
    public void theLocationFoundAtStartIsStored() {
        backend.signIn("anna@example.com", "secret123");
        TrackerFixtures.phoneReady();
        MainStart.start();
        // The location is fed to the shadow LocationManager after the start, and idling the looper
        // delivers it before the preferences are read.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(TrackerFixtures.here());
        ShadowLooper.idleMainLooper();
        UserLocation stored = AppPreferences.getInstance().getUserLocation();
        // A delta of 0 demands the exact coordinates, with no rounding.
        assertEquals(TrackerFixtures.here().getLatitude(), stored.getLat(), 0);
        assertEquals(TrackerFixtures.here().getLongitude(), stored.getLng(), 0);
    }

    /**
     * Runs the work on a new thread and joins it, so the test goes on only after the database call
     * has ended.
     */
    private static void onDatabase(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    private static String tabThree(MainScreen main) {
        // Reads the class name behind navigation_3 from the nav graph itself, not the current
        // destination, so no navigation to tab three is needed; the cast holds only while that
        // node is a fragment destination.
        return ((FragmentNavigator.Destination) MainStart.nav(main).getGraph().findNode(R.id.navigation_3)).getClassName();
    }
}
