/*
 * Builds a profile stats screen that swaps one of three child fragments (progress, records or
 * objectives) into a single container according to which radio button is checked. newInstance
 * stores the season under the "EXTRA_SEASON" argument key and onBundle reads it back from that
 * same key. Once the base class reports the fragment ready, the tab listener is registered and the
 * first radio button is checked, so a child page is shown right away.
 */
package com.peltania.gui.fragments.nav.profile.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.UserStatsFragmentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.objectives.ObjectivesFragment;
import com.peltania.gui.fragments.progress.ProgressFragment;
import com.peltania.gui.fragments.records.RecordsFragment;
import com.peltania.logic.models.Season;
import com.peltania.utils.bridge.FragmentBridge;

/**
 * <p>
 * Profile stats screen with progress, records and objectives tabs
 */
public class UserStatsFragment extends BaseFragment<UserStatsFragmentBinding, BaseViewModel> {

    /**
     * Set only by onBundle, and only when the arguments carry "EXTRA_SEASON"; otherwise it stays
     * null.
     */
    private Season season;

    /**
     * Create a new instance with required input params
     *
     * @param season season
     * @return {@link UserStatsFragment}
     */
    public static UserStatsFragment newInstance(Season season) {
        // The extra key must match the one onBundle checks, or season is never restored.
        return (UserStatsFragment) new FragmentBridge.Builder(new UserStatsFragment())
                .addExtra("EXTRA_SEASON", season)
                .build().get();
    }

    @Override
    protected void onBundle(Bundle bundle) {
        // A missing bundle or a missing key leaves season untouched instead of throwing.
        if (null != bundle && bundle.containsKey("EXTRA_SEASON")) {
            season = (Season) bundle.getParcelable("EXTRA_SEASON");
        }
    }

    @Override
    protected UserStatsFragmentBinding getView(LayoutInflater inflater, ViewGroup viewGroup) {
        return UserStatsFragmentBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner viewLifecycleOwner) {
        return new BaseViewModel(viewLifecycleOwner);
    }

    @Override
    protected void onFragmentReady(UserStatsFragmentBinding binding, BaseViewModel viewModel) {
        addTabsControl(binding);
    }

    /**
     * The listener must be registered before the first child of the group is checked, because that
     * check is what fires the listener and loads the first page. The first child must be a
     * RadioButton, or the cast throws ClassCastException.
     */
    private void addTabsControl(UserStatsFragmentBinding binding) {
        // Each branch uses replace, so the previous child fragment in the container is removed
        // before the new one is added. Ids that match none of the three branches leave the
        // container unchanged.
        binding.profileStatsGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.profile_stats_progressions) {
                FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
                transaction.replace(binding.itemContainer.getId(), ProgressFragment.newInstance(), null);
                // commitAllowingStateLoss lets the swap go through even after the fragment state
                // has been saved, at the cost of the change being lost if that state is later
                // restored.
                transaction.commitAllowingStateLoss();
            } else if (checkedId == R.id.profile_stats_records) {
                FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
                transaction.replace(getBinding().itemContainer.getId(), RecordsFragment.newInstance(), null);
                transaction.commitAllowingStateLoss();
            } else if (checkedId == R.id.profile_stats_objectives) {
                FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
                transaction.replace(binding.itemContainer.getId(), ObjectivesFragment.newInstance(), null);
                transaction.commitAllowingStateLoss();
            }
        });
        ((RadioButton) binding.profileStatsGroup.getChildAt(0)).setChecked(true);
    }
}
