/*
 * Shows one BLE tracker passed in through the launching intent, connects to it while the screen
 * lives, and lets the user rename it or switch its LED on or off. A connection listener mirrors
 * each state into the tracker and pulses the on/off button while connecting. Once connected, a
 * chain of BLE reads and writes fills the tracker object, and then battery, memory, info text and
 * the button are redrawn from it. Turning on opens a lock session on the server and replaces this
 * screen with a lock screen. Rx callbacks go through executeSafely, which drops results once the
 * screen is finishing or exiting.
 */
package com.peltania.gui.screen.device;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.peltania.R;
import com.peltania.databinding.GeneralDialogLoadBinding;
import com.peltania.databinding.TrackerRenameContentBinding;
import com.peltania.databinding.TrackerScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screen.MainScreen;
import com.peltania.gui.screen.device.interview.CreateInterviewScreen;
import com.peltania.gui.screen.device.lock.TrackerLockScreen;
import com.peltania.logic.bluetooth.device.BleManager;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.TrackerLock;
import com.peltania.logic.models.TrackerName;
import com.peltania.logic.models.local.TrackerDevice;
import com.peltania.logic.models.post.TrackerNamePost;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.TrackerLockCreateObs;
import com.peltania.logic.server.obs.UpdateTrackerObs;
import com.peltania.logic.services.PraulogService;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.bus.AppBusProvider;
import com.peltania.utils.handler.AppHandler;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Uses the plain BaseViewModel. All state lives in the fields below and in AtomicReferences
 * captured by the callbacks.
 */
public class TrackerScreen extends BaseScreen<TrackerScreenBinding, BaseViewModel> {

    private final int BUTTON_SYNC_COLOR = ColorUtils.getColor(R.color.general_accent_1_color);
    /**
     * Grey tint used when the LED is off and no connection is in progress, and also whenever the
     * tracker reference is null.
     */
    private final int BUTTON_OFF_COLOR = Color.parseColor("#656973");
    private final int BUTTON_ON_COLOR = ColorUtils.getColor(R.color.general_success_color);
    /**
     * Collects every subscription made through executeSafely. It is disposed once in onDestroy, so
     * late BLE results are no longer delivered.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set from the intent extras in onBundle and read by onScreenReady. The connection code and
     * the rename dialog share this same instance.
     */
    private TrackerDevice trackerDevice;
    /**
     * Set true before the screen navigates away or is destroyed, and volatile because Rx callbacks
     * read it. While it is true, addReconnectWarning shows nothing and executeSafely swallows both
     * results and errors.
     */
    private volatile boolean isExiting = false;

    /**
     * Launches this screen from the context returned by BaseScreen.getIntentContext(), passing the
     * tracker under the key that onBundle reads back. A null tracker starts nothing.
     */
    public static void openScreen(@NonNull TrackerDevice tracker) {
        if (tracker == null)
            return;
        Intent intentTrackerScreen = new Intent(BaseScreen.getIntentContext(), TrackerScreen.class);
        BaseScreen.getIntentContext().startActivity(new ActivityBridge
                .Builder(BaseScreen.getIntentContext(), intentTrackerScreen)
                .addExtra("EXTRA_TRACKER_DEVICE", tracker)
                .build()
                .get());
    }

    @Override
    protected void onBundle(@Nullable Bundle bundle) {
        if (bundle != null)
            trackerDevice = bundle.getParcelable("EXTRA_TRACKER_DEVICE");
    }

    @Override
    protected TrackerScreenBinding getView(LayoutInflater inflater) {
        return TrackerScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(TrackerScreenBinding main, BaseViewModel viewModel) {
        addActionBar(main.toolbarApp.toolbar, trackerDevice != null ? trackerDevice.getName() : "");
        addConnectToDevice(main, trackerDevice);
        main.itemEdit.setOnClickListener(v -> addRenameTracker(main, trackerDevice));
    }

    /**
     * Builds the BleManager for the tracker's MAC address and wires three pieces: a connect
     * callback that runs the setup sequence, a state listener that drives the pulse animation and
     * logging, and a lifecycle observer that connects and disconnects. AtomicReferences hold the
     * tracker and manager because lambdas can only capture effectively final locals, yet both
     * values are replaced after construction.
     */
    private void addConnectToDevice(TrackerScreenBinding binding, TrackerDevice tracker) {
        // One animator serves the whole screen. It is started on CONNECTING and cancelled when
        // setup succeeds or the connection fails.
        final ObjectAnimator pulseAnimation = getPulseAnimation(binding.itemTurnOnOff);
        final AtomicReference<TrackerDevice> trackerRef = new AtomicReference<>(tracker);
        AtomicReference<BleManager> managerRef = new AtomicReference<>();
        // The manager's own callbacks need managerRef, for on/off actions and the retry dialog, so
        // the reference is created empty and filled here.
        managerRef.set(new BleManager(
                getContext(),
                getOwner(),
                trackerRef.get().getMacAddress(),
                new BleManager.ConnectCallback() {

                    @Override
                    public void onConnected(BleManager bleManager) {
                        // Captured once. Every setter in the chain writes to this same object,
                        // which the success handler then stores back into trackerRef.
                        TrackerDevice trackerRefResult = trackerRef.get();
                        // Reads the LED state first because the order of the following steps
                        // depends on it.
                        executeSafely(bleManager.ledStatusRx().flatMap(ledStatus -> {
                            trackerRefResult.setOn(ledStatus);
                            List<Single<?>> singles = new ArrayList<>();
                            // If the LED reports on, it is switched off before the date is set and
                            // the battery is read, and the reply of that write becomes the new on
                            // flag. Example: status true runs ledOnOff(false), then date, then
                            // battery; status false runs only date, then battery.
                            if (ledStatus) {
                                singles.add(bleManager.ledOnOffRx(false).doOnSuccess(trackerRefResult::setOn));
                                singles.add(bleManager.dateSetRx());
                                singles.add(bleManager.batteryRx().doOnSuccess(trackerRefResult::setBattery));
                            } else {
                                singles.add(bleManager.dateSetRx());
                                singles.add(bleManager.batteryRx().doOnSuccess(trackerRefResult::setBattery));
                            }

                            // concatMapCompletable runs the singles one after another, never in
                            // parallel, and pauses 120 ms after each. Any failure stops the chain
                            // and goes to the error handler below.
                            return Observable.fromIterable(singles)
                                    .concatMapCompletable(s -> s.ignoreElement().andThen(
                                            Completable.timer(120, TimeUnit.MILLISECONDS)))
                                    .andThen(bleManager.sizeRx().doOnSuccess(trackerRefResult::setMemory).flatMap(memory -> {
                                        // A memory size of zero triggers an erase followed by the
                                        // same 120 ms pause. Any other size passes the tracker
                                        // through unchanged.
                                        if (memory == 0) {
                                            return bleManager.eraseRx().ignoreElement().andThen(Completable.timer(120, TimeUnit.MILLISECONDS))
                                                    .andThen(Single.just(trackerRefResult));
                                        }
                                        return Single.just(trackerRefResult);
                                    }));
                        }), tracker1 -> {
                            // Runs on the main thread through executeSafely. Info, battery, memory
                            // and the button are redrawn only after the whole sequence has
                            // succeeded. The animation is stopped last, with the tint that matches
                            // the final on flag.
                            trackerRef.set(tracker1);
                            addDeviceBattery(binding, trackerRef);
                            addDeviceMemory(binding, trackerRef);
                            addDeviceInfo(binding, trackerRef);
                            addDeviceOnOffAction(binding, managerRef, trackerRef);
                            stopAnimation(pulseAnimation, binding.itemTurnOnOff, getTurnOnOffColor(trackerRef));
                        }, throwable -> {
                            // Any failure in the setup sequence is treated like a lost connection
                            // and offers a retry.
                            addReconnectWarning(managerRef);
                            LogUtils.e(throwable);
                        });

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Marks the tracker FAILED so that getTurnOnOffColor falls back to the off
                        // tint when the animation stops.
                        trackerRef.get().setConnectionState(TrackerDevice.STATE.FAILED);
                        binding.itemDeviceInfo.setText(getString(R.string.device_sensor_off));
                        binding.itemDeviceInfo.setTextColor(Color.WHITE);
                        stopAnimation(pulseAnimation, binding.itemTurnOnOff, getTurnOnOffColor(trackerRef));
                        addReconnectWarning(managerRef);
                    }
                }));
        // The value returned by registerConnectionListener replaces the manager stored above, and
        // every later call goes through it. Each BleManager state is copied into the tracker's
        // connection state. CONNECTED, READY and DISCONNECTED are also reported to PraulogService
        // with a fixed label.
        managerRef.set(managerRef.get().registerConnectionListener(state -> {
            if (state == BleManager.STATE.CONNECTING) {
                trackerRef.get().setConnectionState(TrackerDevice.STATE.CONNECTING);
                ColorStateList bgColor = getTurnOnOffColor(trackerRef);
                // The tint is computed after the state is set to CONNECTING, so an off LED pulses
                // in the sync color.
                startAnimation(pulseAnimation, binding.itemTurnOnOff, bgColor);
                binding.itemDeviceInfo.setText(getString(R.string.device_sensor_connecting));
                binding.itemDeviceInfo.setTextColor(bgColor);
            } else if (state == BleManager.STATE.CONNECTED) {
                trackerRef.get().setConnectionState(TrackerDevice.STATE.CONNECTED);
                PraulogService.INSTANCE.notifyPraulog(trackerRef.get(), "paired", null);
            } else if (state == BleManager.STATE.READY) {
                trackerRef.get().setConnectionState(TrackerDevice.STATE.READY);
                PraulogService.INSTANCE.notifyPraulog(trackerRef.get(), "identified", null);
            } else if (state == BleManager.STATE.DISCONNECTING) {
                trackerRef.get().setConnectionState(TrackerDevice.STATE.DISCONNECTING);
            } else if (state == BleManager.STATE.DISCONNECTED) {
                trackerRef.get().setConnectionState(TrackerDevice.STATE.DISCONNECTED);
                PraulogService.INSTANCE.notifyPraulog(trackerRef.get(), "unpaired", null);
                // A disconnect also offers a retry, unless the screen is finishing, destroyed or
                // exiting.
                addReconnectWarning(managerRef);
            }
        }));

        // A lifecycle delivers catch-up events to observers added later, so onCreate still fires
        // even though this runs after the screen was created. The observer removes itself after
        // disconnecting on destroy.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                managerRef.get().connectMeteor();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                managerRef.get().disconnectMeteor(null);
                owner.getLifecycle().removeObserver(this);
            }
        });
    }

    /**
     * Shown after errors, disconnects and failed LED writes. It returns early while the screen is
     * finishing, destroyed or exiting, so no dialog appears over a screen that is leaving. The
     * dialog cannot be dismissed without a choice: retry calls reconnectMeteor on the current
     * manager, and back goes through the back dispatcher.
     */
    private void addReconnectWarning(AtomicReference<BleManager> managerRef) {
        if (isFinishing() || isDestroyed() || isExiting)
            return;
        AppDialogs.getInstance().general(
                        getString(R.string.device_details_disconnected_title),
                        getString(R.string.device_details_disconnected_message)
                ).withCancelable(false)
                .withPositiveButtonListener(getString(R.string.button_try_again),
                        () -> managerRef.get().reconnectMeteor())
                .withNegativeButtonListener(getString(R.string.button_back),
                        () -> getOnBackPressedDispatcher().onBackPressed())
                .show();
    }

    /**
     * Only CONNECTING, DISCONNECTING and READY change the text; other states keep whatever the
     * connection listener or onError last set. In READY, the text and color follow the LED flag:
     * green when on, white when off.
     */
    private void addDeviceInfo(TrackerScreenBinding binding, AtomicReference<TrackerDevice> trackerRef) {
        if (trackerRef.get().getConnectionState() == TrackerDevice.STATE.CONNECTING) {
            binding.itemDeviceInfo.setText(getString(R.string.device_sensor_connecting));
        } else if (trackerRef.get().getConnectionState() == TrackerDevice.STATE.DISCONNECTING) {
            binding.itemDeviceInfo.setText(getString(R.string.device_sensor_disconnecting));
        } else if (trackerRef.get().getConnectionState() == TrackerDevice.STATE.READY) {
            binding.itemDeviceInfo.setText(getString(trackerRef.get().isOn() ? R.string.device_sensor_on : R.string.device_sensor_off));
            binding.itemDeviceInfo.setTextColor(trackerRef.get().isOn() ?
                    ColorUtils.getColor(R.color.general_success_color) : Color.WHITE);
        }

    }

    /**
     * Maps the raw battery reading to four coarse bar levels, each with its own color and autonomy
     * text: 35 or more gives 100 in green, 20 to 34 gives 66 in the warning color, 10 to 19 gives
     * 33 in orange, and below 10 gives 10 in red. Example: a reading of 25 fills the bar to 66
     * with the medium autonomy label. Outside READY the bar animates to 0 and the label becomes a
     * dash.
     */
    private void addDeviceBattery(TrackerScreenBinding binding, AtomicReference<TrackerDevice> trackerRef) {
        if (trackerRef.get().getConnectionState() == TrackerDevice.STATE.READY) {
            int value;
            int battery = trackerRef.get().getBattery();
            if (battery >= 35) {
                value = 100;
                binding.itemBatteryProgress.setProgressBarColor(ColorUtils.getColor(R.color.general_success_color));
                binding.itemBatteryIcon.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_success_color)));
                SpannableStringBuilder autonomy = new SpannableStringBuilder(getString(R.string.device_battery_high_autonomy));
                // The level text gets the normal text color, and then a space and the shared
                // autonomy suffix are appended in grey. SPAN_EXCLUSIVE_EXCLUSIVE keeps the first
                // span from spreading into the appended text.
                autonomy.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.general_txt)),
                        0,
                        autonomy.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                autonomy.append(" ").append(
                        getString(R.string.device_battery_autonomy),
                        new ForegroundColorSpan(ColorUtils.getColor(R.color.general_txt_gray)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.itemBatteryStatus.setText(autonomy);
            } else if (battery >= 20) {
                value = 66;
                binding.itemBatteryProgress.setProgressBarColor(ColorUtils.getColor(R.color.general_warning_color));
                binding.itemBatteryIcon.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_warning_color)));
                SpannableStringBuilder autonomy = new SpannableStringBuilder(getString(R.string.device_battery_medium_autonomy));
                autonomy.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.general_txt)),
                        0,
                        autonomy.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                autonomy.append(" ").append(getString(R.string.device_battery_autonomy),
                        new ForegroundColorSpan(ColorUtils.getColor(R.color.general_txt_gray)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.itemBatteryStatus.setText(autonomy);
            } else if (battery >= 10) {
                value = 33;
                binding.itemBatteryProgress.setProgressBarColor(ColorUtils.getColor(R.color.general_orange_color));
                binding.itemBatteryIcon.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_orange_color)));
                SpannableStringBuilder autonomy = new SpannableStringBuilder(getString(R.string.device_battery_low_medium_autonomy));
                autonomy.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.general_txt)),
                        0,
                        autonomy.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                autonomy.append(" ").append(
                        getString(R.string.device_battery_autonomy),
                        new ForegroundColorSpan(ColorUtils.getColor(R.color.general_txt_gray)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.itemBatteryStatus.setText(autonomy);
            } else {
                value = 10;
                binding.itemBatteryProgress.setProgressBarColor(Color.RED);
                binding.itemBatteryIcon.setImageTintList(ColorStateList.valueOf(Color.RED));
                SpannableStringBuilder autonomy = new SpannableStringBuilder(getString(R.string.device_battery_critical_autonomy));
                autonomy.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.general_txt)),
                        0,
                        autonomy.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                autonomy.append(" ").append(
                        getString(R.string.device_battery_autonomy),
                        new ForegroundColorSpan(ColorUtils.getColor(R.color.general_txt_gray)),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.itemBatteryStatus.setText(autonomy);
            }
            // Set without animation, unlike the reset to 0 in the branch below.
            binding.itemBatteryProgress.setPercent(value);
        } else {
            binding.itemBatteryProgress.setPercentWithAnimation(0);
            binding.itemBatteryStatus.setText("-");
        }
    }

    /**
     * Converts used memory into free percent and remaining recording time, both scaled against
     * 4194304, with integer division truncating each step. Example: memory 2097152 gives
     * freeMemory 2097152, 50 percent, and 2097152*330/4194304 = 165 minutes, shown as 2h45m.
     */
    private void addDeviceMemory(TrackerScreenBinding binding, AtomicReference<TrackerDevice> trackerRef) {
        if (trackerRef.get().getConnectionState() == TrackerDevice.STATE.READY) {
            int remainingMinutes;
            int freeMemory = (4194304 - trackerRef.get().getMemory());
            // For memory between 0 and 4194304, freeMemory*100 here and freeMemory*330 below both
            // stay under Integer.MAX_VALUE.
            int freeMemoryPercent = (freeMemory * 100) / 4194304;
            // Remaining recording time in minutes; an empty memory holds 330 minutes
            remainingMinutes = (freeMemory * 330) / 4194304;
            int remainingMemoryHours = remainingMinutes / 60;
            int remainingMemoryMinutes = remainingMinutes % 60;
            String memoryRemainingString = String.format(
                    Locale.getDefault(),
                    "%dh%dm",
                    remainingMemoryHours,
                    remainingMemoryMinutes);
            // While the LED is on, the bar shows 0 whatever the free memory is. The text still
            // shows the computed time.
            binding.itemMemoryProgress.setPercent(trackerRef.get().isOn() ? 0 : freeMemoryPercent);
            SpannableStringBuilder memoryRemainingString1 = new SpannableStringBuilder(memoryRemainingString);
            memoryRemainingString1.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.general_txt)),
                    0,
                    memoryRemainingString1.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            memoryRemainingString1
                    .append(" ").append(
                            getString(R.string.device_memory_remaining),
                            new ForegroundColorSpan(ColorUtils.getColor(R.color.general_txt_gray)),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.itemMemoryStatus.setText(memoryRemainingString1);
            // Less than one hour left turns the bar and icon red. Exactly 60 minutes stays green.
            if (remainingMinutes < 60) {
                binding.itemMemoryProgress.setProgressBarColor(Color.RED);
                binding.itemMemoryIcon.setImageTintList(ColorStateList.valueOf(Color.RED));
            } else {
                binding.itemMemoryProgress.setProgressBarColor(ColorUtils.getColor(R.color.general_success_color));
                binding.itemMemoryIcon.setImageTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_success_color)));
            }
        } else {
            binding.itemMemoryProgress.setPercent(0);
            binding.itemMemoryStatus.setText("-");
        }
    }

    /**
     * Called again after each LED change, so it resets both the enabled state and the click
     * listener. The listener reads trackerRef when clicked, not at setup.
     */
    private void addDeviceOnOffAction(TrackerScreenBinding binding,
                                      AtomicReference<BleManager> managerRef,
                                      AtomicReference<TrackerDevice> trackerRef) {
        if (trackerRef.get().getConnectionState() == TrackerDevice.STATE.READY) {
            binding.itemTurnOnOff.setEnabled(true);
            binding.itemTurnOnOff.setBackgroundTintList(getTurnOnOffColor(trackerRef));
            binding.itemTurnOnOff.setOnClickListener(v -> {
                // Disables the button for 2 seconds to absorb repeated taps. The delayed re-enable
                // is tied to the owner passed to AppHandler.
                binding.itemTurnOnOff.setEnabled(false);
                new AppHandler().postDelayed(() -> binding.itemTurnOnOff.setEnabled(true),
                        2000,
                        getOwner());
                if (trackerRef.get().isOn()) {
                    // The BLE write starts from the loader's show callback, so the loader is on
                    // screen before it runs. On success the new flag is stored and this method
                    // re-applies tint and listener. On failure the error goes to Crashlytics and a
                    // retry is offered.
                    addShowLoader(
                            getString(R.string.device_details_turning_off),
                            dialog -> executeSafely(managerRef.get().ledOnOffRx(false),
                                    ledStatus -> {
                                        addHideLoader();
                                        trackerRef.get().setOn(ledStatus);
                                        addDeviceOnOffAction(binding, managerRef, trackerRef);
                                    }, throwable -> {
                                        addHideLoader();
                                        FirebaseCrashlytics.getInstance().recordException(throwable);
                                        addReconnectWarning(managerRef);
                                    })
                    );

                } else {
                    // Turning on is held back by a warning when the tracker reports data and
                    // nonzero memory. Choosing download builds a paused lock and opens the
                    // interview screen instead of switching the LED on.
                    if (trackerRef.get().hasData() && trackerRef.get().getMemory() != 0) {
                        AppDialogs.getInstance().general(
                                        getString(R.string.device_details_data_warning_title),
                                        getString(R.string.device_details_data_warning_message)
                                ).withPositiveButtonListener(getString(R.string.button_download), () -> {
                                    // Set first so that pending BLE callbacks and reconnect
                                    // dialogs are suppressed while the screen leaves.
                                    isExiting = true;
                                    TrackerLock newLock = new TrackerLock();
                                    newLock.setPaused(true);
                                    newLock.setTrackerMac(trackerRef.get().getMacAddressAsID());
                                    newLock.setTrackerName(trackerRef.get().getName());

                                    Intent intentHome = new Intent(getApplicationContext(), MainScreen.class);
                                    intentHome.putExtra("EXTRA_SKIP_OPEN_LOCK_SESSION", true);
                                    intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    // Builds a back stack of MainScreen's parents, then MainScreen
                                    // with the skip-lock extra, then the interview screen on top.
                                    // CLEAR_TOP with SINGLE_TOP reuses an existing MainScreen, and
                                    // finish removes this screen.
                                    TaskStackBuilder.create(getApplicationContext())
                                            .addParentStack(MainScreen.class)
                                            .addNextIntent(intentHome)
                                            .addNextIntent(CreateInterviewScreen.getOpenScreen(newLock))
                                            .startActivities();
                                    finish();
                                })
                                .withNegativeButtonListener(getString(R.string.button_cancel), null)
                                .withCancelable(false)
                                .show();
                    } else if (trackerRef.get().getBattery() < 10) {
                        // A reading below 10 requires confirmation before turning on. Cancel
                        // leaves everything as it is.
                        AppDialogs.getInstance().general(
                                        getString(R.string.device_details_low_battery_warning_title),
                                        getString(R.string.device_details_low_battery_warning_message)
                                ).withPositiveButtonListener(getString(R.string.button_continue),
                                        () -> addTurningOnOp(managerRef, trackerRef))
                                .withNegativeButtonListener(getString(R.string.button_cancel), null)
                                .withCancelable(false)
                                .show();
                    } else {
                        // With no stored data and enough battery, the LED is turned on straight
                        // away.
                        addTurningOnOp(managerRef, trackerRef);
                    }
                }
            });
        } else {
            binding.itemTurnOnOff.setEnabled(false);
            binding.itemTurnOnOff.setBackgroundTintList(getTurnOnOffColor(trackerRef));
        }
    }

    /**
     * Writes LED on. A false reply is treated as a failure and offers a reconnect. A true reply
     * creates a lock session on the server: success replaces the stack with MainScreen and the
     * lock screen for the returned lock, and failure reports the error and writes LED off again.
     */
    private void addTurningOnOp(AtomicReference<BleManager> managerRef,
                                AtomicReference<TrackerDevice> trackerRef) {
        addShowLoader(
                getString(R.string.device_sensor_on),
                dialog -> executeSafely(managerRef.get().ledOnOffRx(true), status -> {
                    if (!status) {
                        addHideLoader();
                        addReconnectWarning(managerRef);
                    } else {
                        createLockSession(trackerRef, new OpenLockSession() {
                            @Override
                            public void onOpen(TrackerLock response) {
                                addHideLoader();
                                isExiting = true;
                                Intent intentHome = new Intent(getApplicationContext(), MainScreen.class);
                                intentHome.putExtra("EXTRA_SKIP_OPEN_LOCK_SESSION", true);
                                intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                TaskStackBuilder.create(getApplicationContext())
                                        .addParentStack(MainScreen.class)
                                        .addNextIntent(intentHome)
                                        .addNextIntent(TrackerLockScreen.getOpenScreen(response))
                                        .startActivities();
                                finish();
                            }

                            @Override
                            public void onError(Throwable response) {
                                addHideLoader();
                                AppErrorManager.getInstance().errorManager(response);
                                // The outcome of the LED-off write is only logged; the on/off
                                // button is not redrawn here.
                                executeSafely(managerRef.get().ledOnOffRx(false),
                                        o -> LogUtils.i(o),
                                        o -> LogUtils.e(o));
                            }
                        });
                    }
                }, throwable -> {
                    addHideLoader();
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    addReconnectWarning(managerRef);
                }));
    }

    /**
     * Creates a lock carrying the tracker's MAC ID and name and sends it through
     * TrackerLockCreateObs, bound to the screen owner. On success isExiting is set before the
     * callback, so disconnect events that arrive while the screen leaves no longer raise the
     * reconnect dialog.
     */
    private void createLockSession(AtomicReference<TrackerDevice> trackerRef,
                                   @NonNull OpenLockSession callback) {
        TrackerLock newLock = new TrackerLock();
        newLock.setTrackerMac(trackerRef.get().getMacAddressAsID());
        newLock.setTrackerName(trackerRef.get().getName());
        new TrackerLockCreateObs(newLock, new BaseObs.BaseObsCallback<TrackerLock>() {
            @Override
            public void onSuccess(TrackerLock response) {
                isExiting = true;
                callback.onOpen(response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onError(throwable);
            }
        }).start(getOwner());
    }

    /**
     * Opens a dialog with the current name. On save it sends the trimmed text to the server, and a
     * null editor text is sent as an empty string. The local tracker, the toolbar title and bus
     * subscribers are updated only after the server call succeeds.
     */
    private void addRenameTracker(TrackerScreenBinding binding, TrackerDevice tracker) {
        TrackerRenameContentBinding contentBinding =
                TrackerRenameContentBinding.inflate(getLayoutInflater());
        contentBinding.itemName.setText(tracker.getName());
        AppDialogs.getInstance().general(
                        getString(R.string.tracker_rename_title),
                        ""
                ).withView(contentBinding.getRoot())
                .withPositiveButtonListener(
                        getString(R.string.button_save),
                        () -> {
                            TrackerNamePost trackerNamePost = new TrackerNamePost();
                            trackerNamePost.setName(
                                    contentBinding.itemName.getText() != null ?
                                            contentBinding.itemName.getText().toString().trim() :
                                            ""
                            );
                            new UpdateTrackerObs(tracker.getMacAddressAsID(),
                                    trackerNamePost,
                                    new BaseObs.BaseObsCallback<TrackerName>() {

                                        @Override
                                        public void onSuccess(TrackerName response) {
                                            tracker.setName(trackerNamePost.getName());
                                            binding.toolbarApp.toolbar.setTitle(trackerNamePost.getName());
                                            AppBusProvider.Companion.getInstance().postObject(response);
                                        }

                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            AppErrorManager.getInstance().errorManager(throwable);
                                        }
                                    }).start(getOwner());
                        }
                )
                .withNegativeButtonListener(getString(R.string.button_cancel), null)
                .show(dialog -> {
                    // Save starts disabled and half transparent. The watcher is added after the
                    // initial name was set, so Save stays disabled until the user edits the field.
                    dialog.getPositiveButton().setEnabled(false);
                    dialog.getPositiveButton().setAlpha(0.5f);
                    contentBinding.itemName.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // The counter shows the current length out of 15, and Save is enabled
                            // from 3 characters. Example: a 2-character name shows 2/15 with a
                            // dimmed Save, and a third character enables it.
                            int length = s.length();
                            contentBinding.itemNameSize.setText(MessageFormat.format(
                                    "{0}/{1}", length, 15
                            ));
                            dialog.getPositiveButton().setEnabled(length >= 3);
                            dialog.getPositiveButton().setAlpha(length >= 3 ? 1.0f : 0.5f);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                });
    }

    //on/off btn
    private ColorStateList getTurnOnOffColor(AtomicReference<TrackerDevice> trackerRef) {
        // A null tracker gets the off tint. Otherwise an on LED wins over any connection state,
        // and an off LED shows the sync color only while CONNECTING.
        if (trackerRef.get() == null)
            return ColorStateList.valueOf(BUTTON_OFF_COLOR);
        ColorStateList valueOf;
        if (!trackerRef.get().isOn()) {
            if (trackerRef.get().getConnectionState() == TrackerDevice.STATE.CONNECTING)
                valueOf = ColorStateList.valueOf(BUTTON_SYNC_COLOR);
            else
                valueOf = ColorStateList.valueOf(BUTTON_OFF_COLOR);
        } else {
            valueOf = ColorStateList.valueOf(BUTTON_ON_COLOR);
        }
        return valueOf;
    }

    /**
     * Applies the tint before starting, so the pulsing button already shows the connecting color.
     * A null animator skips both steps.
     */
    private void startAnimation(ObjectAnimator anim, MaterialButton button, ColorStateList color) {
        if (anim != null) {
            if (button != null)
                button.setBackgroundTintList(color);
            anim.start();
        }
    }

    /**
     * Cancels first and then applies the final tint. ObjectAnimator.cancel leaves the scale at
     * whatever value it had reached.
     */
    private void stopAnimation(ObjectAnimator anim, MaterialButton button, ColorStateList color) {
        if (anim != null) {
            anim.cancel();
            if (button != null)
                button.setBackgroundTintList(color);
        }
    }

    /**
     * Scales both axes 1.0 to 1.1 and back over 800 ms at constant speed, and restarts forever, so
     * it runs until stopAnimation cancels it.
     */
    public ObjectAnimator getPulseAnimation(MaterialButton btn) {
        PropertyValuesHolder scaleX =
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.1f, 1.0f);
        PropertyValuesHolder scaleY =
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.1f, 1.0f);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(btn, scaleX, scaleY);
        anim.setDuration(800);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setRepeatMode(ObjectAnimator.RESTART);
        return anim;
    }

    @Override
    protected void onDestroy() {
        isExiting = true;
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Delivers results on the main thread and drops both success and error once the screen is
     * finishing or exiting, so the UI code in the consumers does not run on a closing screen.
     * Every subscription joins compositeDisposable, which onDestroy disposes.
     */
    private <T> void executeSafely(Single<T> rx, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        Disposable disposable = rx
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (!isFinishing() && !isExiting)
                        onSuccess.accept(o);
                }, throwable -> {
                    if (!isFinishing() && !isExiting)
                        onError.accept(throwable);
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Lets createLockSession hand the server's success or failure back to addTurningOnOp.
     */
    private interface OpenLockSession {
        void onOpen(TrackerLock response);

        void onError(Throwable response);
    }

    /**
     * Does nothing once the screen is finishing; in that case the listener never runs and the
     * pending operation never starts. The user cannot cancel the loader, so it closes only through
     * addHideLoader.
     */
    public void addShowLoader(String message, AppDialogs.OnShowListener listener) {
        if (!isFinishing()) {
            GeneralDialogLoadBinding loadDialog = GeneralDialogLoadBinding.inflate(getLayoutInflater());
            loadDialog.itemMessage.setText(message);
            AppDialogs.getInstance().general("", "")
                    .withView(loadDialog.getRoot())
                    .withCancelable(false)
                    .show(listener);
        }
    }

    /**
     * Closes through AppDialogs.close(). Every LED success and failure path above calls this
     * before showing another dialog or leaving.
     */
    public void addHideLoader() {
        AppDialogs.getInstance().close();
    }
}
