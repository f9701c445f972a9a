/*
 * Runs one-shot Bluetooth LE jobs against a single tracker: reading its state, switching its LEDs
 * on, or switching them off. Each public method builds a BleManager for the tracker's MAC address
 * and connects once the given lifecycle reaches CREATED. It then reads the LED status and runs a
 * short chain of reads or writes that update the TrackerDevice in place. Finally it disconnects
 * and reports that same TrackerDevice, or the error, to OnDoneCallback. Per-call state lives in
 * local atomics shared by the connect callback, the connection listener and the lifecycle
 * observer, so separate calls share nothing but the pause field.
 */
package com.peltania.logic.manager.mode;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.logic.bluetooth.device.BleManager;
import com.peltania.logic.models.local.TrackerDevice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

/**
 * Holds no per-job state besides the pause value, so one shared instance can serve every call;
 * each job's connection state is created inside the method that runs it.
 */
public class SoloManager extends BaseManager {

    /**
     * Delay in milliseconds applied through delaySubscription before each step of the state() and
     * switchOff() chains; switchOn() does not use it.
     */
    private int PAUSE_BEWEEN_OPERATIONS = 100;

    /**
     * The first call triggers Loader's class initialization, which the JVM runs once, so the
     * instance is created lazily and only once.
     */
    public static SoloManager getInstance() {
        return SoloManager.Loader.INSTANCE;
    }

    private static class Loader {
        static volatile SoloManager INSTANCE = new SoloManager();
    }

    /**
     * onDone gets the updated TrackerDevice after the tracker was asked to disconnect; onFailed
     * gets a connect error, a step error or an unexpected disconnect.
     */
    public interface OnDoneCallback {
        void onDone(TrackerDevice trackerDevice);
        void onFailed(Throwable e);
    }

    /**
     * Only when the LEDs are off does it read metadata, memory size and battery into
     * trackerDevice; when they are on, only the on flag is updated before disconnecting.
     */
    public void state(final Context context, final LifecycleOwner lifecycleOwner, TrackerDevice trackerDevice, final OnDoneCallback callback) {

        // Holds the job's only subscription; every end path disposes it, which stops a chain still
        // running.
        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        // Read once, for the MAC address; the chain itself updates and emits the trackerDevice
        // parameter directly.
        AtomicReference<TrackerDevice> trackerDeviceRef = new AtomicReference<>(trackerDevice);
        // Null until the manager is built below, and cleared by every end path, so the lifecycle
        // observer never connects or disconnects a manager whose job has ended.
        AtomicReference<BleManager> managerRef = new AtomicReference<>();
        // Set once the chain terminates or is disposed; onDestroy reads it to decide whether the
        // tracker still needs a disconnect.
        AtomicBoolean isFinished = new AtomicBoolean(false);
        // Set before each disconnect this code requests, so the connection listener can tell a
        // requested disconnect from a dropped link and report only the latter.
        AtomicBoolean disconnectMeteorCalled = new AtomicBoolean(false);

        BleManager.ConnectCallback connectCallback = new BleManager.ConnectCallback() {
            @Override
            public void onConnected(BleManager bleDevice) {

                // Every branch ends in a Single of the same trackerDevice, so the later stages
                // always see one value. The chain subscribes on the io scheduler and delivers
                // results on the main thread, so OnDoneCallback runs there.
                compositeDisposable.add(bleDevice.ledStatusRx()
                        .flatMap(isOn -> {
                            // Recorded before branching so the reported device reflects the status
                            // read even when no further step runs.
                            trackerDevice.setOn(isOn);

                            List<Single<?>> observables;
                            if(isOn) {
                                //leds ON, we add nothing
                                observables = Collections.emptyList();
                            } else {
                                //leds Off, read the meta data, the Memory and the Battery
                                observables = new ArrayList<>();
                                // Each read stores its result on trackerDevice as it succeeds, so
                                // if a later read fails the device keeps the values already read.
                                observables.add(bleDevice.metaRx()
                                        .doOnSuccess(metaData -> trackerDevice.setMetaData(metaData.getValue())));
                                observables.add(bleDevice.sizeRx()
                                        .doOnSuccess(ram -> trackerDevice.setMemory(ram)));
                                observables.add(bleDevice.batteryRx().doOnSuccess(percent -> trackerDevice.setBattery(percent)));
                            }
                            // concatMap subscribes to one read at a time, each after the 100 ms
                            // delay, so reads never overlap; for three reads that is 300 ms of
                            // pauses. With the LEDs on the list is empty, the stream completes at
                            // once and trackerDevice is emitted with no pause.
                            return Observable.fromIterable(observables).concatMap((singleObservable) -> singleObservable.delaySubscription(PAUSE_BEWEEN_OPERATIONS, TimeUnit.MILLISECONDS).toObservable())
                                    .ignoreElements()
                                    .andThen(Single.just(trackerDevice));
                        })
                        .doOnError(throwable -> {
                            // The flag is set before disconnecting so the listener does not report
                            // this disconnect as a second failure; the error itself still reaches
                            // onFailed.
                            disconnectMeteorCalled.set(true);
                            bleDevice.disconnectMeteor(null);
                        })
                        .flatMap(device -> {

                            // Setting the flag on subscribe covers the DISCONNECTED state this
                            // request causes, so a successful job is not reported as failed.
                            Completable disconnectMeteor = bleDevice.disconnectMeteorRx()
                                    .doOnSubscribe(disposable -> disconnectMeteorCalled.set(true));

                            return disconnectMeteor
                                    .andThen(Single.just(trackerDevice));
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            // Runs after the subscriber's onDone or onFailed returns, or on
                            // disposal; marking the job finished keeps onDestroy from issuing
                            // another disconnect.
                            isFinished.set(true);
                            compositeDisposable.dispose();
                            managerRef.getAndSet(null);
                        })
                        .subscribe(r -> callback.onDone(r),throwable -> callback.onFailed(throwable))
                );
            }

            @Override
            public void onError(Throwable throwable) {
                // The chain never started, so only the subscription and manager reference are
                // released before reporting.
                compositeDisposable.dispose();
                managerRef.getAndSet(null);
                callback.onFailed(throwable);
            }
        };

        // connectMeteor is called only from the lifecycle observer below, not here.
        BleManager manager = new BleManager(context, lifecycleOwner, trackerDeviceRef.get().getMacAddress(), connectCallback);
        manager.registerConnectionListener(state -> {
            // A DISCONNECTED state that no code here asked for ends the job with a failure.
            if (state == BleManager.STATE.DISCONNECTED && !disconnectMeteorCalled.get()) {
                compositeDisposable.dispose();
                managerRef.getAndSet(null);
                callback.onFailed(new Exception("Tracker disconnected."));
            }
        });
        managerRef.set(manager);
        // The observer is added on the main thread, as androidx Lifecycle requires; an owner
        // already past CREATED still delivers onCreate to a new observer, so the connection starts
        // either way.
        AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                // Skips connecting when the job already ended and cleared the reference before
                // onCreate arrived.
                Optional.ofNullable(managerRef.get()).ifPresent(BleManager::connectMeteor);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                //User leave the activity abnormaly
                if ( !isFinished.get() && managerRef.get() != null) {
                    // Reached only when the job is still running at destroy time; disposing the
                    // subscription below does not run the chain's own disconnect step.
                    managerRef.get().disconnectMeteor(null);
                }
                compositeDisposable.dispose();
                managerRef.getAndSet(null);
                // Detaches the observer so the owner no longer holds it and its captured job
                // state.
                owner.getLifecycle().removeObserver(this);
            }
        }));
    }

    /**
     * Same connect, step and disconnect flow as state(), but the only step turns the LEDs on, and
     * only when they were off.
     */
    public void switchOn(final Context context, final LifecycleOwner lifecycleOwner, final TrackerDevice trackerDevice, final OnDoneCallback callback) {

        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        AtomicReference<TrackerDevice> trackerDeviceRef = new AtomicReference<>(trackerDevice);
        AtomicReference<BleManager> managerRef = new AtomicReference<>();
        AtomicBoolean isFinished = new AtomicBoolean(false);
        AtomicBoolean disconnectMeteorCalled = new AtomicBoolean(false);

        BleManager.ConnectCallback connectCallback = new BleManager.ConnectCallback() {
            @Override
            public void onConnected(BleManager bleDevice) {

                compositeDisposable.add(bleDevice.ledStatusRx()
                        .flatMap(isOn -> {
                            trackerDevice.setOn(isOn);

                            List<Single<?>> observables;
                            if(isOn){
                                //leds are already On, nothing to do
                                observables = Collections.emptyList();
                            } else {
                                observables = new ArrayList<>();
                                // The on flag is set only after the write succeeds; if it fails
                                // the flag keeps the status read above.
                                observables.add(bleDevice.ledOnOffRx(true)
                                        .doOnSuccess(bool -> trackerDevice.setOn(true)));
                            }
                            // Completable.concat runs the steps in order without the pause the
                            // other jobs use; an empty list completes immediately, so LEDs already
                            // on are reported with no write.
                            return Completable.concat(observables.stream().map(singleObservable -> singleObservable.ignoreElement()).collect(Collectors.toList()))
                                            .andThen(Single.just(trackerDevice));
                        })
                        .doOnError(throwable -> {
                            // As in state(), the flag is set first so the listener ignores the
                            // disconnect that follows.
                            disconnectMeteorCalled.set(true);
                            bleDevice.disconnectMeteor(null);
                        })
                        .flatMap(device -> {

                            Completable disconnectMeteor = bleDevice.disconnectMeteorRx()
                                    .doOnSubscribe(disposable -> disconnectMeteorCalled.set(true));

                            return disconnectMeteor
                                    .andThen(Single.just(trackerDevice));
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            // Marks the job finished so onDestroy does not disconnect a tracker
                            // this chain already released.
                            isFinished.set(true);
                            compositeDisposable.dispose();
                            managerRef.getAndSet(null);
                        })
                        .subscribe(r -> callback.onDone(r),throwable -> callback.onFailed(throwable))
                );
            }

            @Override
            public void onError(Throwable throwable) {
                compositeDisposable.dispose();
                managerRef.getAndSet(null);
                callback.onFailed(throwable);
            }
        };

        BleManager manager = new BleManager(context, lifecycleOwner, trackerDeviceRef.get().getMacAddress(), connectCallback);
        manager.registerConnectionListener(state -> {
            // These flags belong to this call only, so a drop during another job's connection does
            // not end this one.
            if (state == BleManager.STATE.DISCONNECTED && !disconnectMeteorCalled.get()) {
                compositeDisposable.dispose();
                managerRef.getAndSet(null);
                callback.onFailed(new Exception("Tracker disconnected."));
            }
        });
        managerRef.set(manager);
        AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                Optional.ofNullable(managerRef.get()).ifPresent(BleManager::connectMeteor);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                //User leave the activity abnormaly
                if ( !isFinished.get() && managerRef.get() != null) {
                    // Only when destroyed before the chain terminated.
                    managerRef.get().disconnectMeteor(null);
                }
                compositeDisposable.dispose();
                managerRef.getAndSet(null);
                owner.getLifecycle().removeObserver(this);
            }
        }));
    }


    /**
     * Always reads memory size and battery; when the LEDs were on it first turns them off, so the
     * readings are taken after the switch.
     */
    public void switchOff(final Context context, final LifecycleOwner lifecycleOwner, final TrackerDevice trackerDevice, final OnDoneCallback callback) {

        final CompositeDisposable compositeDisposable = new CompositeDisposable();
        AtomicReference<TrackerDevice> trackerDeviceRef = new AtomicReference<TrackerDevice>(trackerDevice);
        AtomicReference<BleManager> managerRef = new AtomicReference<>();
        AtomicBoolean isFinished = new AtomicBoolean(false);
        AtomicBoolean disconnectMeteorCalled = new AtomicBoolean(false);

        BleManager.ConnectCallback connectCallback = new BleManager.ConnectCallback() {
            @Override
            public void onConnected(BleManager bleDevice) {

                compositeDisposable.add(bleDevice.ledStatusRx()
                        .flatMap(isOn -> {
                            trackerDevice.setOn(isOn);
                            List<Single<?>> observables;

                            if(isOn){
                                //switch the leds off, then read memory and battery
                                observables = new ArrayList<>();
                                // Switching off comes first so the size and battery reads follow
                                // it; with the 100 ms delay, this branch adds 300 ms of pauses and
                                // the other branch 200 ms.
                                observables.add(bleDevice.ledOnOffRx(false)
                                        .doOnSuccess(bool -> trackerDevice.setOn(false)));
                                observables.add(bleDevice.sizeRx().doOnSuccess(ram -> trackerDevice.setMemory(ram)));
                                observables.add(bleDevice.batteryRx().doOnSuccess(percent -> trackerDevice.setBattery(percent)));
                            } else {
                                //Leds already off, only read memory and battery
                                observables = new ArrayList<>();
                                observables.add(bleDevice.sizeRx().doOnSuccess(ram -> trackerDevice.setMemory(ram)));
                                observables.add(bleDevice.batteryRx().doOnSuccess(percent -> trackerDevice.setBattery(percent)));
                            }
                            // Unlike state(), the list is never empty here, so at least two
                            // delayed reads always run before the disconnect.
                            return Observable.fromIterable(observables).concatMap((singleObservable) -> singleObservable.delaySubscription(PAUSE_BEWEEN_OPERATIONS, TimeUnit.MILLISECONDS).toObservable())
                                    .ignoreElements()
                                    .andThen(Single.just(trackerDevice));
                        })
                        .doOnError(throwable -> {
                            // Flag first, so the DISCONNECTED state caused by this cleanup is not
                            // reported again by the listener.
                            disconnectMeteorCalled.set(true);
                            bleDevice.disconnectMeteor(null);
                        })
                        .flatMap(device -> {

                            // The flag is set when the disconnect request is subscribed, before
                            // the link drops.
                            Completable disconnectMeteor = bleDevice.disconnectMeteorRx()
                                    .doOnSubscribe(disposable -> disconnectMeteorCalled.set(true));

                            return disconnectMeteor
                                    .andThen(Single.just(trackerDevice));
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            // Runs once per job, after the callback has been invoked or the
                            // subscription disposed.
                            isFinished.set(true);
                            compositeDisposable.dispose();
                            managerRef.getAndSet(null);
                        })
                        .subscribe(r -> callback.onDone(r),throwable -> callback.onFailed(throwable))
                );
            }

            @Override
            public void onError(Throwable throwable) {
                compositeDisposable.dispose();
                managerRef.getAndSet(null);
                callback.onFailed(throwable);
            }
        };

        BleManager manager = new BleManager(context, lifecycleOwner, trackerDeviceRef.get().getMacAddress(), connectCallback);
        manager.registerConnectionListener(state -> {
            // Only an unrequested disconnect fails the job; a requested one leaves reporting to
            // the chain.
            if (state == BleManager.STATE.DISCONNECTED && !disconnectMeteorCalled.get()) {
                compositeDisposable.dispose();
                managerRef.getAndSet(null);
                callback.onFailed(new Exception("Tracker disconnected."));
            }
        });
        managerRef.set(manager);
        AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                // Connects only if no end path has cleared the reference yet.
                Optional.ofNullable(managerRef.get()).ifPresent(BleManager::connectMeteor);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                //User leave the activity abnormaly
                if ( !isFinished.get() && managerRef.get() != null) {
                    // Disconnects a tracker whose job was still running when the owner was
                    // destroyed.
                    managerRef.get().disconnectMeteor(null);
                }
                compositeDisposable.dispose();
                managerRef.getAndSet(null);
                // Detaches so the destroyed owner no longer references this job's state.
                owner.getLifecycle().removeObserver(this);
            }
        }));
    }




}
