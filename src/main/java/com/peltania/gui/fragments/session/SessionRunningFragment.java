/*
 * Shows the running part of one session: a bar for each kilometre's pace and a two-column grid of
 * speed and sprint stats. The session details come from the fragment arguments through onBundle.
 * onFragmentReady then builds the pace rows and the stats grid from them. Both steps return early
 * when no details were supplied, and selecting a stat opens the progress screen for it.
 */
package com.peltania.gui.fragments.session;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.R;
import com.peltania.config.StatsType;
import com.peltania.databinding.SessionDistanceItemBinding;
import com.peltania.databinding.SessionRunningFragmentBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.session.stats.adapter.SessionStatsAdapter;
import com.peltania.gui.screen.progress.ProgressScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.models.PacePerKm;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.local.ProgressionStatItem;
import com.peltania.logic.models.local.WorkedStatItem;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.bridge.FragmentBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SessionRunningFragment extends BaseFragment<SessionRunningFragmentBinding, BaseViewModel> {
    private SessionDetails sessionDetails;

    /**
     * The extra key is the one onBundle reads back, so the two must match.
     */
    public static SessionRunningFragment newInstance(SessionDetails details) {
        return (SessionRunningFragment) new FragmentBridge.Builder(new SessionRunningFragment())
                .addExtra("EXTRA_SESSION_DETAILS", details)
                .build().get();
    }

    @Override
    protected void onBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            sessionDetails = bundle.getParcelable("EXTRA_SESSION_DETAILS");
        }
    }

    @Override
    protected SessionRunningFragmentBinding getView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return SessionRunningFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(SessionRunningFragmentBinding binding, BaseViewModel viewModel) {
        this.addFractions(binding, sessionDetails);
        this.addStats(binding, sessionDetails);
    }

    private void addFractions(SessionRunningFragmentBinding binding, SessionDetails details) {
        if (details == null) {
            return;
        }

        // Old rows are removed first, so building the rows again does not add duplicates.
        binding.itemAllureContainer.removeAllViews();
        // A null pace list is treated as empty, which ends the method with the container left
        // empty.
        List<PacePerKm> paces = details.getPacePerKm() != null ? details.getPacePerKm() : new ArrayList<>();

        if (paces.isEmpty()) {
            return;
        }

        // Longest kilometre duration sets the progress bar scale
        PacePerKm slowest = Collections.max(paces, (pacePerKm1, pacePerKm2) -> (int)(pacePerKm1.getDuration() - pacePerKm2.getDuration()));
        for (PacePerKm item : paces) {
            @SuppressLint("DefaultLocale")
            SessionDistanceItemBinding itemBinding = SessionDistanceItemBinding.inflate(getLayoutInflater());
            // The duration is split as seconds. For 305, minutes is truncated to 5 when shown and
            // seconds is 305 % 60 = 5, which gives 5'05".
            double minutes = item.getDuration() / 60;
            int seconds = (int) item.getDuration() % 60;

            double distance = item.getKm();

            // All bars share the slowest kilometre's duration as their maximum, so that kilometre
            // fills its bar and the others are scaled against it. With a slowest of 360 and an
            // item of 300, the bar is five sixths full.
            itemBinding.itemProgress.setMax((int) slowest.getDuration());
            itemBinding.itemProgress.setProgress((int) item.getDuration());
            itemBinding.itemValue1.setText(String.format(Locale.getDefault(),"%s'%02d\"", (int) minutes, seconds));
            // The distance is shown with one decimal in the device locale, so the decimal
            // separator may be a comma.
            itemBinding.itemValue2.setText(String.format(Locale.getDefault(),"%.1f", distance));
            binding.itemAllureContainer.addView(itemBinding.getRoot());
        }
    }

    private void addStats(SessionRunningFragmentBinding binding, SessionDetails details) {
        if (details == null) {
            return;
        }

        // The max pace is scaled by 1000 and truncated to whole seconds before being split. For
        // 0.25 this gives 250 seconds, which is 4 minutes and 10 seconds, shown as 4'10" / km. The
        // % 3600 keeps only the part below an hour.
        int timeSec = (int) (details.getMaxPace() * 1000);
        int minutes = (timeSec % 3600) / 60;
        int seconds = (timeSec % 60);

        @SuppressLint("DefaultLocale")
        String maxPace = String.format(Locale.getDefault(),"%s'%02d\"", minutes, seconds) + " / " + getString(R.string.unit_km);
        List<WorkedStatItem> statItems = new ArrayList<>();

        // A zero playing time gives an average speed of 0, not infinity or NaN.
        double avgSpeed = details.getPlayingTime() != 0 ? details.getDistance() / details.getPlayingTime() : 0;
        String avgSpeedValue = StatsType.Companion.getFormattedValueWithUnit(StatsType.AVG_SPEED.getKey(), avgSpeed, false);

        String sprintValue = StatsType.Companion.getFormattedValueWithUnit(
                StatsType.SPRINT_SPEED.getKey(),
                details.getSprintSpeed(),
                false
        );

        String sprintCount = StatsType.Companion.getFormattedValueWithUnit(
                StatsType.SPRINT_COUNT.getKey(),
                details.getSprintCount(),
                false
        );

        // The grid fills row by row, so these four items form two rows in this order.
        statItems.add(new WorkedStatItem(StatsType.AVG_SPEED, avgSpeedValue));
        statItems.add(new WorkedStatItem(StatsType.SPRINT_SPEED, sprintValue));
        // This entry has no stats type, so it takes its text and label directly.
        statItems.add(new WorkedStatItem(null, maxPace, 0, getString(R.string.txt_max_pace)));
        statItems.add(new WorkedStatItem(StatsType.SPRINT_COUNT, sprintCount));

        // Nested scrolling is turned off, so the grid does not run its own nested scroll inside
        // the page.
        binding.itemStats.setNestedScrollingEnabled(false);
        binding.itemStats.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // 8 dp is converted to pixels for the spacing in the two-column grid.
        binding.itemStats.addItemDecoration(new GridSpacingItemDecoration(
                2,
                ConvertUtils.dp2px(8),
                false
        ));
        // The adapter also gets the details and whether the session can be updated. The listener
        // turns the chosen stat into a ProgressionStatItem for the progress screen.
        binding.itemStats.setAdapter(new SessionStatsAdapter(getOwner(), details, false, BooleanUtils.read(details.isCanUpdate()), statItems, new BaseSelectListener<WorkedStatItem>() {
            @Override
            public void onSelect(WorkedStatItem obj, int pos) {
                // A null type, as on the max pace entry, falls back to an empty attribute, a 0
                // icon and an empty string.
                StatsType type = obj.getStatsType();

                ProgressScreen.openScreen(new ProgressionStatItem(
                        type != null ? type.getAttribute() : "",
                        type != null ? type.getIcon() : 0,
                        type != null ? type.getString() : ""
                ));
            }
        }));
    }
}
