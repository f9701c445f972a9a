/*
 * Binds the division header: name and booster, a per-second countdown to the pool's stop date, and
 * the pool's six score values. The countdown runs only when the division shown is the pool's own
 * division, matched by level. The holder remembers the last pool and division it bound. When its
 * view leaves the window the running timer is cancelled, and when the view returns that binding is
 * replayed so the countdown restarts from the current time. When the timer finishes, it opens the
 * division status screen.
 */
package com.peltania.gui.fragments.division.holder;

import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;

import com.peltania.R;
import com.peltania.databinding.DivisionHeaderContentBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.fragments.division.adapter.DivisionAdapter;
import com.peltania.gui.screen.division.DivisionStatusScreen;
import com.peltania.logic.models.Division;
import com.peltania.logic.models.Pool;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DivisionHeaderHolder extends BaseHolder<DivisionAdapter, DivisionHeaderContentBinding> {

    /**
     * Timer driving the visible countdown; null when none is running.
     */
    private CountDownTimer countDownTimer;

    private Pool boundPool;
    private Division boundDivision;
    /**
     * Set when a detach cancelled a running timer, so the next attach knows to rebind.
     */
    private boolean countDownPaused;

    public DivisionHeaderHolder(@NonNull DivisionAdapter adapter,
                                @NonNull DivisionHeaderContentBinding binding) {
        super(adapter, binding);
        binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                // Rebinding recomputes the remaining time from the clock instead of resuming the
                // cancelled timer.
                if (countDownPaused) {
                    onBind(boundPool, boundDivision);
                }
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                if (countDownTimer != null) {
                    stopCountDown(countDownTimer);
                    countDownTimer = null;
                    countDownPaused = true;
                }
            }
        });
    }

    public void onBind(Pool pool, Division division) {
        boundPool = pool;
        boundDivision = division;
        // A fresh bind clears the paused flag so that a later attach does not rebind again.
        countDownPaused = false;
        // A null division shows level and booster 0.
        getBinding().divisionName.setText(String.format(Locale.getDefault(), getString(R.string.division_name), division != null ? division.getLevel() : 0));
        getBinding().divisionBoost.setText(String.format(Locale.getDefault(), getString(R.string.division_booster), division != null ? division.getBooster() : 0));

        // A recycled holder may still own a timer from an earlier binding. It is cancelled before
        // any new one starts, so two timers do not write to the same text.
        stopCountDown(countDownTimer);
        countDownTimer = null;
        if (pool != null && pool.getDivision() != null && division != null && pool.getDivision().getLevel() == division.getLevel()) {
            Date stopDate = pool.getDivision().getStopDate();
            if(stopDate != null) {
                long stopTimeMillis = stopDate.getTime();
                long currentTimeMillis = System.currentTimeMillis();
                // Remaining time is taken once here, and the timer then counts it down in steps of
                // 1000 ms.
                long millisUntilFinished = stopTimeMillis - currentTimeMillis;

                if (stopTimeMillis > currentTimeMillis) {
                    countDownTimer = new CountDownTimer(millisUntilFinished, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining time into whole days, hours, minutes and
                            // seconds by subtracting each larger unit in turn. For example,
                            // 90,061,000 ms shows as 1d : 1h : 1m : 1s.
                            long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                            millisUntilFinished -= TimeUnit.DAYS.toMillis(days);
                            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                            millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);
                            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                            millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                            getBinding().divisionTime.setText(String.format(Locale.getDefault(), "%dd : %dh : %dm : %ds", days, hours, minutes, seconds));
                        }

                        @Override
                        public void onFinish() {
                            // At the end the time text switches to the top-20 message, the stats
                            // are hidden and the status screen opens for this division.
                            getBinding().divisionTime.setText(getString(R.string.division_top_20));
                            getBinding().parentStats.setVisibility(View.GONE);
                            DivisionStatusScreen.openScreen(division);
                        }
                    };
                    countDownTimer.start();
                } else {
                    // A stop date already in the past shows the top-20 message and starts no
                    // timer.
                    getBinding().divisionTime.setText(getString(R.string.division_top_20));
                    getBinding().parentStats.setVisibility(View.GONE);
                }
            }
        } else {
            // Another division, or a missing pool or pool division, shows the top-20 message
            // instead of a countdown.
            getBinding().divisionTime.setText(getString(R.string.division_top_20));
        }

        // Stats show only when the pool's division level equals the shown division's level (0 for
        // a null division) and scores exist. This runs after the timer branch, so it decides the
        // visibility that remains after binding.
        getBinding().parentStats.setVisibility(pool == null || pool.getDivision() == null ||
                                pool.getDivision().getLevel() != (division != null ? division.getLevel() : 0) ||
                                pool.getScores() == null
                                ? View.GONE : View.VISIBLE);

        if (pool != null && pool.getScores() != null) {
            // The int cast drops any fractional part of each score.
            getBinding().itemDri.setText(String.valueOf((int) pool.getScores().getDribbling()));
            getBinding().itemPhy.setText(String.valueOf((int) pool.getScores().getPhysicality()));
            getBinding().itemPac.setText(String.valueOf((int) pool.getScores().getPace()));
            getBinding().itemSho.setText(String.valueOf((int) pool.getScores().getShooting()));
            getBinding().itemPas.setText(String.valueOf((int) pool.getScores().getPassing()));
            getBinding().itemDef.setText(String.valueOf((int) pool.getScores().getDefending()));
        }
    }

    /**
     * Accepts null so callers can pass the timer field even when no timer exists.
     */
    private void stopCountDown(CountDownTimer timer) {
        if(timer != null) {
            timer.cancel();
        }
    }
}
