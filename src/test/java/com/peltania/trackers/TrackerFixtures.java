/*
 * Prepares what the tracker screen tests need under Robolectric: rows in the test backend's store
 * (a tracker, the pool options), a phone whose Bluetooth LE and location are granted and switched
 * on, advertisements pushed straight into the app's BLE scan callbacks, and clicks on spinners and
 * dialog buttons. The dialog helpers find their targets by walking the view trees of the
 * activity's DialogFragments and matching shown text, so they need no view ids. advertise waits
 * until the app has registered a scan, so it is only useful once something in the app has started
 * scanning.
 */
package com.peltania.trackers;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.peltania.Backend;
import com.peltania.config.GameType;
import com.peltania.data.DataManager;
import com.peltania.databinding.TrackerInterviewScreenBinding;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.logic.models.UserAction;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

import stubs.backend.BackendServer;

/** Test helpers of the tracker tests: a tracker of the user, the phone's BLE state, an advertising tracker. */
public final class TrackerFixtures {

    /**
     * Also the address the lock tests install their tracker at; addTracker's numeric mac of 1 and
     * the lock test's tracker_mac of 1 name this same device, so they change together.
     */
    static final String MAC = "F0:07:00:00:00:01";

    /** A tracker registered to the user on the stand-in; its row id is the MAC's last four bytes (1). */
    static JsonObject addTracker(Backend backend, JsonObject user, String name) {
        JsonObject tracker = new JsonObject();
        // The user's id element is copied as is, so the tracker row belongs to the signed-in user
        // passed in.
        tracker.add("user", user.get("id"));
        tracker.addProperty("name", name);
        tracker.addProperty("mac", 1L);
        tracker.addProperty("status", "ok");
        tracker.addProperty("battery_percentage", 80);
        return backend.server.store.insert("trackers", tracker);
    }

    /**
     * Grants every Bluetooth, nearby-device and location permission listed, declares BLE hardware,
     * and turns location services and the default adapter on, all through Robolectric shadows, for
     * the rest of the test.
     */
    public static void phoneReady() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Shadows.shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("02:00:00:00:00:01");
    }

    /** The phone's location that a run gives (Paris, 10 m precise). */
    public static Location here() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        here.setAccuracy(10f);
        return here;
    }

    /** Advertises the tracker (UART discovery service) to every running BLE scan. */
    public static void advertise(UUID service, String... macs) {
        ShadowBluetoothLeScanner scanner = Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        // Scan callbacks exist only once the app has started an LE scan; waiting here keeps
        // results from being pushed into an empty list and lost.
        Backend.waitFor(() -> !scanner.getScanCallbacks().isEmpty());
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        // A Flags structure in the Bluetooth advertising format: length 2 (type byte plus one
        // value byte), type 0x01, value 0x06 for LE General Discoverable with BR/EDR unsupported.
        ad.write(2); ad.write(0x01); ad.write(0x06);
        // Length 17 counts the type byte and the 16 UUID bytes; type 0x07 is the complete list of
        // 128-bit service UUIDs.
        ad.write(17); ad.write(0x07);
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        // A 128-bit UUID goes over the air least significant byte first, so the low long is
        // written first and each long little-endian, reversing all 16 bytes: the UUID's last byte
        // lands at index 0 and its first byte at index 15.
        uuid.putLong(service.getLeastSignificantBits()).putLong(service.getMostSignificantBits());
        ad.writeBytes(uuid.array());
        // parseFromBytes is hidden from the public SDK, so it is reached through reflection; the
        // record then reports the flags and the service UUID as a real scan would.
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, ad.toByteArray()));
        for (String mac : macs) {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            // Each address gets its own result with the same record, an RSSI of -50 dBm and the
            // current monotonic time in nanoseconds; with no addresses nothing is delivered,
            // though the wait above still runs.
            ScanResult result = new ScanResult(device, record, -50, System.nanoTime());
            // Callbacks run synchronously on the calling thread, in the order the scanner holds
            // them.
            for (ScanCallback callback : scanner.getScanCallbacks()) callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The options the sign-in reads (OPTIONS on the user), on the app and on the stand-in that start refreshes them from. */
    static void leagueOptions(BackendServer server) {
        // Two rows of the pool field; the OPTIONS handler groups rows by "field" and drops "field"
        // and "id", turning these into {"pro_players_pool":{"choices":[value 1 League One, value 8
        // Team A]}} under actions.PUT.
        server.store.load("{\"user_options\":[{\"field\":\"pro_players_pool\",\"value\":1,\"display_name\":\"League One\",\"league\":1,\"is_league\":true},"
                + "{\"field\":\"pro_players_pool\",\"value\":8,\"display_name\":\"Team A\",\"league\":1,\"is_league\":false}]}");
        // The very object the OPTIONS handler would build from the rows above, handed to
        // DataManager directly so the app has the choices before any refresh and the same ones
        // after it.
        DataManager.getInstance().setOptions(BackendServer.GSON.fromJson("{\"pro_players_pool\":{\"choices\":["
                + "{\"value\":1,\"display_name\":\"League One\",\"league\":1,\"is_league\":true},"
                + "{\"value\":8,\"display_name\":\"Team A\",\"league\":1,\"is_league\":false}]}}", UserAction.class));
    }

    /** Chooses the session type on an interview screen and saves. */
    static void answer(BaseScreen<TrackerInterviewScreenBinding, ?> screen, GameType type) {
        Spinner spinner = screen.getBinding().itemSession.itemSessionSpinner;
        // The spinner's positions are taken to follow GameType.Companion.getValues(), so the
        // label's index in that list is the position selected.
        spinner.setSelection(GameType.Companion.getValues().indexOf(type.getLabel()));
        // A Spinner tells its listener about a new selection only after a layout pass, through a
        // posted message; measuring, laying out and idling the main looper lets that listener run
        // before save is clicked.
        screen.getBinding().getRoot().measure(0, 0);
        screen.getBinding().getRoot().layout(0, 0, 1080, 4000);
        ShadowLooper.idleMainLooper();
        screen.getBinding().itemMainAction.performClick();
    }

    /** Clicks the button of the dialog (AppDialogs' fragment) that shows the title, on the activity. */
    static void clickDialog(FragmentActivity activity, String title, String button) {
        // The search is retried until the dialog shows; idling the looper afterwards lets pending
        // UI work settle before the button is looked up again and clicked.
        Backend.waitFor(() -> dialogView(activity, title, button) != null);
        ShadowLooper.idleMainLooper();
        dialogView(activity, title, button).performClick();
    }

    /**
     * Returns the button of the first DialogFragment whose view shows the title, or null; a later
     * dialog with the same title is never reached. Both texts match by substring, and a Button is
     * a TextView, so a button's text can also satisfy the title.
     */
    static View dialogView(FragmentActivity activity, String title, String button) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && find(f.getView(), title, TextView.class) != null) {
                return find(f.getView(), button, Button.class);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T findDialogView(FragmentActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return (T) f.getView().findViewById(id);
            }
        }
        return null;
    }

    /**
     * Depth-first, parent before children in child order; a view matches only if it is of the
     * type, shown (it and its ancestors visible and attached to a window) and its text contains
     * the string.
     */
    private static View find(View view, String text, Class<? extends TextView> type) {
        if (type.isInstance(view) && view.isShown() && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
