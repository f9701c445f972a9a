/*
 * Drives short Bluetooth LE sessions with tracker devices and reports their outcome through
 * RxJava. Each public Rx method builds a BleManager for the device's MAC address and waits for the
 * owner's lifecycle observer to call connectMeteor. It then runs a fixed command sequence chosen
 * by the current LED status, disconnects, and emits the same TrackerDevice with updated fields.
 * multiDump fans dumpAndEraseRx out over a session's devices, three at a time at most; each dump
 * is written to a file, handed to an asynchronous upload and followed by an erase. Every method
 * mutates the passed TrackerDevice objects in place, and lifecycle destruction disposes pending
 * work.
 */
package com.peltania.logic.manager.mode;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.logic.bluetooth.device.BleManager;
import com.peltania.logic.manager.file.AppFileManager;
import com.peltania.logic.models.local.CoachOngoingSession;
import com.peltania.logic.models.local.TrackerDevice;
import com.peltania.logic.services.PraulogService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.stream.Collectors;

import no.nordicsemi.android.ble.data.Data;

/**
 * Apart from its constants this class holds no shared state. Each shown method keeps its own
 * disposables, flags and BleManager in local variables, so calls for different devices share no
 * mutable state within this class.
 */
public class CoachManager extends BaseManager {

    /**
     * Maximum number of devices multiDump dumps in parallel. It is passed as the maxConcurrency
     * argument of flatMap, so a fourth device only starts once one of the first three has finished
     * or failed.
     */
    public static final int SEMAPHORE_SIZE = 3;
    /**
     * Upper bound on a whole short session, covering the command sequence plus the disconnect, in
     * stateRx, switchOnRx, switchOffRx and emptyRx. When it expires the chain errors and falls
     * into onErrorReturn, which reports the device as NOT_CONNECTED.
     */
    private final int TIME_OUT_SECONDS  = 6;
    /**
     * Bound on the dumpRx stage in dumpAndEraseRx, applied in minutes rather than seconds. The
     * outer dump chain carries its own literal six-minute bound as well.
     */
    private final int TIME_OUT_MINUTES  = 6;

    public CoachManager() {
    }

    /**
     * Returns the instance held by Loader. The JVM creates it when Loader is first initialised,
     * which is the first call here, and class initialisation guarantees it is created once.
     */
    public static CoachManager getInstance() {
        return CoachManager.Loader.INSTANCE;
    }

    // ------------------------------------------------------------------------------------------------------
    // Ble State
    // ------------------------------------------------------------------------------------------------------
    public Single<TrackerDevice> stateRx(final Context context, final LifecycleOwner owner, final TrackerDevice trackerDevice) {
        // Reads the LED status and, when the LED is off, sets the date and refreshes metadata,
        // battery and memory size before disconnecting. The Single never fails: timeouts, failed
        // commands, connection errors and unexpected disconnects all succeed with the device
        // marked NOT_CONNECTED. The per-call flags below coordinate the three paths that can end
        // the session.
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        // Set in doFinally once the command chain has ended. onDestroy checks it so it does not
        // disconnect a session that has already closed itself.
        final AtomicBoolean isFinished = new AtomicBoolean(false);
        // Raised just before this code disconnects on purpose. The connection listener reads it to
        // tell a requested disconnect from a dropped link, so it neither logs "unpaired" nor emits
        // a second NOT_CONNECTED result.
        final AtomicBoolean disconnectWasCalled = new AtomicBoolean(false);
        // Holds the BleManager only while the session is live. Every ending path clears it, and
        // onCreate and onDestroy check it for null before touching the manager.
        final AtomicReference<BleManager> managerReference = new AtomicReference<>();
        final AtomicReference<TrackerDevice> deviceReference = new AtomicReference<>(trackerDevice);

        // Work starts only on subscription, and each subscription builds a fresh BleManager for
        // the same device object. Several paths below may call onSuccess, but the emitter delivers
        // only the first terminal event and ignores the rest.
        return Single.create(emitter -> {
            final TrackerDevice device = deviceReference.get();
            // onConnected and onError belong to the connection opened by connectMeteor, which the
            // lifecycle observer below calls.
            managerReference.set(new BleManager(context, owner, device.getMacAddress(), new BleManager.ConnectCallback() {
                @Override
                public void onConnected(BleManager manager) {
                    // Every command sequence starts from this LED status read, so the list chosen
                    // next depends on whether the device reports itself as on.
                    compositeDisposable.add(manager.ledStatusRx().flatMap(status -> {
                        device.setOn(status);
                        // A device that reports on gets an empty list, so only the disconnect
                        // follows. When off, the four commands run one after another with a 120 ms
                        // pause after each, so about 480 ms of pauses plus command time must fit
                        // inside the six-second timeout.
                        final List<Single<?>> list = status? Collections.emptyList() :
                                List.of(
                                        manager.dateSetRx(),
                                        manager.metaRx().doOnSuccess(metaData-> device.setMetaData(metaData.getValue())),
                                        manager.batteryRx().doOnSuccess(device::setBattery),
                                        manager.sizeRx().doOnSuccess(device::setMemory)
                                        );
                        // trackerDevice is the same object as device, because deviceReference was
                        // seeded with it. The emitted value is therefore the object the callbacks
                        // above mutated.
                        return getOpWithDelay(trackerDevice, list);
                    }).flatMap(d->manager.disconnectMeteorRx().doOnSubscribe(ds->disconnectWasCalled.set(true)).andThen(Single.just(d)))
                            .timeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> {
                                // Runs on success, error or disposal. Marking the session finished
                                // stops onDestroy from sending a redundant disconnect afterwards.
                                isFinished.set(true);
                                compositeDisposable.dispose();
                                managerReference.getAndSet(null);
                            })
                            .doOnSuccess(d -> d.setSessionState(TrackerDevice.SESSION.CONNECTED))
                            .onErrorReturn(error -> {
                                // The flag is set before disconnecting, so the connection listener
                                // does not treat the resulting DISCONNECTED event as an unexpected
                                // drop.
                                disconnectWasCalled.set(true);
                                manager.disconnectMeteor(null);
                                device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                                return device;
                            })
                            .subscribe(
                                    outDevice -> {
                                        emitter.onSuccess(outDevice);
                                    }));
                }
                @Override
                public void onError(Throwable throwable) {
                    // A connection failure still ends the call successfully; the caller sees
                    // NOT_CONNECTED on the device rather than an error.
                    compositeDisposable.dispose();
                    managerReference.getAndSet(null);
                    device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                    emitter.onSuccess(device);
                }
            }).registerConnectionListener(state -> {
                // Logs pairing events through PraulogService. A disconnect this code did not
                // request also ends the session as NOT_CONNECTED.
                if (state == BleManager.STATE.CONNECTED) {
                    PraulogService.INSTANCE.notifyPraulog(device, "paired", null);
                } else if (state == BleManager.STATE.DISCONNECTED && !disconnectWasCalled.get()) {
                    PraulogService.INSTANCE.notifyPraulog(device, "unpaired", null);
                    compositeDisposable.dispose();
                    managerReference.getAndSet(null);
                    device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                    emitter.onSuccess(device);
                }
            }));

            // Registration is posted to the main thread because Lifecycle.addObserver must be
            // called there. If the owner is already created or further along, the registry replays
            // onCreate to the new observer, and that replay is what starts the connection.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
                        BleManager manager = managerReference.get();
                        // Guards against a session that ended, and cleared the reference, before
                        // the observer was registered.
                        Optional.ofNullable(manager).ifPresent(BleManager::connectMeteor);
                    }

                    @Override
                    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
                        // Only a session that is still running gets disconnected; a finished one
                        // has already disconnected or cleared its manager.
                        if (!isFinished.get() && managerReference.get() != null) {
                            managerReference.get().disconnectMeteor(null);
                        }
                        compositeDisposable.dispose();
                        managerReference.getAndSet(null);
                        // Removing itself keeps the observer from outliving this single session.
                        lifecycleOwner.getLifecycle().removeObserver(this);
                    }
                });
            });
        });
    }

    // ------------------------------------------------------------------------------------------------------
    // Ble Switch On
    // ------------------------------------------------------------------------------------------------------
    public Single<TrackerDevice> switchOnRx(final Context context, final LifecycleOwner owner, final TrackerDevice trackerDevice) {
        // Follows the same connection flow as stateRx. When the LED reports off, it sets the date
        // and switches the LED on, and records isOn locally only after the device acknowledges; an
        // LED that is already on needs no commands. Errors and unexpected disconnects likewise end
        // in a successful result with NOT_CONNECTED.
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        final AtomicBoolean isFinished = new AtomicBoolean(false);
        final AtomicBoolean disconnectWasCalled = new AtomicBoolean(false);
        final AtomicReference<BleManager> managerReference = new AtomicReference<>();
        final AtomicReference<TrackerDevice> deviceReference = new AtomicReference<>(trackerDevice);

        return Single.create(emitter -> {
            final TrackerDevice device = deviceReference.get();
            managerReference.set(new BleManager(context, owner, device.getMacAddress(), new BleManager.ConnectCallback() {
                @Override
                public void onConnected(BleManager manager) {
                    compositeDisposable.add(manager.ledStatusRx().flatMap(status -> {
                        device.setOn(status);
                        // With status false the list holds two commands, so the sequence spends
                        // about 240 ms in pauses before the disconnect.
                        final List<Single<?>> list = status? Collections.emptyList() :
                                            List.of(
                                                manager.dateSetRx(),
                                                manager.ledOnOffRx(true).doOnSuccess(s-> device.setOn(true)));
                        return getOpWithDelay(trackerDevice, list);
                    }).flatMap(d->manager.disconnectMeteorRx().doOnSubscribe(ds->disconnectWasCalled.set(true)).andThen(Single.just(d)))
                            .timeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> {
                                isFinished.set(true);
                                compositeDisposable.dispose();
                                managerReference.getAndSet(null);
                            })
                            .doOnSuccess(d -> d.setSessionState(TrackerDevice.SESSION.CONNECTED))
                            .onErrorReturn(error -> {
                                // As in stateRx, the flag is set first so the listener ignores the
                                // disconnect triggered here.
                                disconnectWasCalled.set(true);
                                manager.disconnectMeteor(null);
                                device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                                return device;
                            })
                            .subscribe(
                                    outDevice -> {
                                        emitter.onSuccess(outDevice);
                                    }));
                }
                @Override
                public void onError(Throwable throwable) {
                    compositeDisposable.dispose();
                    managerReference.getAndSet(null);
                    device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                    emitter.onSuccess(device);
                }
            }).registerConnectionListener(state -> {
                if (state == BleManager.STATE.CONNECTED) {
                    PraulogService.INSTANCE.notifyPraulog(device, "paired", null);
                } else if (state == BleManager.STATE.DISCONNECTED && !disconnectWasCalled.get()) {
                    PraulogService.INSTANCE.notifyPraulog(device, "unpaired", null);
                    compositeDisposable.dispose();
                    managerReference.getAndSet(null);
                    device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                    emitter.onSuccess(device);
                }
            }));

            // Same main-thread registration as stateRx; the replayed onCreate starts the
            // connection.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
                        BleManager manager = managerReference.get();
                        Optional.ofNullable(manager).ifPresent(BleManager::connectMeteor);
                    }

                    @Override
                    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
                        if (!isFinished.get() && managerReference.get() != null) {
                            managerReference.get().disconnectMeteor(null);
                        }
                        compositeDisposable.dispose();
                        managerReference.getAndSet(null);
                        lifecycleOwner.getLifecycle().removeObserver(this);
                    }
                });
            });
        });
    }

    // ------------------------------------------------------------------------------------------------------
    // Ble Switch Off
    // ------------------------------------------------------------------------------------------------------
    public Single<TrackerDevice> switchOffRx(final Context context, final LifecycleOwner owner, final TrackerDevice trackerDevice) {
        // Always refreshes battery and memory size. When the LED reports on, it first switches the
        // LED off and records that once the device acknowledges. The result and error handling
        // match stateRx.
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        final AtomicBoolean isFinished = new AtomicBoolean(false);
        final AtomicBoolean disconnectWasCalled = new AtomicBoolean(false);
        final AtomicReference<BleManager> managerReference = new AtomicReference<>();
        final AtomicReference<TrackerDevice> deviceReference = new AtomicReference<>(trackerDevice);

        return Single.create(emitter -> {
            final TrackerDevice device = deviceReference.get();
            managerReference.set(new BleManager(context, owner, device.getMacAddress(), new BleManager.ConnectCallback() {
                @Override
                public void onConnected(BleManager manager) {
                    compositeDisposable.add(manager.ledStatusRx().flatMap(status -> {
                        device.setOn(status);
                        // Status true gives three commands (off, battery, size) and status false
                        // gives two, each followed by a 120 ms pause.
                        final List<Single<?>> list = status? List.of(
                                manager.ledOnOffRx(false).doOnSuccess(s-> device.setOn(false)),
                                manager.batteryRx().doOnSuccess(device::setBattery),
                                manager.sizeRx().doOnSuccess(device::setMemory)) :
                                            List.of(
                                                manager.batteryRx().doOnSuccess(device::setBattery),
                                                manager.sizeRx().doOnSuccess(device::setMemory));
                        return getOpWithDelay(trackerDevice, list);
                    }).flatMap(d->manager.disconnectMeteorRx().doOnSubscribe(ds->disconnectWasCalled.set(true)).andThen(Single.just(d)))
                            .timeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> {
                                isFinished.set(true);
                                compositeDisposable.dispose();
                                managerReference.getAndSet(null);
                            })
                            .doOnSuccess(d -> d.setSessionState(TrackerDevice.SESSION.CONNECTED))
                            .onErrorReturn(error -> {
                                // The flag is set before the explicit disconnect so the listener
                                // stays silent for it.
                                disconnectWasCalled.set(true);
                                manager.disconnectMeteor(null);
                                device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                                return device;
                            })
                            .subscribe(
                                    outDevice -> {
                                        emitter.onSuccess(outDevice);
                                    }));
                }
                @Override
                public void onError(Throwable throwable) {
                    compositeDisposable.dispose();
                    managerReference.getAndSet(null);
                    device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                    emitter.onSuccess(device);
                }
            }).registerConnectionListener(state -> {
                if (state == BleManager.STATE.CONNECTED) {
                    PraulogService.INSTANCE.notifyPraulog(device, "paired", null);
                } else if (state == BleManager.STATE.DISCONNECTED && !disconnectWasCalled.get()) {
                    PraulogService.INSTANCE.notifyPraulog(device, "unpaired", null);
                    compositeDisposable.dispose();
                    managerReference.getAndSet(null);
                    device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                    emitter.onSuccess(device);
                }
            }));

            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
                        BleManager manager = managerReference.get();
                        Optional.ofNullable(manager).ifPresent(BleManager::connectMeteor);
                    }

                    @Override
                    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
                        if (!isFinished.get() && managerReference.get() != null) {
                            managerReference.get().disconnectMeteor(null);
                        }
                        compositeDisposable.dispose();
                        managerReference.getAndSet(null);
                        lifecycleOwner.getLifecycle().removeObserver(this);
                    }
                });
            });
        });
    }

    // ------------------------------------------------------------------------------------------------------
    // Ble Empty memory
    // ------------------------------------------------------------------------------------------------------
    public Single<TrackerDevice> emptyRx(final Context context, final LifecycleOwner owner, final TrackerDevice trackerDevice) {
        // Erases the device memory and then refreshes battery and memory size, switching the LED
        // off first if it reports on. After a successful erase the local copy drops its data and
        // metadata and memory is set to 0. sizeRx then overwrites memory with the value the device
        // reports.
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        final AtomicBoolean isFinished = new AtomicBoolean(false);
        final AtomicBoolean disconnectWasCalled = new AtomicBoolean(false);
        final AtomicReference<BleManager> managerReference = new AtomicReference<>();
        final AtomicReference<TrackerDevice> deviceReference = new AtomicReference<>(trackerDevice);

        return Single.create(emitter -> {
            final TrackerDevice device = deviceReference.get();
            managerReference.set(new BleManager(context, owner, device.getMacAddress(), new BleManager.ConnectCallback() {
                @Override
                public void onConnected(BleManager manager) {
                    // Logged as soon as the link is up, before the erase command has been sent or
                    // acknowledged.
                    PraulogService.INSTANCE.notifyPraulog(device, "erasing", null);
                    compositeDisposable.add(manager.ledStatusRx().flatMap(status -> {
                        device.setOn(status);
                                    // When the LED is on, the off command runs before the erase,
                                    // so the device is switched off before its memory is cleared.
                                    final List<Single<?>> list = status? List.of(
                                                        manager.ledOnOffRx(false).doOnSuccess(s-> device.setOn(false)),
                                                        manager.eraseRx().doOnSuccess(d->{
                                                            device.setMemory(0);
                                                            device.setData(null);
                                                            device.setMetaData(null);}),
                                                        manager.batteryRx().doOnSuccess(device::setBattery),
                                                        manager.sizeRx().doOnSuccess(device::setMemory)) :
                                                List.of(
                                                        manager.eraseRx().doOnSuccess(d->{
                                                            device.setMemory(0);
                                                            device.setData(null);
                                                            device.setMetaData(null);}),
                                                        manager.batteryRx().doOnSuccess(device::setBattery),
                                                        manager.sizeRx().doOnSuccess(device::setMemory));
                                    return getOpWithDelay(trackerDevice, list);
                    }).flatMap(d->manager.disconnectMeteorRx().doOnSubscribe(ds->disconnectWasCalled.set(true)).andThen(Single.just(device)))
                            .timeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> {
                                isFinished.set(true);
                                compositeDisposable.dispose();
                                managerReference.getAndSet(null);
                            })
                            .doOnSuccess(d -> d.setSessionState(TrackerDevice.SESSION.CONNECTED))
                            .onErrorReturn(error -> {
                                // As in the other short sessions, a failure disconnects explicitly
                                // and still yields a NOT_CONNECTED success.
                                disconnectWasCalled.set(true);
                                manager.disconnectMeteor(null);
                                device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                                return device;
                            })
                            .subscribe(
                                    outDevice -> {
                                        emitter.onSuccess(outDevice);
                                    }));
                }
                @Override
                public void onError(Throwable throwable) {
                    compositeDisposable.dispose();
                    managerReference.getAndSet(null);
                    device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                    emitter.onSuccess(device);
                }
            }).registerConnectionListener(state -> {
                if (state == BleManager.STATE.CONNECTED) {
                    PraulogService.INSTANCE.notifyPraulog(device, "paired", null);
                } else if (state == BleManager.STATE.DISCONNECTED && !disconnectWasCalled.get()) {
                    PraulogService.INSTANCE.notifyPraulog(device, "unpaired", null);
                    compositeDisposable.dispose();
                    managerReference.getAndSet(null);
                    device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                    emitter.onSuccess(device);
                }
            }));

            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
                        BleManager manager = managerReference.get();
                        Optional.ofNullable(manager).ifPresent(BleManager::connectMeteor);
                    }

                    @Override
                    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
                        if (!isFinished.get() && managerReference.get() != null) {
                            managerReference.get().disconnectMeteor(null);
                        }
                        compositeDisposable.dispose();
                        managerReference.getAndSet(null);
                        lifecycleOwner.getLifecycle().removeObserver(this);
                    }
                });
            });
        });
    }

    // ------------------------------------------------------------------------------------------------------
    // Ble Multi dump
    // ------------------------------------------------------------------------------------------------------
    public void multiDump(final Context context, final LifecycleOwner owner, final CoachOngoingSession session, final MultiDumpCallback callback) {

        // Dumps every device of the session, at most SEMAPHORE_SIZE at a time, and reports
        // progress through callback on the main thread. A failing device is reset to its
        // not-started state and dropped from the stream, so one failure does not stop the others.
        // onDoneAll then receives the session with its device map rebuilt in the original order.
        // The method returns at once, and destruction of the owner disposes the remaining work.
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        // Copied up front so that both the iteration and the final key order stay fixed even if
        // session.setDevices is called meanwhile.
        final LinkedHashMap<String, TrackerDevice> map = new LinkedHashMap<>(session.getDevices());

        // Devices are subscribed in map order, but flatMap delivers their results in completion
        // order. The map step below restores the original order.
        compositeDisposable.add(Observable.fromIterable(map.values())
                    .flatMap(device ->
                            dumpAndEraseRx(context, owner, device, new BaseManager.DumpCallback() {
                                @Override public void onStart(TrackerDevice result) {
                                    // dumpAndEraseRx calls its callback from more than one thread,
                                    // so each call is reposted here to keep the caller's callbacks
                                    // on the main thread.
                                    AndroidSchedulers.mainThread().scheduleDirect(()-> callback.onStart(result));
                                }
                                @Override public void onPublish(TrackerDevice result) {
                                    AndroidSchedulers.mainThread().scheduleDirect(()-> callback.onPublish(result));
                                }
                                @Override public void onDone(TrackerDevice result) {
                                    AndroidSchedulers.mainThread().scheduleDirect(()-> callback.onDone(result));
                                }
                            }).toObservable()
                        .onErrorResumeNext(err->{
                            // Handles a single device's failure. The device is reset so it is not
                            // marked DONE, which makes a later multiDump try it again, and the
                            // empty result lets the other devices carry on.
                            device.setData(null);
                            device.setMetaData(null);
                            device.setDumpedDataSize(0);
                            device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                            device.setDumpState(TrackerDevice.DUMP.NOT_STARTED);
                            device.setUploadState(TrackerDevice.UPLOAD.NOT_UPLOADED);
                            return Observable.empty();
                        }),
                        SEMAPHORE_SIZE)
                .toList()
                .map(devices->{
                    // Indexes the successful devices by MAC, keeping the first if two share a MAC.
                    // Example: devices A, B and C where B fails yield [C', A'] in finish order.
                    // The loop below then gives A→A', B→B (the original, already reset) and C→C'.
                    final Map<String, TrackerDevice> m = devices.stream().collect(Collectors.toMap(TrackerDevice::getMacAddress, Function.identity(), (r, n) -> r));
                    final LinkedHashMap<String, TrackerDevice> outMap = new LinkedHashMap<>();
                    for(String mac : map.keySet()) {
                        // getOrDefault falls back to the entry from the copied map. Devices
                        // missing from the results, either failed ones or keys that don't match a
                        // MAC, therefore keep their place.
                        outMap.put(mac, m.getOrDefault(mac, map.get(mac)));
                    }
                    // The session object itself is mutated and returned, so any existing reference
                    // to it sees the rebuilt map.
                    session.setDevices(outMap);
                    return session;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Releases the fan-out's subscription after either final callback path;
                    // disposing a composite more than once has no further effect.
                    compositeDisposable.dispose();
                })
                .subscribe(
                        s -> callback.onDoneAll(s),
                        error -> callback.onDoneAll(session))
        );

        // Disposing on destruction cancels the fan-out. There is no onCreate here, because each
        // dumpAndEraseRx call registers its own observer that starts its connection.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
                    // After disposal neither onDoneAll path runs.
                    compositeDisposable.dispose();
                    lifecycleOwner.getLifecycle().removeObserver(this);
                }
            });
        });
    }

    /**
     * Connects to one device, runs getDumpOperations and dumps its memory. It then writes the dump
     * to a file, starts an upload, fires an erase and disconnects, emitting the device marked DONE
     * and UPLOADED. Unlike the short sessions, failures end in onError after the device is reset
     * to NOT_STARTED and NOT_UPLOADED. callback.onDone is called on both paths.
     */
    private Single<TrackerDevice> dumpAndEraseRx(
            final Context context,
            final LifecycleOwner owner,
            final TrackerDevice trackerDevice,
            final BaseManager.DumpCallback callback) {

        // A device that is already dumped is returned unchanged without connecting, so repeating
        // multiDump only touches devices that have not finished.
        if(trackerDevice.getDumpState() == TrackerDevice.DUMP.DONE) {
            return Single.just(trackerDevice);
        }

        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        final AtomicBoolean isFinished = new AtomicBoolean(false);
        final AtomicBoolean disconnectWasCalled = new AtomicBoolean(false);
        final AtomicReference<BleManager> managerReference = new AtomicReference<>();
        final AtomicReference<TrackerDevice> deviceReference = new AtomicReference<>(trackerDevice);
        final AtomicBoolean dumpIsDone = new AtomicBoolean(false);

        return Single.create(emitter -> {
            final TrackerDevice device = deviceReference.get();
            // Marking the device STARTED and calling onStart before any connection lets the caller
            // show progress while the link is still being set up.
            device.setSessionState(TrackerDevice.SESSION.CONNECTED);
            device.setDumpState(TrackerDevice.DUMP.STARTED);
            device.setData(null);
            device.setDumpedDataSize(0);
            callback.onStart(device);
            managerReference.set(new BleManager(context, owner, device.getMacAddress(), new BleManager.ConnectCallback() {
                @Override
                public void onConnected(BleManager manager) {
                    // Partial dump chunks go into this subject and are throttled to about one
                    // update per 100 ms on the main thread. A fast stream of chunks therefore does
                    // not flood onPublish.
                    final PublishSubject<Data> publishSubject = PublishSubject.create();
                    final Disposable disposableFlowable = publishSubject
                            .throttleLatest(100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(data->{
                                device.setSessionState(TrackerDevice.SESSION.CONNECTED);
                                device.setDumpState(TrackerDevice.DUMP.ONGOING);
                                // While the dump runs, only the size of the latest Data received
                                // is exposed. The bytes themselves are stored on the device only
                                // once the dump completes.
                                device.setDumpedDataSize(data.size());
                                callback.onPublish(device);
                            });
                    compositeDisposable.add(disposableFlowable);

                    compositeDisposable.add(
                            manager.ledStatusRx().flatMap(status -> {
                                device.setOn(status);
                                // The getDumpOperations commands run strictly in order with their
                                // values discarded, and dumpRx starts only after all of them
                                // complete. The six-minute bound here covers that part alone.
                                return Completable.concat(getDumpOperations(manager, device, status).stream().map(Single::ignoreElement).collect(Collectors.toList())).andThen(manager.dumpRx(new BleManager.DumpCallback() {
                                    @Override
                                    public void onStart() {
                                        // dumpRx can signal a start, so local state and progress
                                        // are cleared again and the caller sees the dump begin
                                        // from zero.
                                        dumpIsDone.set(false);
                                        device.setSessionState(TrackerDevice.SESSION.CONNECTED);
                                        device.setDumpState(TrackerDevice.DUMP.STARTED);
                                        device.setData(null);
                                        device.setDumpedDataSize(0);
                                        callback.onStart(device);
                                    }
                                    @Override public void onPublish(Data data) {
                                        dumpIsDone.set(false);
                                        publishSubject.onNext(data);
                                    }
                                })).timeout(TIME_OUT_MINUTES, TimeUnit.MINUTES);
                            })
                            .map(data -> {
                                // The complete dump is stored on the device before the file step,
                                // which receives the device rather than the raw Data.
                                dumpIsDone.set(true);
                                publishSubject.onNext(data);
                                device.setData(data.getValue());
                                device.setDumpedDataSize(data.size());
                                device.setDumpState(TrackerDevice.DUMP.DONE);
                                device.setSessionState(TrackerDevice.SESSION.CONNECTED);
                                return device;
                            })
                            .flatMap(d -> {
                                // Progress reporting stops here, before the file write. Throttled
                                // chunk updates no longer reach the device afterwards, so none can
                                // set it back to ONGOING after DONE.
                                disposableFlowable.dispose();
                                publishSubject.onComplete();
                                return Single.just(d);
                            })
                            .flatMap(d -> Single.just(d).flatMap(dt->AppFileManager.getInstance().writeDataToFile(dt)).map(file->{
                                // uploadAsync is not awaited: the data is cleared and UPLOADED is
                                // set right after the call, without waiting on any upload result.
                                AppFileManager.getInstance().uploadAsync(d, file);
                                d.setData(null);
                                d.setMetaData(null);
                                d.setDumpedDataSize(0);
                                d.setUploadState(TrackerDevice.UPLOAD.UPLOADED);
                                return d;
                            }))
                            .flatMap(d -> {
                                // The erase is fire-and-forget with its errors discarded. The
                                // chain waits a fixed 120 ms before disconnecting, so a failed
                                // erase still ends in a successful result.
                                PraulogService.INSTANCE.notifyPraulog(device, "erasing", null);
                                manager.eraseRx().ignoreElement().subscribe(() -> {}, error -> {}); // Asynch
                                return Single.timer(120L, TimeUnit.MILLISECONDS).flatMap(i-> Single.just(d));
                            })
                            .flatMap(d->manager.disconnectMeteorRx().doOnSubscribe(ds->disconnectWasCalled.set(true)).andThen(Single.just(d)))
                            .timeout(6, TimeUnit.MINUTES)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> {
                                // Closes progress reporting and releases the manager on every
                                // ending path. isFinished keeps onDestroy from disconnecting
                                // again.
                                isFinished.set(true);
                                disposableFlowable.dispose();
                                publishSubject.onComplete();
                                compositeDisposable.dispose();
                                managerReference.getAndSet(null);
                            })
                            .subscribe(
                                    outDevice -> {
                                        // Clears the in-memory dump and sets the final states once
                                        // more before notifying, so the object passed to onDone
                                        // and the emitted value agree.
                                        outDevice.setData(null);
                                        outDevice.setMetaData(null);
                                        outDevice.setDumpedDataSize(0);
                                        outDevice.setSessionState(TrackerDevice.SESSION.CONNECTED);
                                        outDevice.setDumpState(TrackerDevice.DUMP.DONE);
                                        outDevice.setUploadState(TrackerDevice.UPLOAD.UPLOADED);
                                        callback.onDone(outDevice);
                                        emitter.onSuccess(outDevice);
                                    },
                                    error -> {
                                        // On failure the device is disconnected explicitly, with
                                        // the flag set first so the listener does not report it a
                                        // second time.
                                        disconnectWasCalled.set(true);
                                        manager.disconnectMeteor(null);
                                        device.setData(null);
                                        device.setMetaData(null);
                                        device.setDumpedDataSize(0);
                                        device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                                        device.setDumpState(TrackerDevice.DUMP.NOT_STARTED);
                                        device.setUploadState(TrackerDevice.UPLOAD.NOT_UPLOADED);
                                        callback.onDone(device);
                                        // Unlike the short sessions, the error is propagated;
                                        // multiDump's onErrorResumeNext turns it into an empty
                                        // result.
                                        emitter.onError(error);
                                    }));
                }
                @Override
                public void onError(Throwable throwable) {
                    compositeDisposable.dispose();
                    managerReference.getAndSet(null);
                    device.setData(null);
                    device.setMetaData(null);
                    device.setDumpedDataSize(0);
                    device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                    device.setDumpState(TrackerDevice.DUMP.NOT_STARTED);
                    device.setUploadState(TrackerDevice.UPLOAD.NOT_UPLOADED);
                    callback.onDone(device);
                    // A failed connection is also an error here, after the same reset and onDone
                    // call, rather than a NOT_CONNECTED success.
                    emitter.onError(throwable);
                }
            }).registerConnectionListener(state -> {
                if (state == BleManager.STATE.CONNECTED) {
                    PraulogService.INSTANCE.notifyPraulog(device, "paired", null);
                } else if (state == BleManager.STATE.DISCONNECTED && !disconnectWasCalled.get()) {
                    PraulogService.INSTANCE.notifyPraulog(device, "unpaired", null);
                    compositeDisposable.dispose();
                    managerReference.getAndSet(null);
                    device.setData(null);
                    device.setMetaData(null);
                    device.setDumpedDataSize(0);
                    device.setSessionState(TrackerDevice.SESSION.NOT_CONNECTED);
                    device.setDumpState(TrackerDevice.DUMP.NOT_STARTED);
                    device.setUploadState(TrackerDevice.UPLOAD.NOT_UPLOADED);
                    callback.onDone(device);
                    // An unrequested disconnect fails the dump with its own exception after the
                    // same reset.
                    emitter.onError(new Exception("Device disconnected."));
                }
            }));

            // Same lifecycle wiring as the short sessions: the replayed onCreate starts the
            // connection, and onDestroy stops an unfinished one.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                    @Override
                    public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
                        BleManager manager = managerReference.get();
                        Optional.ofNullable(manager).ifPresent(BleManager::connectMeteor);
                    }

                    @Override
                    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
                        if (!isFinished.get() && managerReference.get() != null) {
                            managerReference.get().disconnectMeteor(null);
                        }
                        compositeDisposable.dispose();
                        managerReference.getAndSet(null);
                        lifecycleOwner.getLifecycle().removeObserver(this);
                    }
                });
            });
        });
    }

    /**
     * Runs the given commands strictly one after another, discards their values, waits 120 ms
     * after each, then emits device. An empty list emits device at once, and a failing command
     * skips the rest and errors the result. Example: three commands take their own time plus 360
     * ms of pauses.
     */
    public Single<TrackerDevice> getOpWithDelay(TrackerDevice device, List<Single<?>> list) {
        return Observable.fromIterable(list).concatMapCompletable(s->s.ignoreElement().andThen(Completable.timer(120L, TimeUnit.MILLISECONDS))).andThen(Single.just(device));
    }

    /**
     * Progress hooks for multiDump, all delivered on the main thread; every method has an empty
     * default, so callers override only what they need. onDone fires for each device on success
     * and on failure, and onDoneAll fires at most once per run.
     */
    public interface MultiDumpCallback {
        default void onStart(TrackerDevice device) {}
        default void onPublish(TrackerDevice device) {}
        default void onDone(TrackerDevice device) {}
        default void onDoneAll(CoachOngoingSession session) {}
    }

    /**
     * Holder class for the lazily created shared instance.
     */
    private static class Loader {
        /**
         * Initialised on first use of Loader, which happens through getInstance.
         */
        static volatile CoachManager INSTANCE = new CoachManager();
    }


}
