/*
 * Robolectric tests of the scan tab and the tracker screen it opens, using TrackerFixtures to
 * ready the phone, add and advertise a tracker, and answer dialogs. scanList starts the main
 * screen, opens the scan tab and waits until exactly one advertised tracker is listed and laid
 * out. openTrackerScreen builds on scanList: it installs the given tracker, simulates a location
 * and opens TrackerScreen from that row. The main field is set by scanList or directly by a test,
 * and scanFragment and the dialog helpers read it afterwards. The tests then check the tracker's
 * commands and LED writes and the rows in the store.
 */
package com.peltania.trackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.R;
import com.peltania.gui.fragments.nav.scan.ScanFragment;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.device.TrackerScreen;
import com.peltania.gui.screen.device.interview.CreateInterviewScreen;
import com.peltania.gui.screen.device.lock.TrackerLockScreen;
import com.peltania.gui.screen.main.MainStart;
import com.peltania.logic.bluetooth.device.BleManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.tracker.StandInTracker;

@RunWith(RobolectricTestRunner.class)
public class ScanTabTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Set by scanList or by a test before scanFragment or any dialog helper reads it.
     */
    private MainScreen main;

    private RecyclerView scanList() {
        main = MainStart.start();
        // Phone readiness is set after the main screen starts and before the scan button is
        // clicked; the advertisement is sent only once the scan fragment's view exists.
        TrackerFixtures.phoneReady();
        main.getBinding().itemScanDevices.performClick();
        Backend.waitFor(() -> scanFragment() != null && scanFragment().getView() != null);
        TrackerFixtures.advertise(BleManager.UART_SERVICE_DISCOVERY_UUID, TrackerFixtures.MAC);
        RecyclerView list = scanFragment().getView().findViewById(R.id.item_recycler_view);
        // Each poll advances the main looper by 500 ms so delayed scan work runs, until exactly
        // one tracker is listed.
        Backend.waitFor(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        // Five more seconds of looper time let the remaining delayed posts run before the list is
        // measured.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // measure(0, 0) passes UNSPECIFIED specs of size 0; the explicit 1000 by 2000 layout then
        // gives the RecyclerView room to bind rows, which findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Returns null until the nav host exists and its current fragment is the ScanFragment, so it
     * can be polled while navigation is still under way.
     */
    private Fragment scanFragment() {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        if (host == null) return null;
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return f instanceof ScanFragment ? f : null;
    }

    @Test
    public void scanTabListsTheUsersTrackerAndOpensIt() {
        JsonObject user = backend.signIn("player@example.com", "secret123");
        // The tracker is registered to the user before scanning, so the listed row shows its
        // stored name.
        TrackerFixtures.addTracker(backend, user, "Left boot");
        RecyclerView.ViewHolder row = scanList().findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("Left boot", ((TextView) row.itemView.findViewById(R.id.item_name)).getText().toString());

        // Clicking the row background must start TrackerScreen; each poll consumes the next
        // started intent.
        row.itemView.findViewById(R.id.item_bg).performClick();
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null
                && TrackerScreen.class.getName().equals(next[0].getComponent().getClassName()));

        TrackerScreen screen = Robolectric.buildActivity(TrackerScreen.class, next[0]).setup().get();
        // Renames through the dialog found by its title and Save button; the new name must reach
        // both the toolbar and the trackers row with id 1.
        screen.getBinding().itemEdit.performClick();
        Backend.waitFor(() -> TrackerFixtures.dialogView(screen, screen.getString(R.string.tracker_rename_title), screen.getString(R.string.button_save)) != null);
        EditText name = TrackerFixtures.findDialogView(screen, R.id.item_name);
        name.setText("Right boot");
        TrackerFixtures.clickDialog(screen, screen.getString(R.string.tracker_rename_title), screen.getString(R.string.button_save));
        Backend.waitFor(() -> "Right boot".contentEquals(screen.getBinding().toolbarApp.toolbar.getTitle()));
        assertEquals("Right boot", backend.server.store.get("trackers", 1).get("name").getAsString());
    }

    @Test
    public void theScanStartsOnceBluetoothIsSwitchedOn() {
        JsonObject user = backend.signIn("player@example.com", "secret123");
        TrackerFixtures.addTracker(backend, user, "Left boot");
        main = MainStart.start();
        TrackerFixtures.phoneReady();
        // Bluetooth is off when the scan is requested, so the disabled dialog must appear before
        // any scan.
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        main.getBinding().itemScanDevices.performClick();
        Backend.waitFor(() -> TrackerFixtures.dialogView(main, main.getString(R.string.scan_bluetooth_disabled), main.getString(R.string.scan_bluetooth_activate)) != null);
        // Advances one second so the dialog's posted work finishes before Bluetooth is switched
        // back on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Enables the adapter and sends a STATE_ON broadcast, after which the scan must go ahead
        // and list the advertised tracker.
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        TrackerFixtures.advertise(BleManager.UART_SERVICE_DISCOVERY_UUID, TrackerFixtures.MAC);
        RecyclerView list = scanFragment().getView().findViewById(R.id.item_recycler_view);
        Backend.waitFor(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void aTrackerLockedByAnotherUserIsNotOpened() {
        // The lock row takes its user id from a first sign-in; the later sign-in as the player
        // makes that lock belong to another user.
        JsonObject other = backend.signIn("other@example.com", "secret123");
        JsonObject lock = new JsonObject();
        lock.add("user", other.get("id"));
        lock.addProperty("nickname", "other");
        lock.addProperty("tracker_mac", 1L);
        lock.addProperty("tracker_name", "Left boot");
        lock.addProperty("total_seconds", 0.0);
        lock.addProperty("is_paused", false);
        lock.addProperty("running_since", System.currentTimeMillis());
        backend.server.store.insert("tracker_locks", lock);
        JsonObject user = backend.signIn("player@example.com", "secret123");
        TrackerFixtures.addTracker(backend, user, "Left boot");
        RecyclerView.ViewHolder row = scanList().findViewHolderForAdapterPosition(0);
        // The row must show the in-use indicator before the tap, so the lock has been read.
        Backend.waitFor(() -> row.itemView.findViewById(R.id.item_used_indicator).getVisibility() == View.VISIBLE);

        row.itemView.findViewById(R.id.item_bg).performClick();
        // The lock dialog is dismissed with OK; every intent started so far is then drained and
        // none may be TrackerScreen, which also passes when nothing was started.
        TrackerFixtures.clickDialog(main, main.getString(R.string.scan_lock_session_title), main.getString(R.string.button_ok));
        Intent next;
        while ((next = Shadows.shadowOf(main).getNextStartedActivity()) != null) {
            assertFalse(TrackerScreen.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    private TrackerScreen openTrackerScreen(StandInTracker tracker) {
        JsonObject user = backend.signIn("player@example.com", "secret123");
        TrackerFixtures.addTracker(backend, user, "Left boot");
        // The tracker is installed under the fixtures' MAC before scanning, and a location is
        // simulated before the tap that opens the screen.
        tracker.install(TrackerFixtures.MAC);
        RecyclerView.ViewHolder row = scanList().findViewHolderForAdapterPosition(0);
        Shadows.shadowOf(main.getSystemService(LocationManager.class)).simulateLocation(TrackerFixtures.here());
        row.itemView.findViewById(R.id.item_bg).performClick();
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null
                && TrackerScreen.class.getName().equals(next[0].getComponent().getClassName()));
        TrackerScreen screen = Robolectric.buildActivity(TrackerScreen.class, next[0]).setup().get();
        // Advances 200 ms per poll until the memory status text contains h, which the callers take
        // as the tracker's state having been read.
        Backend.waitFor(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return screen.getBinding().itemMemoryStatus.getText().toString().contains("h");
        });
        return screen;
    }

    @Test
    public void switchingTheTrackerOnCreatesALockAndShowsTheLockScreen() {
        // Battery 80 with no stored data, so the battery text must start with the high-autonomy
        // string.
        StandInTracker tracker = new StandInTracker(80, false, new byte[0]);
        TrackerScreen screen = openTrackerScreen(tracker);
        assertTrue(screen.getBinding().itemBatteryStatus.getText().toString()
                .startsWith(screen.getString(R.string.device_battery_high_autonomy)));
        // Only the first word of each command is compared, so arguments may vary, but the order
        // date, size, erase must hold.
        assertEquals(List.of("date", "size", "erase"), tracker.commands.stream().map(c -> c.split(" ")[0]).toList());
        // A mobile update mentioning paired must be stored with the simulated location; the
        // coordinates array is compared as text, so both order and number format count.
        Backend.waitFor(() -> !backend.server.store.where("mobile_updates", m -> m.toString().contains("\"paired\"")).isEmpty());
        JsonObject paired = backend.server.store.where("mobile_updates", m -> m.toString().contains("\"paired\"")).get(0);
        assertEquals("[2.3522,48.8566]", paired.getAsJsonObject("location").get("coordinates").toString());

        // Switching on must create a lock, light the LED and start TrackerLockScreen.
        screen.getBinding().itemTurnOnOff.performClick();
        Backend.waitFor(() -> !backend.server.store.where("tracker_locks", l -> true).isEmpty());
        assertTrue(tracker.isLedOn());
        Backend.waitFor(() -> {
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            return next != null && TrackerLockScreen.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void aLowBatteryIsConfirmedBeforeSwitchingOn() {
        // Battery 5 brings up the low-battery dialog; after Cancel and one more second of looper
        // time, the LED must be off and no lock stored.
        StandInTracker tracker = new StandInTracker(5, false, new byte[0]);
        TrackerScreen screen = openTrackerScreen(tracker);
        screen.getBinding().itemTurnOnOff.performClick();
        TrackerFixtures.clickDialog(screen, screen.getString(R.string.device_details_low_battery_warning_title), screen.getString(R.string.button_cancel));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(tracker.isLedOn());
        assertTrue(backend.server.store.where("tracker_locks", l -> true).isEmpty());
    }

    @Test
    public void aTrackerNearlyFullOfDataIsDownloadedBeforeSwitchingOn() {
        // 3,600,000 bytes of stored data turn the memory icon red; switching on then brings the
        // data-warning dialog, whose Download leads to CreateInterviewScreen with the LED off and
        // no lock.
        StandInTracker tracker = new StandInTracker(80, false, new byte[3_600_000]);
        TrackerScreen screen = openTrackerScreen(tracker);
        assertEquals(Color.RED, screen.getBinding().itemMemoryIcon.getImageTintList().getDefaultColor());
        assertFalse(tracker.commands.contains("erase"));

        screen.getBinding().itemTurnOnOff.performClick();
        TrackerFixtures.clickDialog(screen, screen.getString(R.string.device_details_data_warning_title), screen.getString(R.string.button_download));
        Backend.waitFor(() -> {
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            return next != null && CreateInterviewScreen.class.getName().equals(next.getComponent().getClassName());
        });
        assertFalse(tracker.isLedOn());
        assertTrue(backend.server.store.where("tracker_locks", l -> true).isEmpty());
    }

    @Test
    public void aSecondLockIsRefusedAndTheTrackerIsSwitchedBackOff() {
        StandInTracker tracker = new StandInTracker(80, false, new byte[0]);
        TrackerScreen screen = openTrackerScreen(tracker);
        // A lock for the same user on another tracker (MAC 2) is inserted after the screen opened,
        // so only the switch-on meets it.
        JsonObject held = new JsonObject();
        held.add("user", backend.server.store.where("users", u -> true).get(0).get("id"));
        held.addProperty("tracker_mac", 2L);
        held.addProperty("total_seconds", 0.0);
        held.addProperty("is_paused", false);
        held.addProperty("running_since", System.currentTimeMillis());
        backend.server.store.insert("tracker_locks", held);

        screen.getBinding().itemTurnOnOff.performClick();
        // The LED must be written on and then off, in that order, and the store must still hold
        // only the lock inserted above.
        Backend.waitFor(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return tracker.ledWrites.equals(List.of(true, false));
        });
        assertEquals(1, backend.server.store.where("tracker_locks", l -> true).size());
    }
}
