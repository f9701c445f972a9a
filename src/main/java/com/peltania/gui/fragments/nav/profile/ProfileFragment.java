/*
 * Loads the seasons once, lists their names in a spinner, and on each selection rebuilds a
 * ViewPager2 of four tabs, each holding a fresh fragment made for that season. The spinner
 * position indexes the same season list that the names were built from, so the two must stay in
 * the same order. Tab titles come from the tab list through TabLayoutMediator. The settings item
 * opens ProfileSettingsScreen on its own, apart from the season data.
 */
package com.peltania.gui.fragments.nav.profile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.databinding.ProfileFragmentBinding;
import com.peltania.gui.base.adapter.BaseViewPager2Adapter;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.tab.BaseTab;
import com.peltania.gui.fragments.nav.profile.info.UserInfoFragment;
import com.peltania.gui.fragments.nav.profile.reports.UserReportsFragment;
import com.peltania.gui.fragments.nav.profile.sessions.UserSessionsFragment;
import com.peltania.gui.fragments.nav.profile.stats.UserStatsFragment;
import com.peltania.gui.screen.profile.ProfileSettingsScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Season;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetSeasonsObs;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class ProfileFragment extends BaseFragment<ProfileFragmentBinding, BaseViewModel> {

    /** -- METHODS -- **/

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    protected ProfileFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return ProfileFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(final ProfileFragmentBinding binding, BaseViewModel model) {
        addGetData(binding);

        // The settings screen is started as a new activity from the host activity, so it does not
        // depend on seasons having loaded.
        binding.itemSettings.setOnClickListener(view -> startActivity(new Intent(requireActivity(), ProfileSettingsScreen.class)));
    }

    @Override
    protected void onBundle(Bundle bundle) {

    }

    /**
     * Only a successful response builds the spinner; on failure the throwable goes to
     * AppErrorManager and the spinner and pager stay empty.
     */
    private void addGetData(final ProfileFragmentBinding binding) {
        new GetSeasonsObs(new BaseObs.BaseObsCallback<List<Season>>() {
            @Override
            public void onSuccess(List<Season> response) {
                addSeasonsFilter(binding, response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }

    private void addSeasonsFilter(final ProfileFragmentBinding binding, final List<Season> response) {
        // Names are mapped in response order, so item position N in the spinner is
        // response.get(N).
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getAppActivity(), R.layout.general_simple_spinner_item, getSeasonsAsString(response));

        binding.seasonsFilter.setAdapter(adapter);
        binding.seasonsFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Child 0 is the view showing the current choice; it is restyled on every
                // selection and skipped when getChildAt returns null.
                TextView selectedText = (TextView) adapterView.getChildAt(0);
                if (selectedText != null) {
                    selectedText.setTextColor(ColorUtils.getColor(R.color.general_accent_color));
                    selectedText.setGravity(Gravity.CENTER);
                }

                // Works only because getSeasonsAsString keeps the response order one to one.
                final Season season = response.get(position);
                // Runs for every selection, including the one the spinner reports when first
                // filled, so the pager is built without a user tap.
                addData(binding, season);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // The spinner width is only known after layout, so the dropdown width is set on the first
        // layout pass and the listener removes itself so it runs once.
        binding.seasonsFilter.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.seasonsFilter.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int width = binding.seasonsFilter.getWidth();
                binding.seasonsFilter.setDropDownWidth(width);
            }
        });
    }

    private void addData(final ProfileFragmentBinding binding, final Season season) {
        // Each call makes new tab fragments for the chosen season; nothing is reused from an
        // earlier season.
        final List<BaseTab> tabs = addGetTabs(season);
        final ViewPager2 viewPager = binding.viewPager;

        binding.tabLayout.setTabTextColors(ColorUtils.setAlphaComponent(Color.WHITE, 0.3f), Color.WHITE);
        binding.tabLayout.setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.general_accent_color));

        // With fewer than three tabs all are kept offscreen; with the four built here the limit is
        // 2, so from tab 0 tabs 1 and 2 stay alive.
        viewPager.setOffscreenPageLimit(tabs.size() < 3 ? tabs.size() : 2);
        // A new adapter replaces the previous season's pages on each selection.
        viewPager.setAdapter(new BaseViewPager2Adapter(this, tabs));

        // Position N gets the title of tabs.get(N), so the title order is the order in addGetTabs.
        new TabLayoutMediator(binding.tabLayout, viewPager, (tab, position) -> tab.setText(String.valueOf(tabs.get(position).getTitle()))).attach();
    }

    /**
     * The order here is the on-screen tab order and the order of titles set by the mediator.
     */
    private List<BaseTab> addGetTabs(final Season season) {
        final List<BaseTab> tabs = new ArrayList<>();
        tabs.add(new BaseTab(UserInfoFragment.newInstance(season), getString(R.string.profile_tab_profile)));
        tabs.add(new BaseTab(UserSessionsFragment.newInstance(season), getString(R.string.profile_tab_sessions)));
        tabs.add(new BaseTab(UserStatsFragment.newInstance(season), getString(R.string.profile_tab_stats)));
        tabs.add(new BaseTab(UserReportsFragment.newInstance(season), getString(R.string.profile_tab_reports)));
        return tabs;
    }




    /// UTILS

    private List<String> getSeasonsAsString(final List<Season> response) {
        // A null response becomes an empty list, giving an empty spinner instead of a crash; each
        // season becomes its name.
        return Optional.ofNullable(response).orElse(new ArrayList<>()).stream().map(Season::getName).collect(Collectors.toList());
    }

}
