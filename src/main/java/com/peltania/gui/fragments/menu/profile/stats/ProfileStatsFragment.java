/*
 * Shows the profile statistics screen as a radio-button tab bar above one container, swapping in
 * child fragments for progress, records and objectives. A Season arrives as JSON text in the
 * arguments and is parsed back in onGetBundleExtra. When the base fragment reports ready, the tabs
 * are wired and the first button is checked, which loads that tab's child fragment through the
 * listener. The Intercom launcher is hidden at the same time.
 */
package com.peltania.gui.fragments.menu.profile.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peltania.R;
import com.peltania.databinding.ProfileStatsFragmentBinding;
import com.peltania.gui.base.BaseFragment;
import com.peltania.gui.fragments.objectives.ObjectivesFragment;
import com.peltania.gui.fragments.progress.ProgressFragment;
import com.peltania.gui.fragments.records.RecordsFragment;
import com.peltania.logic.models.Season;
import com.peltania.utils.gson.AppGson;

import io.intercom.android.sdk.Intercom;

public class ProfileStatsFragment extends BaseFragment {
    private static final String EXTRA_SEASON = "EXTRA_SEASON";

    private ProfileStatsFragmentBinding binding;
    private Season season;

    /**
     * Define new object instance.
     */
    public static ProfileStatsFragment newInstance(Season season) {
        // The season is stored as a JSON string produced by AppGson, and onGetBundleExtra reverses
        // this with the Gson from the same AppGson instance.
        Bundle args = new Bundle();
        args.putString(EXTRA_SEASON, AppGson.getInstance().objectToJson(season));
        ProfileStatsFragment fragment = new ProfileStatsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetBundleExtra(Bundle extras) {
        // With no arguments or no such key, season stays null.
        if (extras != null && extras.containsKey(EXTRA_SEASON)) {
            season = AppGson.getInstance().getGson().fromJson(extras.getString(EXTRA_SEASON), Season.class);
        }
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ProfileStatsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onInitActionBar(View root) {

    }

    @Override
    public void onInitComponents(View root) {

    }

    @Override
    public void onFragmentReady() {
        addTabsControl();

        // Hides the Intercom launcher each time this fragment reports ready.
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE);
    }

    private void addTabsControl() {
        // The listener is set before the first button is checked below, so that check fires the
        // listener and fills the container. The group's first child must be a RadioButton for the
        // cast to succeed.
        getBinding().profileStatsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checked) {
                // Each tab replaces whatever child is in itemContainer with a new instance built
                // from its class with no arguments. commitAllowingStateLoss lets the switch go
                // through even after state is saved, but then the switch can be lost on restore.
                // An unknown id leaves the container unchanged.
                if (checked == R.id.profile_stats_progressions) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setReorderingAllowed(true);
                    fragmentTransaction.replace(getBinding().itemContainer.getId(), ProgressFragment.class, null);
                    fragmentTransaction.commitAllowingStateLoss();
                } else if (checked == R.id.profile_stats_records) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setReorderingAllowed(true);
                    fragmentTransaction.replace(getBinding().itemContainer.getId(), RecordsFragment.class, null);
                    fragmentTransaction.commitAllowingStateLoss();
                } else if (checked == R.id.profile_stats_objectives) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setReorderingAllowed(true);
                    fragmentTransaction.replace(getBinding().itemContainer.getId(), ObjectivesFragment.class, null);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        });

        ((RadioButton) getBinding().profileStatsGroup.getChildAt(0)).setChecked(true);
    }


    /**
     * Returns null until getContentView has inflated the layout.
     */
    private ProfileStatsFragmentBinding getBinding() {
        return binding;
    }
}
