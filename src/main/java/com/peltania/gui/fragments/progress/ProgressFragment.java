/*
 * Builds a fixed progress screen from two hard-coded lists of stat entries, one technical and one
 * physical. Each list is shown as its own titled two-column grid section, appended to the
 * fragment's item container. onFragmentReady drives the flow once the base fragment hands over the
 * binding. Each add method builds its list, inflates a section layout, wires a ProgressAdapter and
 * appends the section. Tapping any tile opens ProgressScreen with that entry; no server data or
 * fragment arguments are involved.
 */
package com.peltania.gui.fragments.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.R;
import com.peltania.config.StatsType;
import com.peltania.databinding.ProgressFragmentBinding;
import com.peltania.databinding.ProgressSectionContentBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.progress.adapter.ProgressAdapter;
import com.peltania.gui.screen.progress.ProgressScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.models.local.ProgressionStatItem;

import java.util.ArrayList;
import java.util.List;

public class ProgressFragment extends BaseFragment<ProgressFragmentBinding, BaseViewModel> {

    public static ProgressFragment newInstance() {
        return new ProgressFragment();
    }

    @Override
    protected ProgressFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return ProgressFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    /**
     * No arguments are read; everything on this screen is built from constants.
     */
    @Override
    protected void onBundle(Bundle bundle) {

    }

    /**
     * Technical is added before physical, and since addView appends, this call order is the
     * on-screen order of the sections.
     */
    @Override
    protected void onFragmentReady(ProgressFragmentBinding binding, BaseViewModel model) {
        addTechnicalActivity(binding);
        addPhysicalActivity(binding);
    }

    /**
     * Five entries. The first constructor argument is a two-letter key, the same key
     * RecordsFragment uses to sort records into its technical section. The last argument is false
     * for every entry.
     */
    private void addTechnicalActivity(ProgressFragmentBinding binding) {
        List<ProgressionStatItem> items = new ArrayList<>();
        items.add(new ProgressionStatItem("sc", StatsType.SHOT_COUNT.getIcon(), StatsType.SHOT_COUNT.getString(), false));
        items.add(new ProgressionStatItem("ss", StatsType.SHOT_SPEED.getIcon(), StatsType.SHOT_SPEED.getString(), false));
        items.add(new ProgressionStatItem("as", StatsType.AVG_SHOT_SPEED.getIcon(), StatsType.AVG_SHOT_SPEED.getString(), false));
        items.add(new ProgressionStatItem("dd", StatsType.DRIBBLE_DURATION.getIcon(), StatsType.DRIBBLE_DURATION.getString(), false));
        items.add(new ProgressionStatItem("pc", StatsType.PASS_COUNT.getIcon(), StatsType.PASS_COUNT.getString(), false));

        // Inflated against the container only to get its layout params; attachToRoot is false
        // because the addView at the end attaches the root exactly once.
        ProgressSectionContentBinding progressSectionContentBinding =
                ProgressSectionContentBinding.inflate(getLayoutInflater(), binding.itemContainer, false);
        // Each section gets its own BaseViewModel tied to the fragment's owner, separate from the
        // fragment's model.
        progressSectionContentBinding.setModel(new BaseViewModel(getOwner()));
        progressSectionContentBinding.itemSectionName.setText(getString(R.string.profile_stats_technical_activity));
        // The grid sits inside the fragment's own container, so it is kept out of nested scrolling
        // with its parent.
        progressSectionContentBinding.recyclerView.setNestedScrollingEnabled(false);
        progressSectionContentBinding.recyclerView.setLayoutManager(
                new GridLayoutManager(getContext(), 2)
        );
        // Span count 2 matches the layout manager above. dp2px converts 8 dp to pixels for the
        // device density, e.g. 24 px at density 3.0.
        progressSectionContentBinding.recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(2, ConvertUtils.dp2px(8), false)
        );
        // Each tap hands the tapped entry straight to ProgressScreen; the position is ignored.
        progressSectionContentBinding.recyclerView.setAdapter(
                new ProgressAdapter(getOwner(), items, new BaseSelectListener<ProgressionStatItem>() {
                    @Override
                    public void onSelect(ProgressionStatItem item, int position) {
                        ProgressScreen.openScreen(item);
                    }
                })
        );
        binding.itemContainer.addView(progressSectionContentBinding.getRoot());
    }

    /**
     * Same steps as addTechnicalActivity, with six entries and the physical title. A change to the
     * section setup has to be made in both methods.
     */
    private void addPhysicalActivity(ProgressFragmentBinding binding) {
        List<ProgressionStatItem> items = new ArrayList<>();
        items.add(new ProgressionStatItem("di", StatsType.DISTANCE.getIcon(), StatsType.DISTANCE.getString(), false));
        items.add(new ProgressionStatItem("ac", StatsType.ACTIVITY.getIcon(), StatsType.ACTIVITY.getString(), false));
        items.add(new ProgressionStatItem("vc", StatsType.SPRINT_COUNT.getIcon(), StatsType.SPRINT_COUNT.getString(), false));
        items.add(new ProgressionStatItem("vs", StatsType.SPRINT_SPEED.getIcon(), StatsType.SPRINT_SPEED.getString(), false));
        items.add(new ProgressionStatItem("av", StatsType.AVG_SPRINT_SPEED.getIcon(), StatsType.AVG_SPRINT_SPEED.getString(), false));
        items.add(new ProgressionStatItem("ru", StatsType.RUNNING_TIME.getIcon(), StatsType.RUNNING_TIME.getString(), false));

        ProgressSectionContentBinding progressSectionContentBinding =
                ProgressSectionContentBinding.inflate(getLayoutInflater(), binding.itemContainer, false);
        progressSectionContentBinding.setModel(new BaseViewModel(getOwner()));
        progressSectionContentBinding.itemSectionName.setText(getString(R.string.profile_stats_phy_activity));
        progressSectionContentBinding.recyclerView.setNestedScrollingEnabled(false);
        progressSectionContentBinding.recyclerView.setLayoutManager(
                new GridLayoutManager(getContext(), 2)
        );
        progressSectionContentBinding.recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(2, ConvertUtils.dp2px(8), false)
        );
        progressSectionContentBinding.recyclerView.setAdapter(
                new ProgressAdapter(getOwner(), items, new BaseSelectListener<ProgressionStatItem>() {
                    @Override
                    public void onSelect(ProgressionStatItem item, int position) {
                        ProgressScreen.openScreen(item);
                    }
                })
        );
        binding.itemContainer.addView(progressSectionContentBinding.getRoot());
    }
}
