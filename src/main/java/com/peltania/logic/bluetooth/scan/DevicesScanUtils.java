/*
 * Runs a timed BLE scan for trackers and reports them through a ScanResultListener. startScan
 * fetches the tracker list from the server and caches it. Only after that succeeds does it
 * register a lifecycle observer, which starts the scan, merges batched results into a map keyed by
 * MAC address, and stops on timeout or when the owner is destroyed. A device is kept only if it
 * advertises the DFU or UART service UUID, and it is named from the server list. A precise
 * location request runs alongside and stores the user's position.
 */
package com.peltania.logic.bluetooth.scan;

import android.bluetooth.BluetoothDevice;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.AppApplication;
import com.peltania.logic.bluetooth.device.BleManager;
import com.peltania.logic.location.AppPreciseLocation;
import com.peltania.logic.manager.TrackerManager;
import com.peltania.logic.models.Tracker;
import com.peltania.logic.models.local.TrackerDevice;
import com.peltania.logic.models.local.UserLocation;
import com.peltania.logic.prefs.AppPreferences;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetTrackersObs;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class DevicesScanUtils {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private volatile static DevicesScanUtils instance;

    public static DevicesScanUtils getInstance() {
        if (instance == null) {
            synchronized (DevicesScanUtils.class) {
                if (instance == null) {
                    instance = new DevicesScanUtils();
                }
            }
        }
        return instance;
    }

    /**
     * No scan starts unless the tracker request calls onSuccess; scanTimeOutMillis is counted from
     * the moment the scan begins.
     */
    public void startScan(LifecycleOwner lifecycleOwner, long scanTimeOutMillis, ScanResultListener callback) {
        new GetTrackersObs(new BaseObs.BaseObsCallback<List<Tracker>>() {

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(List<Tracker> response) {
                // كاش التراكرات من السيرفر
                TrackerManager.getInstance().storeTrackers(response);

                Handler handler = new Handler(Looper.getMainLooper());
                // Shared by all batches of this scan: a repeated address keeps its first position
                // but takes the newest TrackerDevice, and listeners always get the whole
                // accumulated list.
                LinkedHashMap<String, TrackerDevice> map = new LinkedHashMap<>();
                ScanCallback scanCallback = new ScanCallback() {
                    @Override
                    public void onBatchScanResults(List<ScanResult> results) {
                        map.putAll(getDevicesFiltered(results, response));
                        List<TrackerDevice> devices = new ArrayList<>(map.values());
                        callback.onScanSuccess(devices);
                    }
                };

                BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();

                // An observer added to an owner that is already created gets onCreate replayed at
                // once, so scanning starts as soon as the trackers arrive; an owner that is
                // already destroyed gets no events.
                lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    Runnable runnable;

                    @Override
                    public void onCreate(LifecycleOwner owner) {
                        // The 800 ms report delay makes results arrive in batches through
                        // onBatchScanResults; with hardware batching off, the library batches them
                        // in software.
                        ScanSettings settings = new ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                                .setReportDelay(800)
                                .setUseHardwareBatchingIfSupported(false)
                                .build();

                        scanner.startScan(/* filters = */ null, settings, scanCallback);

                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                scanner.stopScan(scanCallback);
                                handler.removeCallbacks(this);
                                // onDone comes before the final onScanSuccess, which repeats the
                                // full list once the scan has stopped.
                                callback.onDone();
                                List<TrackerDevice> devices = new ArrayList<>(map.values());
                                callback.onScanSuccess(devices);
                            }
                        };
                        handler.postDelayed(runnable, scanTimeOutMillis);
                    }

                    @Override
                    public void onDestroy(LifecycleOwner owner) {
                        scanner.stopScan(scanCallback);
                        // Also cancels a pending timeout so onDone is never called after
                        // destruction.
                        if (runnable != null) handler.removeCallbacks(runnable);
                    }
                });
            }
        }).start(lifecycleOwner);
        addGetUserLocation();
    }

    // تصفية حسب UUIDs
    private LinkedHashMap<String, TrackerDevice> getDevicesFiltered(List<ScanResult> results,
                                                                    List<Tracker> trackers) {
        LinkedHashMap<String, TrackerDevice> map = new LinkedHashMap<>();

        // Results without a scan record, or advertising neither UUID, are dropped; no scan filters
        // are set, so this loop is the only matching.
        for (ScanResult result : results) {
            ScanRecord scanResult = result.getScanRecord();
            TrackerDevice trackerDevice = new TrackerDevice();
            trackerDevice.setMacAddress(result.getDevice().getAddress());
            // الاسم من كاش السيرفر (Tracker.name) إن توفّر
            trackerDevice.setName(getDeviceName(result.getDevice(), trackers));

            // مطابقة DFU
            if (scanResult != null && scanResult.getServiceUuids() != null &&
                    scanResult.getServiceUuids().contains(new ParcelUuid(BleManager.UART_SERVICE_DISCOVERY_UUID_DFU_TAG))) {
                // A device advertising both UUIDs counts as a DFU target, since this check runs
                // first and skips the UART one.
                trackerDevice.setDfuTarget(true);
                map.put(trackerDevice.getMacAddress(), trackerDevice);
                continue;
            }

            // مطابقة UART
            if (scanResult != null && scanResult.getServiceUuids() != null &&
                    scanResult.getServiceUuids().contains(new ParcelUuid(BleManager.UART_SERVICE_DISCOVERY_UUID))) {
                trackerDevice.setDfuTarget(false);
                map.put(trackerDevice.getMacAddress(), trackerDevice);
            }
        }

        // ترتيب بالاسم
        return map.entrySet().stream()
                .sorted(Comparator.comparing(o -> o.getValue().getName()))
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        Map.Entry::getValue,
                        (e1, e2) -> e1,
                        LinkedHashMap::new
                ));
    }

    private String getDeviceName(BluetoothDevice item, List<Tracker> trackerList) {
        // Drops the colons and the first four hex digits of the MAC and parses the last eight as
        // the tracker id; for example, 00:00:00:00:01:0A gives 0000010A, which is 266.
        long decimal = Long.parseLong(item.getAddress().replace(":", "").substring(4), 16);
        // The first tracker with that id and a non-null name wins; otherwise the fixed default
        // name is returned, so the name sort never meets a null.
        return trackerList.stream()
                .filter(tracker -> tracker.getId() == decimal)
                .map(tracker -> Optional.ofNullable(tracker.getName()))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .findFirst()
                .orElse("METEOR");
    }

    /**
     * All methods default to no-ops; onScanSuccess fires after each batch and once more at
     * timeout.
     */
    public interface ScanResultListener {
        default void onStart() {}
        default void onScanSuccess(List<TrackerDevice> devices) {}
        default void onDone() {}
    }

    private void addGetUserLocation() {
        AppPreciseLocation appPreciseLocation = new AppPreciseLocation.Builder(AppApplication.Companion.getInstance())
                .setAccuracy(30.0F)
                .setRetries(10.0F)
                .setCallback(new AppPreciseLocation.PreciseLocationCallback() {
                    @Override
                    public void onLocationSuccess(Location location) {
                        // Only latitude and longitude are kept; failures go to the callback's
                        // empty defaults and are ignored.
                        AppPreferences.getInstance().setUserLocation(new UserLocation(location.getLatitude(), location.getLongitude()));
                    }
                }).build();
        appPreciseLocation.getLocation();
    }

}
