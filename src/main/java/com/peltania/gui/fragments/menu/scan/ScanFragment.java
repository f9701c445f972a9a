/*
 * Scans for Bluetooth LE devices that advertise the UART discovery service and lists them in a
 * one-column list next to the trackers fetched by GetTrackersObserver; tapping an entry opens
 * DeviceDetailsScreen. onFragmentReady requests permissions, wires the activate button, subscribes
 * to adapter state and loads trackers, while onResume and onPause start and stop the scan.
 * scanStart runs only when isBluetoothStatusOk holds and no scan is active, asks for batches every
 * 800 ms and posts a stop after 8000 ms. Batches are filtered, merged by MAC in the callback's
 * dataMap and pushed to ScanAdapter. The isScanning flag and the scanHandler/scanRunnable pair are
 * the shared state that onScanStart, onScanStop and scanStop keep consistent.
 */
package com.peltania.gui.fragments.menu.scan;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.gui.base.BaseFragment;
import com.peltania.gui.common.IOnItemClickListener;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screens.device.DeviceDetailsScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.bluetooth.callback.OnScanStatusCallback;
import com.peltania.logic.bluetooth.manager.DeviceConnectManager;
import com.peltania.logic.bluetooth.models.DiscoveredBluetoothDevice;
import com.peltania.logic.models.Tracker;
import com.peltania.logic.observers.api.GetTrackersObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.preferences.LocationPreferences;
import com.peltania.utils.bluetooth.AppBluetoothUtils;
import com.peltania.utils.permisions.AppPermissions;
import com.github.ivbaranov.rxbluetooth.predicates.BtPredicate;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomContent;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mumayank.com.airlocationlibrary.AirLocation;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * OnScanStatusCallback is implemented by onScanStart and onScanStop, which scanStart and scanStop
 * call directly once the scanner has been started or stopped.
 */
public class ScanFragment extends BaseFragment implements OnScanStatusCallback {

    @BindView(R.id.help_icon)
    ImageView helpIcon;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /* Config */
    @BindView(R.id.scan_bluetooth_config)
    FrameLayout scanBluetoothConfig;
    @BindView(R.id.scan_bluetooth_activate)
    AppCompatButton scanBluetoothActivate;
    /* No results */
    @BindView(R.id.scan_bluetooth_no_result)
    FrameLayout scanBluetoothNoResult;
    @BindView(R.id.scan_bluetooth_search)
    AppCompatTextView scanBluetoothSearch;
    @BindView(R.id.scan_bluetooth_circle)
    AppCompatImageView scanBluetoothCircle;
    @BindView(R.id.scan_bluetooth_again)
    AppCompatButton scanBluetoothAgain;
    /* Active */
    @BindView(R.id.select_tracker_text)
    AppCompatTextView selectTrackerText;
    /* Bluetooth */
    private List<Tracker> trackers;
    /**
     * Created in onInitComponents; the stop timeout posted by scanStart runs through it, so it
     * runs on the looper of the thread that created it.
     */
    private Handler scanHandler;
    /**
     * Holds the pending timeout of the latest scan so scanStop can remove it; each scanStart
     * replaces it with a new Runnable.
     */
    private Runnable scanRunnable;
    /**
     * Spins scanBluetoothCircle while a scan is active; onScanStart starts it and onScanStop
     * cancels it.
     */
    private ObjectAnimator scanRotateAnimation;
    /**
     * Guards scanStart against a second startScan on the same callback; set true in onScanStart
     * and false in onScanStop or onScanFailed.
     */
    private boolean isScanning;
    /**
     * Captured in onSubscribe of the Bluetooth state stream and disposed in onDestroy so state
     * events stop reaching a destroyed fragment.
     */
    private Disposable bluetoothStateDisposable;

    /*
     * Permissions.
     */
    private final String[] BLE_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Requested instead of BLE_PERMISSIONS when SDK_INT is 31 or higher, where BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT take the place of BLUETOOTH and BLUETOOTH_ADMIN.
     */
    private final String[] BLE_PERMISSIONS_ANDROID_12 = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.scan_fragment, container, false);
    }

    @Override
    public void onInitComponents(View view) {
        scanHandler = new Handler();
        // Turns the circle from 0 to 360 degrees in 600 ms and repeats without end until cancel is
        // called.
        scanRotateAnimation =
                ObjectAnimator.ofFloat(scanBluetoothCircle, "rotation", 0f, 360f);
        scanRotateAnimation.setDuration(600);
        scanRotateAnimation.setRepeatCount(Animation.INFINITE);
        // Only installs the click listener on the help icon; the Intercom carousel opens when that
        // icon is tapped.
        presentIntercomOnBoarding();
    }

    @Override
    public void onFragmentReady() {
        // Permissions are requested first so the config panel and the location updates reflect the
        // result; the tracker fetch runs in parallel and may finish before or after any scan
        // batch.
        addPermissionsCheck();
        addBluetoothActivate();
        addBluetoothStateListener();
        addGetTrackers();
        // Log event
        Intercom.client().logEvent("on_sensor_list");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a scan every time the fragment returns to the front; scanStart does nothing if a
        // scan is already running or the status check fails.
        scanStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the scanner and removes the pending timeout so neither keeps running while the
        // fragment is not in front.
        scanStop();
    }

    /*
     * Listener bluetooth related
     */

    @Override
    public void onScanStart() {
        // getString throws when the fragment is not attached, so every UI change here is skipped
        // for a detached fragment.
        if (isAdded()) {
            isScanning = true;
            scanRotateAnimation.start();
            scanBluetoothSearch.setText(getString(R.string.scan_bluetooth_search));
            scanBluetoothNoResult.setVisibility(View.GONE);
            scanBluetoothConfig.setVisibility(View.GONE);
            selectTrackerText.setVisibility(View.VISIBLE);
            // Empties the shown device list but keeps trackers; the next batch refills it from
            // dataMap, which still holds every device seen since the fragment was created.
            if (recyclerView.getAdapter() instanceof ScanAdapter) {
                ((ScanAdapter) recyclerView.getAdapter()).onUpdate(new ArrayList<>(), trackers);
            }
        }
    }

    @Override
    public void onScanStop() {
        if (isAdded()) {
            isScanning = false;
            scanRotateAnimation.cancel();
            scanBluetoothSearch.setText(getString(R.string.scan_bluetooth_search_done));
            // Decides between the no-result panel and the list from the adapter's item count at
            // the moment the scan ends.
            addCheckDiscoveredDevices();
        }
    }

    /**
     * Built during field initialisation from the application's activity; start is called only once
     * permissions are granted and stopLocationUpdates in onDestroy.
     */
    private AirLocation airLocation = new AirLocation(AppApplication.getCompactActivity(), new AirLocation.Callback() {
        @Override
        public void onSuccess(ArrayList<Location> list) {
            // An empty list is ignored; otherwise only the last element is stored, so a list of
            // three locations saves the one at index 2.
            if (list.size() > 0) {
                LocationPreferences.getInstance().saveLastLocation(list.get(list.size() - 1));
            }
        }

        @Override
        public void onFailure(AirLocation.LocationFailedEnum locationFailedEnum) {
            LogUtils.e("failed to get location update", locationFailedEnum);
        }
    }, false, 5000, "");

    /*
     * Listeners UI presenter
     */

    private void addPermissionsCheck() {
        // All three outcomes set the same panel visibility from isBluetoothStatusOk; only
        // onGranted also starts location updates.
        AppPermissions.onPermissionsRequest(new AppPermissions.OnPermissionsCallback() {
            @Override
            public void onGranted() {
                // The config panel and the select text are always opposite: a failed check shows
                // the panel and hides the text.
                scanBluetoothConfig.setVisibility(isBluetoothStatusOk() ? View.GONE : View.VISIBLE);
                selectTrackerText.setVisibility(isBluetoothStatusOk() ? View.VISIBLE : View.GONE);
                // Start location updates
                airLocation.start();
            }

            @Override
            public void onDenied(List<String> list) {
                scanBluetoothConfig.setVisibility(isBluetoothStatusOk() ? View.GONE : View.VISIBLE);
                selectTrackerText.setVisibility(isBluetoothStatusOk() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFeatureMissing(String s) {
                scanBluetoothConfig.setVisibility(isBluetoothStatusOk() ? View.GONE : View.VISIBLE);
                selectTrackerText.setVisibility(isBluetoothStatusOk() ? View.VISIBLE : View.GONE);
            }
        }, Build.VERSION.SDK_INT >= 31 ? BLE_PERMISSIONS_ANDROID_12 : BLE_PERMISSIONS);
    }

    private void addBluetoothActivate() {
        // The activate button does not enable Bluetooth itself; it runs the chain of checks in
        // addCheckForStatus.
        scanBluetoothActivate.setOnClickListener(view -> addCheckForStatus());
    }

    /**
     * Walks the conditions in a fixed order and shows one dialog for the first that fails:
     * location service, then both location permissions, then the two Bluetooth permissions of the
     * running SDK, and only if all pass a prompt to open Bluetooth settings. Each cancel button
     * closes the dialog with no other effect.
     */
    private void addCheckForStatus() {
        // The two branches differ only in which Bluetooth permissions are checked: BLUETOOTH_SCAN
        // and BLUETOOTH_CONNECT on 31 and above, BLUETOOTH and BLUETOOTH_ADMIN below.
        if (Build.VERSION.SDK_INT >= 31) {
            if (!AppBluetoothUtils.getInstance().getRxBluetooth().isLocationServiceEnabled()) {
                // Location services are disabled
                AppDialogs.getInstance().general(getString(R.string.general_info_title),
                        getString(R.string.scan_location_service_info))
                        .withPositiveButtonListener(getString(R.string.scan_location_service_settings), () -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }).withNegativeButtonListener(getString(R.string.button_cancel), () -> {
                        }).show();
            } else {
                if (!AppPermissions.isGranted(getCompactActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ||
                        !AppPermissions.isGranted(getCompactActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // Ask to grant location permissions
                    AppDialogs.getInstance().general(getString(R.string.general_info_title),
                            getString(R.string.scan_location_info))
                            .withPositiveButtonListener(getString(R.string.scan_location_grand), () -> PermissionUtils.launchAppDetailsSettings())
                            .withNegativeButtonListener(getString(R.string.button_cancel), () -> {
                            }).show();
                } else {
                    if (!AppPermissions.isGranted(getCompactActivity(), Manifest.permission.BLUETOOTH_SCAN) ||
                            !AppPermissions.isGranted(getCompactActivity(), Manifest.permission.BLUETOOTH_CONNECT)) {
                        // Ask to grant bluetooth permissions
                        AppDialogs.getInstance().general(getString(R.string.general_info_title),
                                getString(R.string.scan_bluetooth_info))
                                .withPositiveButtonListener(getString(R.string.scan_location_grand), () -> PermissionUtils.launchAppDetailsSettings())
                                .withNegativeButtonListener(getString(R.string.button_cancel), () -> {
                                }).show();
                    } else {
                        // Reached once location and permissions are all in place, so what is left
                        // is the adapter being off.
                        AppDialogs.getInstance().general(getString(R.string.general_info_title),
                                getString(R.string.scan_bluetooth_disabled))
                                .withPositiveButtonListener(getString(R.string.scan_bluetooth_activate), () -> {
                                    // Opens the system Bluetooth settings page rather than an
                                    // enable request, so the app gets no result back; the state
                                    // listener restarts the scan when the adapter turns on.
                                    Intent enableBtIntent = new Intent();
                                    enableBtIntent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                                    startActivity(enableBtIntent);
                                }).withNegativeButtonListener(getString(R.string.button_cancel), () -> {
                                }).show();
                    }
                }
            }
        } else {
            if (!AppBluetoothUtils.getInstance().getRxBluetooth().isLocationServiceEnabled()) {
                // Location services are disabled
                AppDialogs.getInstance().general(getString(R.string.general_info_title),
                        getString(R.string.scan_location_service_info))
                        .withPositiveButtonListener(getString(R.string.scan_location_service_settings), () -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }).withNegativeButtonListener(getString(R.string.button_cancel), () -> {
                        }).show();
            } else {
                if (!AppPermissions.isGranted(getCompactActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ||
                        !AppPermissions.isGranted(getCompactActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // Ask to grant location permissions
                    AppDialogs.getInstance().general(getString(R.string.general_info_title),
                            getString(R.string.scan_location_info))
                            .withPositiveButtonListener(getString(R.string.scan_location_grand), () -> PermissionUtils.launchAppDetailsSettings())
                            .withNegativeButtonListener(getString(R.string.button_cancel), () -> {
                            }).show();
                } else {
                    if (!AppPermissions.isGranted(getCompactActivity(), Manifest.permission.BLUETOOTH) ||
                            !AppPermissions.isGranted(getCompactActivity(), Manifest.permission.BLUETOOTH_ADMIN)) {
                        // Ask to grant bluetooth permissions
                        AppDialogs.getInstance().general(getString(R.string.general_info_title),
                                getString(R.string.scan_bluetooth_info))
                                .withPositiveButtonListener(getString(R.string.scan_location_grand), () -> PermissionUtils.launchAppDetailsSettings())
                                .withNegativeButtonListener(getString(R.string.button_cancel), () -> {
                                }).show();
                    } else {
                        AppDialogs.getInstance().general(getString(R.string.general_info_title),
                                getString(R.string.scan_bluetooth_disabled))
                                .withPositiveButtonListener(getString(R.string.scan_bluetooth_activate), () -> {
                                    Intent enableBtIntent = new Intent();
                                    enableBtIntent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                                    startActivity(enableBtIntent);
                                }).withNegativeButtonListener(getString(R.string.button_cancel), () -> {
                                }).show();
                    }
                }
            }
        }
    }

    /**
     * Delivers adapter state changes on the main thread; the filter lets only STATE_ON through,
     * and that value sends onNext into scanStart.
     */
    private void addBluetoothStateListener() {
        // Listen for bluetooth status changes
        AppBluetoothUtils.getInstance().getRxBluetooth().observeBluetoothState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .filter(BtPredicate.in(BluetoothAdapter.STATE_ON))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can end this subscription.
                        bluetoothStateDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer == BluetoothAdapter.STATE_ON || integer == BluetoothAdapter.STATE_CONNECTING) {
                            scanStart();
                        } else {
                            scanStop();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure in the state stream ends the subscription, so after this call
                        // no further state changes restart the scan.
                        onShowError(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void presentIntercomOnBoarding() {
        helpIcon.setOnClickListener(view -> Intercom.client().presentContent(new IntercomContent.Carousel(getString(R.string.intercom_on_boarding))));
    }

    /*
     *  Trackers
     */

    private void addGetTrackers() {
        // On success the tracker list replaces the field and the adapter's current items are
        // pushed again with it; if no adapter exists yet, the list waits in the field until
        // addDataIntoView builds one.
        new GetTrackersObserver(new UserInterfaceCallback<List<Tracker>>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onSuccess(List<Tracker> model) {
                trackers = model;
                if (recyclerView.getAdapter() instanceof ScanAdapter) {
                    ScanAdapter adapter = (ScanAdapter) recyclerView.getAdapter();
                    adapter.onUpdate(adapter.getItems(), trackers);
                }
            }

            // Passes the error to onShowError; trackers keeps its old value, which stays null if
            // no fetch has succeeded.
            @Override
            public void onFailure(Throwable error) {
                onShowError(error);
            }

            @Override
            public void onLoadDone() {

            }
        }).startObserver();
    }

    /*
     * Bluetooth function related
     */

    private boolean isBluetoothStatusOk() {
        // Every permission grant, an available and enabled adapter and an enabled location service
        // must all hold; the && chain returns false at the first one that does not, so later
        // checks are not evaluated.
        if (Build.VERSION.SDK_INT >= 31) {
            return AppPermissions.isGranted(getCompactActivity(), Manifest.permission.BLUETOOTH_SCAN) &&
                    AppPermissions.isGranted(getCompactActivity(), Manifest.permission.BLUETOOTH_CONNECT) &&
                    AppPermissions.isGranted(getCompactActivity(), Manifest.permission.BLUETOOTH_SCAN) &&
                    AppPermissions.isGranted(getCompactActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    AppPermissions.isGranted(getCompactActivity(), Manifest.permission.ACCESS_FINE_LOCATION) &&
                    AppBluetoothUtils.getInstance().getRxBluetooth().isBluetoothAvailable() &&
                    AppBluetoothUtils.getInstance().getRxBluetooth().isBluetoothEnabled() &&
                    AppBluetoothUtils.getInstance().getRxBluetooth().isLocationServiceEnabled();
        } else {
            return AppPermissions.isGranted(getCompactActivity(), Manifest.permission.BLUETOOTH) &&
                    AppPermissions.isGranted(getCompactActivity(), Manifest.permission.BLUETOOTH_ADMIN) &&
                    AppPermissions.isGranted(getCompactActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    AppPermissions.isGranted(getCompactActivity(), Manifest.permission.ACCESS_FINE_LOCATION) &&
                    AppBluetoothUtils.getInstance().getRxBluetooth().isBluetoothAvailable() &&
                    AppBluetoothUtils.getInstance().getRxBluetooth().isBluetoothEnabled() &&
                    AppBluetoothUtils.getInstance().getRxBluetooth().isLocationServiceEnabled();
        }
    }

    /*
     * Scan for devices
     */

    private final ScanCallback scanCallback = new ScanCallback() {

        // Lives as long as the fragment and is never cleared, so it collects devices across scans
        // keyed by MAC. Insertion order is first sighting: after batches A,B then B,C it holds A,
        // B with its newer value in its original place, then C.
        final LinkedHashMap<String, DiscoveredBluetoothDevice> dataMap = new LinkedHashMap<>();

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            // With a non-zero report delay the scanner delivers results through this batch method;
            // each batch is filtered first and then merged into dataMap.
            for (Map.Entry<String, DiscoveredBluetoothDevice> entry : getDevicesFiltered(results).entrySet()) {
                dataMap.put(entry.getKey(), entry.getValue());
            }
            // Passes a fresh copy of the map's values so the adapter does not hold the live map
            // view.
            addDataIntoView(new ArrayList<>(dataMap.values()), trackers);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // Clears the flag so a later scanStart can try again; the timeout posted for this scan
            // stays in the handler and still calls scanStop.
            isScanning = false;
        }
    };

    // Start device scan
    private void scanStart() {
        if (isBluetoothStatusOk() && !isScanning()) {
            // Low latency mode with an 800 ms report delay makes results arrive in batches about
            // every 800 ms; hardware batching is turned off so the library does the batching
            // itself.
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(800)
                    .setUseHardwareBatchingIfSupported(false)
                    .build();
            // Null filters mean every advertisement is reported; the service UUID check is done
            // later in getDevicesFiltered.
            BluetoothLeScannerCompat.getScanner().startScan(null, settings, scanCallback);
            // Replaces the previous reference, so scanStop can only remove the timeout of the
            // latest scan.
            scanRunnable = new Runnable() {
                @Override
                public void run() {
                    scanStop();
                }
            };
            // Stop the scan after a fixed timeout
            scanHandler.postDelayed(scanRunnable, 8000);
            // Called after startScan so isScanning becomes true only once the scanner has been
            // asked to start.
            onScanStart();
        }
    }

    // Stop device scan
    private void scanStop() {
        // Stopping the scanner is skipped when permissions or adapter state are not OK, but a
        // running scan still has its timeout removed and onScanStop resets the spinner and flag.
        boolean statusOk = isBluetoothStatusOk();
        if (statusOk || isScanning()) {
            if (statusOk) {
                // Stops delivery to scanCallback; dataMap inside it keeps its entries for the next
                // scan.
                BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
            }
            // Both can be null when scanStop runs from onPause or onDestroy before any scan, or
            // before onInitComponents has created the handler.
            if (scanHandler != null && scanRunnable != null) {
                scanHandler.removeCallbacks(scanRunnable);
            }
            // Runs for every stop path, the 8 s timeout included, which is how the no-result check
            // happens after each scan.
            onScanStop();
        }
    }

    /*
     * Manage discovered devices
     */

    // Get a list of discovered devices filtered
    private LinkedHashMap<String, DiscoveredBluetoothDevice> getDevicesFiltered(List<ScanResult> results) {
        // Built per batch and keyed by MAC, so if the same device appears twice in one batch the
        // later result wins. Results with no scan record, no service UUID list or without
        // UART_SERVICE_DISCOVERY_UUID are dropped.
        final LinkedHashMap<String, DiscoveredBluetoothDevice> macAddresses =
                new LinkedHashMap<>();
        for (ScanResult result : results) {
            final ScanRecord scanRecord = result.getScanRecord();
            if (scanRecord != null && scanRecord.getServiceUuids() != null &&
                    scanRecord.getServiceUuids().contains(new ParcelUuid(DeviceConnectManager.UART_SERVICE_DISCOVERY_UUID))) {
                final DiscoveredBluetoothDevice device = new DiscoveredBluetoothDevice(result);
                macAddresses.put(device.getMacAddress(), device);
            }
        }
        return macAddresses;
    }

    private boolean isScanning() {
        return isScanning;
    }

    /**
     * The first call builds the layout and adapter, even for an empty list; later calls update the
     * adapter only when data has items, so an empty batch leaves the shown list as it was.
     */
    private void addDataIntoView(List<DiscoveredBluetoothDevice> data, List<Tracker> trackers) {
        if (recyclerView.getAdapter() instanceof ScanAdapter) {
            if (data != null && data.size() != 0) {
                ((ScanAdapter) recyclerView.getAdapter()).onUpdate(data, trackers);
            }
        } else {
            // A span count of 1 gives one column; the 16 dp spacing is converted to pixels before
            // it goes to the decoration.
            recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 1));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), false));
            recyclerView.setAdapter(new ScanAdapter(data, trackers, new IOnItemClickListener() {
                @Override
                public void onItemClick(Object model) {
                    // The adapter hands back the model as Object; a missing device or empty MAC
                    // shows an info dialog instead of opening details.
                    DiscoveredBluetoothDevice device = (DiscoveredBluetoothDevice) model;
                    if (device != null && !TextUtils.isEmpty(device.getMacAddress())) {
                        DeviceDetailsScreen.openScreen(getCompactActivity(), device);
                    } else {
                        AppDialogs.getInstance().info(getString(R.string.scan_bluetooth_device_no_mac)).show();
                    }
                }
            }));
        }
    }

    /**
     * Called from onScanStop; with no adapter or zero items it shows the retry button and the
     * no-result panel and hides the select text, otherwise it hides the panel.
     */
    private void addCheckDiscoveredDevices() {
        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
            scanBluetoothAgain.setVisibility(View.VISIBLE);
            // The retry button runs the same scanStart as onResume, so it is still a no-op while
            // the status check fails.
            scanBluetoothAgain.setOnClickListener(view -> scanStart());
            scanBluetoothNoResult.setVisibility(View.VISIBLE);
            selectTrackerText.setVisibility(View.GONE);
        } else {
            scanBluetoothNoResult.setVisibility(View.GONE);
            selectTrackerText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInitActionBar(View view) {

    }

    @Override
    public void onGetBundleExtra(Bundle extras) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running scan and its timeout before the state subscription and location
        // updates are ended.
        scanStop();
        if (bluetoothStateDisposable != null) {
            bluetoothStateDisposable.dispose();
        }
        airLocation.stopLocationUpdates();
    }
}
