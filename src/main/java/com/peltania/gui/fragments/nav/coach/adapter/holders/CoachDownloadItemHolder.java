/*
 * Fills one tracker row while the session is downloading: the tracker and player names, a progress
 * bar with a text label, an animation view and a disconnected warning. Once the dump is DONE, a
 * check icon appears if the data is also uploaded. Until then the row shows connection-dependent
 * progress and an animation.
 */
package com.peltania.gui.fragments.nav.coach.adapter.holders;

import android.view.View;

import com.peltania.R;
import com.peltania.databinding.CoachDownloadItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.fragments.nav.coach.adapter.CoachAdapter;
import com.peltania.logic.models.local.TrackerDevice;

import java.text.MessageFormat;

public class CoachDownloadItemHolder extends BaseHolder<CoachAdapter, CoachDownloadItemBinding> {
    public CoachDownloadItemHolder(CoachAdapter adapter, CoachDownloadItemBinding binding) {
        super(adapter, binding);
    }

    /**
     * Each call sets the visibility and content of every view, so a recycled row keeps nothing
     * from the tracker it showed before.
     */
    public void bind(TrackerDevice tracker, CoachAdapter.CoachCallbacks callbacks) {
        // TRACKER and PLAYER
        getBinding().itemTrackerName.setText(tracker.getName());
        getBinding().itemPlayerName.setText(tracker.getPlayer() != null ? tracker.getPlayer().getName() : getString(R.string.coach_fragment_no_player));
        // PROGRESSION
        if (tracker.getDumpState() == TrackerDevice.DUMP.DONE) {
            boolean isUploaded = tracker.getUploadState() == TrackerDevice.UPLOAD.UPLOADED;

            getBinding().itemDownloadProgress.setProgress(100);
            getBinding().itemDownloadProgress.setVisibility(View.VISIBLE);
            getBinding().itemDownloadProgressInfo.setVisibility(View.VISIBLE);
            getBinding().itemDownloadProgressInfo.setText(isUploaded ? "" : MessageFormat.format("{0}%", 100));
            getBinding().itemDownloadProgressInfo.setIconStart(isUploaded ? R.drawable.baseline_check_24 : 0);

            if (!isUploaded) {
                getBinding().itemDownloadProgress.setVisibility(View.GONE);
                getBinding().itemDownloadProgressInfo.setVisibility(View.GONE);
            }

            // Animation UPLOAD / DOWNLOAD
            getBinding().itemAnimation.setVisibility(View.GONE);
            // Is disconnected
            getBinding().itemWarningDisconnected.setVisibility(View.GONE);
        }

        else {
            boolean isConnected = tracker.getSessionState() == TrackerDevice.SESSION.CONNECTED;
            int progression  = tracker.getDumpProgress();
            // A disconnected tracker gives "?", a progress of -1 gives "-", and otherwise the
            // number is shown with a percent sign, e.g. 42 gives "42%".
            String progressText = !isConnected ? "?" : progression == -1 ? "-" : MessageFormat.format("{0}%", progression);
            // The bar and label stay visible only while connected and below 95; e.g. at 96 they
            // are hidden and the upload animation takes their place.
            boolean displayProgressInfo =  isConnected && progression < 95;

            getBinding().itemDownloadProgress.setVisibility(displayProgressInfo ? View.VISIBLE : View.GONE);
            getBinding().itemDownloadProgress.setProgress(progression);
            getBinding().itemDownloadProgressInfo.setText(progressText);
            getBinding().itemDownloadProgressInfo.setIconStart(0);
            getBinding().itemDownloadProgressInfo.setVisibility(displayProgressInfo ? View.VISIBLE : View.GONE);

            // Animation UPLOAD / DOWNLOAD
            var animation = getBinding().itemAnimation;
            // A connected tracker at 0 plays the search animation, and one at 95 or above plays
            // the upload animation. playAnimation runs only when nothing is already playing, so
            // repeated rebinds do not restart it. Any other case cancels and hides the animation.
            if(isConnected && progression == 0) {
                animation.setVisibility(View.VISIBLE);
                animation.setAnimation(R.raw.bluetooth_search);
                if(!animation.isAnimating()) animation.playAnimation();
            }
            else if(isConnected && progression >= 95) {
                animation.setVisibility(View.VISIBLE);
                animation.setAnimation(R.raw.upload_2);
                if(!animation.isAnimating()) animation.playAnimation();
            }
            else {
                animation.cancelAnimation();
                animation.setVisibility(View.GONE);
            }

            // Is disconnected
            getBinding().itemWarningDisconnected.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        }
    }

}
