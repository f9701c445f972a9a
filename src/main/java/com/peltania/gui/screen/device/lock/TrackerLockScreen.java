/*
 * onBundle guarantees a lock object, and onScreenReady draws it through addLockState and wires the
 * three buttons. Pause and resume go to the server and redraw from its reply; validate hands the
 * lock to the interview screen; abort connects to the tracker over Bluetooth, switches its LED
 * off, then releases the lock on the server and closes. The trackerLock field is shared by all
 * these paths and replaced on each toggle reply, and the composite disposable holds the Bluetooth
 * subscription until onDestroy.
 */
package com.peltania.gui.screen.device.lock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.TrackerLockScreenBinding;
import com.peltania.databinding.TrackerLockWarningModalBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screen.device.interview.CreateInterviewScreen;
import com.peltania.logic.bluetooth.device.BleManager;
import com.peltania.logic.bluetooth.device.disconnect.BleSafeDisconnect;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.TrackerLock;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.TrackerLockDestroyObs;
import com.peltania.logic.server.obs.TrackerLockToggleObs;
import com.peltania.utils.bridge.ActivityBridge;

import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The ongoing recording session ("lock") of a tracker: shows which tracker records, pauses and
 * resumes it, ends it by downloading the session (after a confirmation), or stops it without saving.
 */
public class TrackerLockScreen extends BaseScreen<TrackerLockScreenBinding, BaseViewModel> {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private TrackerLock trackerLock;

    public static void openScreen(TrackerLock trackerLock) {
        getIntentContext().startActivity(getOpenScreen(trackerLock));
    }

    /**
     * The extra key must match the one onBundle reads back.
     */
    public static Intent getOpenScreen(TrackerLock trackerLock) {
        Intent intent = new Intent(getIntentContext(), TrackerLockScreen.class);
        return new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_TRACKER_LOCK", trackerLock)
                .build().get();
    }

    @Override
    protected TrackerLockScreenBinding getView(LayoutInflater inflater) {
        return TrackerLockScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onBundle(Bundle bundle) {
        if (bundle != null) {
            trackerLock = bundle.getParcelable("EXTRA_TRACKER_LOCK");
        }
        // A missing extra leaves an empty lock so later reads never dereference null; its fields
        // may then be null, which the title and state code allow for.
        if (trackerLock == null) {
            trackerLock = new TrackerLock();
        }
    }

    @Override
    protected void onScreenReady(TrackerLockScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.tracker_lock_title));
        binding.itemTitle.setText(TextUtils.isEmpty(trackerLock.getTrackerName())
                ? getString(R.string.tracker_lock_title_generic) : trackerLock.getTrackerName());
        addLockState(binding);
        binding.itemToggle.setOnClickListener(v -> addTogglePause(binding));
        binding.itemAbort.setOnClickListener(v -> AppDialogs.getInstance()
                .general(getString(R.string.tracker_lock_abort_title), getString(R.string.tracker_lock_abort_message))
                .withPositiveButtonListener(getString(R.string.tracker_lock_abort_button_1), this::addEndSession)
                .withNegativeButtonListener(getString(R.string.tracker_lock_abort_button_2), () -> {
                })
                .show());
        binding.itemValidate.setOnClickListener(v -> addEndWarning());
    }

    private void addLockState(TrackerLockScreenBinding binding) {
        // A null paused flag counts as running, so the button offers pause.
        boolean paused = Boolean.TRUE.equals(trackerLock.isPaused());
        // Null time counts as zero, and the division truncates to whole minutes; for example 7530
        // seconds gives 125 minutes, shown as 2h05m.
        long minutes = trackerLock.getTotalSeconds() == null ? 0 : (long) (trackerLock.getTotalSeconds() / 60);
        binding.itemInfo.setText(String.format(Locale.getDefault(), "%s · %dh%02dm",
                getString(R.string.tracker_lock_info), minutes / 60, minutes % 60));
        binding.itemToggle.setText(paused ? R.string.tracker_lock_resume : R.string.tracker_lock_pause);
    }

    private void addTogglePause(TrackerLockScreenBinding binding) {
        new TrackerLockToggleObs(trackerLock, new BaseObs.BaseObsCallback<TrackerLock>() {
            @Override
            public void onSuccess(TrackerLock response) {
                // The server's reply becomes the shared lock, so the next toggle sends the updated
                // state; on failure the old state stays on screen.
                trackerLock = response;
                addLockState(binding);
            }

            @Override
            public void onFailure(Throwable throwable) {
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending LED-off subscription from delivering its result once the
        // screen is destroyed.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    // Ending downloads the session: the interview screen reads the tracker and releases the lock once saved.
    private void addEndWarning() {
        TrackerLockWarningModalBinding modal = TrackerLockWarningModalBinding.inflate(getLayoutInflater());
        modal.itemTitle.setText(R.string.tracker_lock_end_title);
        modal.itemInfo.setText(getString(R.string.tracker_lock_end_message_1) + "\n" + getString(R.string.tracker_lock_end_message_2));
        modal.itemPositive.setText(R.string.tracker_lock_end_button_1);
        modal.itemNegative.setText(R.string.tracker_lock_end_button_2);
        AppDialogs dialog = AppDialogs.getInstance().general("", "").withView(modal.getRoot());
        dialog.show(d -> {
            modal.itemPositive.setOnClickListener(v -> {
                dialog.close();
                CreateInterviewScreen.openScreen(trackerLock);
                // Finishing after opening the interview screen takes this screen off the stack, so
                // going back from the interview does not return to the lock.
                finish();
            });
            modal.itemNegative.setOnClickListener(v -> dialog.close());
        });
    }

    // Stopping switches the tracker off first, as the tracker screen's on/off does, then releases the lock.
    private void addEndSession() {
        // The address is a fixed prefix plus the tracker value as eight zero-padded upper-case hex
        // digits; the regex then puts a colon after every pair except the last, so a value of 255
        // ends in 00:00:00:FF.
        String trackerMac = ("F007" + String.format("%08X", trackerLock.getTrackerMac())).replaceAll("(.{2})(?!$)", "$1:");
        // The loader stays up across connecting and switching the LED off, and is hidden either by
        // onError or by the release call's onDone.
        onShowLoad();
        new BleManager(getContext(), getOwner(), trackerMac, new BleManager.ConnectCallback() {
            @Override
            public void onConnected(BleManager bleManager) {
                // Results are moved to the main thread because the release and the error path
                // update the UI; this::onError is the callback's own onError, so a failed LED-off
                // also hides the loader and reports the error.
                compositeDisposable.add(BleSafeDisconnect.withAutoClose(bleManager.ledOnOffRx(false), bleManager)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ledStatus -> addReleaseLock(), this::onError));
            }

            @Override
            public void onError(Throwable throwable) {
                onHideLoad();
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).connectMeteor();
    }

    private void addReleaseLock() {
        new TrackerLockDestroyObs(trackerLock, new BaseObs.BaseObsCallback<TrackerLock>() {
            @Override
            public void onStart() {
                // onStart shows the loader again although addEndSession already showed it.
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(TrackerLock response) {
                // The lock is released only after the LED-off call succeeded, and the screen
                // closes only on a successful release; a failed release leaves the screen open.
                finish();
            }

            @Override
            public void onFailure(Throwable throwable) {
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }
}
