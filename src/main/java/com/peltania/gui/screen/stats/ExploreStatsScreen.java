/*
 * Reads the summary and a stat key from the intent, turns the key into a StatsType, and puts the
 * matching explore fragment into the content container under a toolbar titled with the stat. An
 * unknown key gives an empty title and no page; a known stat without a page gets its title but an
 * empty body.
 */
package com.peltania.gui.screen.stats;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.config.StatsType;
import com.peltania.databinding.ExploreStatsScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.fragments.stats.ExploreActivityFragment;
import com.peltania.gui.fragments.stats.ExploreBallsFragment;
import com.peltania.gui.fragments.stats.ExploreDistanceFragment;
import com.peltania.gui.fragments.stats.ExploreSprintsFragment;
import com.peltania.logic.models.SessionSummary;
import com.peltania.utils.bridge.ActivityBridge;

/**
 * Explores one stat of a session summary: the page of that stat (distance, balls, sprints or
 * activity), titled with the stat's name.
 */
public class ExploreStatsScreen extends BaseScreen<ExploreStatsScreenBinding, BaseViewModel> {

    private SessionSummary summary;
    private StatsType stat;

    /**
     * The stat travels as its key string, and both extra names must match those read in onBundle.
     */
    public static void openScreen(SessionSummary summary, String statKey) {
        Intent intent = new Intent(getIntentContext(), ExploreStatsScreen.class);
        getIntentContext().startActivity(new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_SESSION_SUMMARY", summary)
                .addExtra("EXTRA_STAT", statKey)
                .build().get());
    }

    @Override
    protected ExploreStatsScreenBinding getView(LayoutInflater inflater) {
        return ExploreStatsScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onBundle(Bundle bundle) {
        // Without extras both fields stay null, which leads to an empty title and no page.
        if (bundle != null) {
            summary = bundle.getParcelable("EXTRA_SESSION_SUMMARY");
            stat = StatsType.Companion.getStatByType(bundle.getString("EXTRA_STAT"));
        }
    }

    @Override
    protected void onScreenReady(ExploreStatsScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, stat != null ? stat.getString() : "");
        Fragment page = getPage();
        if (page != null) {
            // commitAllowingStateLoss does not throw when the activity's state was already saved,
            // at the cost that the change may be lost on restore.
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.generalContent.getId(), page)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The summary is passed on as it is, so a null summary reaches the fragment; a null stat or
     * any stat other than these four returns null.
     */
    private Fragment getPage() {
        if (stat == StatsType.DISTANCE) return ExploreDistanceFragment.newInstance(summary);
        if (stat == StatsType.BALLS_PLAYED) return ExploreBallsFragment.newInstance(summary);
        if (stat == StatsType.SPRINT_SPEED) return ExploreSprintsFragment.newInstance(summary);
        if (stat == StatsType.ACTIVITY) return ExploreActivityFragment.newInstance(summary);
        return null;
    }
}
