package com.peltania.gui.screen.device.lock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.TrackerLockScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.TrackerLock;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.TrackerLockDestroyObs;
import com.peltania.utils.bridge.ActivityBridge;

/**
 * The ongoing recording session ("lock") of a tracker: shows which tracker records, and ends the
 * session after a confirmation.
 */
public class TrackerLockScreen extends BaseScreen<TrackerLockScreenBinding, BaseViewModel> {

    private TrackerLock trackerLock;

    public static void openScreen(TrackerLock trackerLock) {
        getIntentContext().startActivity(getOpenScreen(trackerLock));
    }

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
        if (trackerLock == null) {
            trackerLock = new TrackerLock();
        }
    }

    @Override
    protected void onScreenReady(TrackerLockScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, getString(R.string.tracker_lock_title));
        binding.itemTitle.setText(TextUtils.isEmpty(trackerLock.getTrackerName())
                ? getString(R.string.tracker_lock_title_generic) : trackerLock.getTrackerName());
        binding.itemInfo.setText(R.string.tracker_lock_info);
        binding.itemValidate.setText(R.string.tracker_lock_end);
        binding.itemValidate.setOnClickListener(v -> AppDialogs.getInstance()
                .general(getString(R.string.tracker_lock_end_title), getString(R.string.tracker_lock_end_message_1))
                .withPositiveButtonListener(getString(R.string.tracker_lock_end_button_1), this::addEndSession)
                .withNegativeButtonListener(getString(R.string.tracker_lock_end_button_2), () -> {
                })
                .show());
    }

    private void addEndSession() {
        new TrackerLockDestroyObs(trackerLock, new BaseObs.BaseObsCallback<TrackerLock>() {
            @Override
            public void onStart() {
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(TrackerLock response) {
                finish();
            }

            @Override
            public void onFailure(Throwable throwable) {
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }
}
