/*
 * Connects to a BLE device by address, first directly and then, if that fails, by scanning for the
 * address and connecting to the device the scan reports. Each public entry point builds a
 * BleManager, runs connectMeteor on the main thread and, on a connect error, hands off to
 * safeScanAndConnect. The callback versions also forward connection states, and
 * connectWithAutoDisconnect ties disconnection to the owner's lifecycle. safeScanAndConnect runs a
 * filtered scan guarded by a 4-second timeout and an ON_DESTROY observer. A shared found flag
 * makes the other paths stand down once a match or a scan failure has been handled.
 */
package com.peltania.logic.bluetooth.device.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.peltania.logic.bluetooth.device.BleManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class BleSafeConnect {
    private final static String LOG_TAG = "BLEManager";
    /**
     * onSuccess and onError carry the final outcome. onState only carries states from the first
     * BleManager's connection listener, because the scan fallback never calls it.
     */
    public interface ConnectResultCallback {
        void onSuccess(BleManager bleManager);
        void onError(Throwable e);
        void onState(BleManager.STATE state);
    }

    public static void connect(Context context, LifecycleOwner owner ,String macAddress, ConnectResultCallback callback) {
        LogUtils.i(LOG_TAG, "✅ Trying normal BLE connect to: " + macAddress);

        // onConnected reports success at once. onError starts the scan fallback with the same
        // callback, and the fallback then delivers the final success or error.
        BleManager bleManager = new BleManager(context, owner, macAddress, new BleManager.ConnectCallback() {
            @Override
            public void onConnected(BleManager manager) {
                callback.onSuccess(manager);
                LogUtils.i(LOG_TAG, "✅ Successfully connected without scan: " + macAddress);
            }

            @Override
            public void onError(Throwable e) {
                safeConnectAfterBluetoothRestart(context, owner, macAddress, callback);
                LogUtils.e(LOG_TAG, "⚠️ Initial connect failed, trying BLE scan fallback...");
            }
        }).registerConnectionListener(state -> {
            callback.onState(state);
            LogUtils.i(LOG_TAG, "✅ State: " + macAddress + " : " + state);
        });

        // connectMeteor is posted to the main thread, so this method returns without waiting for
        // any connect work.
        AndroidSchedulers.mainThread().scheduleDirect(bleManager::connectMeteor);
    }

    /**
     * Rx form: nothing runs until subscription, and each subscription starts a fresh BleManager.
     * No states are reported and no lifecycle disconnect is attached.
     */
    public static Single<BleManager> connect(Context context, LifecycleOwner owner, String macAddress) {
        return Single.create(emitter -> {
            LogUtils.i(LOG_TAG, "✅ Trying normal BLE connect to: " + macAddress);
            BleManager bleManager = new BleManager(context, owner, macAddress, new BleManager.ConnectCallback() {
                @Override
                public void onConnected(BleManager manager) {
                    emitter.onSuccess(manager);
                    LogUtils.i(LOG_TAG, "✅ Successfully connected without scan: " + macAddress);
                }

                @Override
                public void onError(Throwable e) {
                    // This picks the emitter overload, which adapts the emitter to a callback so
                    // that a scan success or failure ends this Single.
                    safeConnectAfterBluetoothRestart(context, owner, macAddress, emitter);
                    LogUtils.e(LOG_TAG, "⚠️ Initial connect failed, trying BLE scan fallback...");
                }
            });

            AndroidSchedulers.mainThread().scheduleDirect(bleManager::connectMeteor);
        });
    }

    public static void connectWithAutoDisconnect(Context context, LifecycleOwner owner, String macAddress, ConnectResultCallback callback) {
        LogUtils.i(LOG_TAG, "✅ Trying normal BLE connect to: " + macAddress);

        BleManager bleManager = new BleManager(context, owner, macAddress, new BleManager.ConnectCallback() {
            @Override
            public void onConnected(BleManager manager) {
                callback.onSuccess(manager);
                LogUtils.i(LOG_TAG, "✅ Successfully connected without scan: " + macAddress);
            }

            @Override
            public void onError(Throwable e) {
                // The fallback manager is a separate object from the first one, so once it
                // connects it gets its own disconnect-on-destroy observer. That observer is added
                // on the main thread, which Lifecycle.addObserver requires.
                safeConnectAfterBluetoothRestart(context, owner, macAddress, new ConnectResultCallback() {
                    @Override
                    public void onSuccess(BleManager manager) {
                        callback.onSuccess(manager);
                        AndroidSchedulers.mainThread().scheduleDirect(() -> owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                            @Override
                            public void onDestroy(LifecycleOwner owner) {
                                owner.getLifecycle().removeObserver(this);
                                manager.disconnect().enqueue();
                                LogUtils.i(LOG_TAG, "✅ BLE disconnect from: " + macAddress);
                            }
                        }));
                    }

                    @Override
                    public void onError(Throwable err) {
                        callback.onError(err);
                    }

                    @Override
                    public void onState(BleManager.STATE state) {
                        callback.onState(state);
                    }
                });
                LogUtils.e(LOG_TAG, "⚠️ Initial connect failed, trying BLE scan fallback...");
            }
        }).registerConnectionListener(state -> {
            callback.onState(state);
            LogUtils.i(LOG_TAG, "✅ State: " + macAddress + " : " + state);
        });

        // The first manager's observer is added in the same main-thread task that starts
        // connecting. It is therefore in place even when the direct attempt fails and the fallback
        // takes over, and on destroy it disconnects this first manager either way.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            bleManager.connectMeteor();

            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    owner.getLifecycle().removeObserver(this);
                    bleManager.disconnect().enqueue();
                    LogUtils.i(LOG_TAG, "✅ BLE disconnect from: " + macAddress);
                }
            });
        });
    }

    /**
     * Adapts an RxJava emitter to the callback form. onState stays empty because a Single has no
     * channel for intermediate states.
     */
    private static void safeConnectAfterBluetoothRestart(Context context, LifecycleOwner owner, String macAddress, SingleEmitter<BleManager> emitter) {
        safeScanAndConnect(context, owner, macAddress, new ConnectResultCallback() {
            @Override
            public void onSuccess(BleManager manager) {
                emitter.onSuccess(manager);
            }

            @Override
            public void onError(Throwable e) {
                emitter.onError(e);
            }

            @Override
            public void onState(BleManager.STATE state) { }
        });
    }

    private static void safeConnectAfterBluetoothRestart(Context context, LifecycleOwner owner, String macAddress, ConnectResultCallback callback) {
        safeScanAndConnect(context, owner, macAddress, callback);
    }

    private static void safeScanAndConnect(Context context, LifecycleOwner owner, String macAddress, ConnectResultCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Both checks report through onError right away, and no scan is started.
        if (adapter == null || !adapter.isEnabled()) {
            callback.onError(new Throwable(("⚠️ Bluetooth not available or enabled.")));
            LogUtils.e(LOG_TAG, "⚠️ Bluetooth not available or enabled.");
            return;
        }

        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            callback.onError(new Throwable(("⚠️ BLE Scanner unavailable.")));
            LogUtils.e(LOG_TAG, "⚠️ BLE Scanner unavailable.");
            return;
        }

        LogUtils.i(LOG_TAG, "🔍 Starting BLE scan for: " + macAddress);

        // found is shared by the scan callback and the timeout task. Once a match or a scan
        // failure sets it, later results, failures and the timeout do nothing, and the destroy
        // handler skips stopScan.
        AtomicBoolean found = new AtomicBoolean(false);

        // A one-slot array lets the callbacks read and clear an observer that is only assigned at
        // the end of this method. The null checks cover the time before that assignment and the
        // time after another path has cleared it.
        final LifecycleEventObserver[] lifecycleObserver = new LifecycleEventObserver[1];

        ScanCallback callback1 = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // More results for the same device can arrive before stopScan takes effect, and
                // this check turns them into no-ops.
                if (found.get()) return;
                BluetoothDevice device = result.getDevice();

                // The scan filter already limits results to this address, and this comparison
                // repeats the check without regard to letter case.
                if (macAddress.equalsIgnoreCase(device.getAddress())) {
                    found.set(true);
                    scanner.stopScan(this);

                    if (lifecycleObserver[0] != null) {
                        owner.getLifecycle().removeObserver(lifecycleObserver[0]);
                        lifecycleObserver[0] = null;
                    }
                    LogUtils.i(LOG_TAG, "✅ Device found via scan: " + device.getAddress());

                    // Connects using the address the scan reported. This manager has no connection
                    // listener, so its states never reach onState.
                    BleManager bleManager = new BleManager(context, owner, device.getAddress(), new BleManager.ConnectCallback() {
                        @Override
                        public void onConnected(BleManager manager) {
                            callback.onSuccess(manager);
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onError(e);
                            LogUtils.e(LOG_TAG, "⚠️ Connection failed after scan: " + macAddress, e);
                        }
                    });

                    bleManager.connectMeteor();
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                // compareAndSet lets a failure act only if no match was handled first. It also
                // marks the search done, so the timeout then does nothing.
                if (!found.compareAndSet(false, true)) return;
                scanner.stopScan(this);

                if (lifecycleObserver[0] != null) {
                    owner.getLifecycle().removeObserver(lifecycleObserver[0]);
                    lifecycleObserver[0] = null;
                }
                callback.onError(new Throwable("⚠️ BLE Scan failed with error code: " + errorCode));
                LogUtils.e(LOG_TAG, "⚠️ BLE Scan failed with error code: " + errorCode);
            }
        };

        List<ScanFilter> filters = Collections.singletonList(
                new ScanFilter.Builder().setDeviceAddress(macAddress).build()
        );

        // Low latency with zero report delay sends each sighting to onScanResult right away rather
        // than in batches. Legacy mode limits the scan to legacy advertisements, and sticky match
        // mode waits for a stronger or repeated sighting before reporting.
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(0)
                .setLegacy(true)
                .setMatchMode(ScanSettings.MATCH_MODE_STICKY)
                .build();

        scanner.startScan(filters, settings, callback1);

        // Give up if the device has not shown up within the scan window
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            // Runs once on the main thread 4 seconds after the scan starts. If found is already
            // set, a match or a failure has reported, and this task does nothing.
            if (!found.get()) {
                scanner.stopScan(callback1);
                if (lifecycleObserver[0] != null) {
                    owner.getLifecycle().removeObserver(lifecycleObserver[0]);
                    lifecycleObserver[0] = null;
                }
                callback.onError(new Throwable("⚠️ BLE device not found after scan timeout."));
                LogUtils.e(LOG_TAG, "⚠️ BLE device not found after scan timeout.");
            }
        }, 4, TimeUnit.SECONDS);

        // On ON_DESTROY before a match, the scan is stopped but no error goes to the callback.
        lifecycleObserver[0] = (lifecycleOwner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && !found.get()) {
                scanner.stopScan(callback1);
                LogUtils.w(LOG_TAG, "🛑 LifecycleOwner destroyed. Stopping BLE scan.");
            }
        };

        // Registered after startScan and the timeout are set up. The match, failure and timeout
        // paths each remove it when they act.
        owner.getLifecycle().addObserver(lifecycleObserver[0]);
    }
}
