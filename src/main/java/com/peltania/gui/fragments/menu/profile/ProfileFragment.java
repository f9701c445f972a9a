/*
 * Profile screen fragment with a toolbar settings menu, a search card and a season picker that
 * drives a tabbed pager. When ready, it loads the seasons through an observer and lists their
 * names in the spinner. Each pick builds four fresh tabs (info, sessions, stats, reports) for that
 * season and hands them to the ViewPager and TabLayout. Selecting a tab can trigger a check for
 * missing interviews and also sets the Intercom launcher's visibility, which is shown when the
 * fragment is created.
 */
package com.peltania.gui.fragments.menu.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.gui.base.BaseFragment;
import com.peltania.gui.common.GeneralTab;
import com.peltania.gui.common.GeneralViewPagerAdapter;
import com.peltania.gui.fragments.menu.profile.info.ProfileInfoFragment;
import com.peltania.gui.fragments.menu.profile.reports.ProfileReportsFragment;
import com.peltania.gui.fragments.menu.profile.sessions.ProfileSessionsFragment;
import com.peltania.gui.fragments.menu.profile.stats.ProfileStatsFragment;
import com.peltania.gui.screens.profile.settings.ProfileSettingsScreen;
import com.peltania.gui.screens.search.SearchScreen;
import com.peltania.logic.models.InterviewMissingListResponse;
import com.peltania.logic.models.Season;
import com.peltania.logic.observers.api.GetMissingItwListObserver;
import com.peltania.logic.observers.api.GetSeasonsObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.toast.InterviewMissingToast;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends BaseFragment {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.seasons_filter)
    AppCompatSpinner seasonsFilter;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.item_search)
    MaterialCardView itemSearch;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on options-menu callbacks for this fragment; the menu itself is inflated into the
        // toolbar in onInitActionBar.
        setHasOptionsMenu(true);
        // The launcher starts visible; updateIntercomVisibility later hides it only while the
        // stats tab is selected.
        Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE);
    }

    @Override
    public void onGetBundleExtra(Bundle bundle) {

    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.profile_fragment, container, false);
    }

    @Override
    public void onInitComponents(View view) {

    }

    @Override
    public void onInitActionBar(View view) {
        getToolbar()
                .inflateMenu(R.menu.profile_menu);

        getToolbar()
                .setOnMenuItemClickListener(item -> {
                    // Only the settings item is handled. The listener returns false for every
                    // item, including settings, so the click is reported as not consumed.
                    switch (item.getItemId()) {
                        case R.id.option_settings:
                            ProfileSettingsScreen.openScreen(getCompactActivity());
                            break;
                    }
                    return false;
                });
    }

    @Override
    public void onFragmentReady() {
        // The seasons request is started before the search card gets its click listener.
        addSeasonsData();
        addSearchAction();
    }

    private void addSeasonsData() {
        // Load start shows the loader, load done hides it, success fills the spinner, and failure
        // goes to onShowError.
        new GetSeasonsObserver(new UserInterfaceCallback<List<Season>>() {
            @Override
            public void onLoadStart() {
                onShowLoad(true);
            }

            @Override
            public void onLoadDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(List<Season> response) {
                addSeasonsFilter(getSeasonsFilter(), response);
            }

            @Override
            public void onFailure(Throwable t) {
                onShowError(t);
            }
        })
                .startObserver(this);
    }

    private void addSeasonsFilter(AppCompatSpinner appCompatSpinner, List<Season> response) {

        // Spinner entries are the season names in response order, so a spinner position indexes
        // response directly.
        appCompatSpinner.setAdapter(new ArrayAdapter<String>(getCompactActivity(),
                R.layout.general_simple_spinner_item, getSeasonsAsString(response)));

        appCompatSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Child 0 of the spinner is the view showing the current choice; it is
                        // recoloured to the accent colour, and the null check covers a spinner
                        // that has not laid out a child yet.
                        TextView child = (TextView) parent.getChildAt(0);
                        if (child != null)
                            child.setTextColor(ColorUtils.getColor(R.color.general_accent_color));

                        // Picking the third name gives position 2 and so response.get(2).
                        Season s = response.get(position);

                        // Every selection builds new tab fragments for the chosen season and
                        // replaces the pager adapter.
                        addPopulateView(getViewPager(), getTabLayout(), addGetTabs(s));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
    }

    public List<String> getSeasonsAsString(List<Season> response) {
        List<String> result = new ArrayList<>();
        // A null response yields an empty list, so the spinner has no entries.
        if (response != null)
            for (Season s : response)
                result.add(s.getName());
        return result;
    }

    private void addPopulateView(ViewPager viewPager, TabLayout tabLayout, List<GeneralTab> tabs) {
        // Returns quietly if either view field is null.
        if (viewPager == null || tabLayout == null)
            return;

        // With four tabs the limit is 4, so every page of the pager stays alive when off screen.
        viewPager.setOffscreenPageLimit(tabs.size());
        // With this behaviour only the visible page is resumed; the others stay at most started.
        viewPager.setAdapter(new GeneralViewPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabs));

        // Links the tabs to the pager so the two stay in step.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

                // INTERVIEW MISSING TOAST
                if (tab.getPosition() == 1)
                    addCheckMissingItw();

                // INTERCOM VISIBILITY
                updateIntercomVisibility(tabs.get(tab.getPosition()).getFragment());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.setTabMode(TabLayout.MODE_AUTO);
    }

    private void updateIntercomVisibility(Fragment f) {

        // Only the stats page hides the launcher; any other fragment shows it again.
        if (f instanceof ProfileStatsFragment)
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE);
        else
            Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE);

    }


    /**
     * The order is fixed and the tab listener depends on it: 0 info, 1 sessions, 2 stats, 3
     * reports, all for the same season.
     */
    private List<GeneralTab> addGetTabs(Season season) {
        List<GeneralTab> tabs = new ArrayList<>();
        tabs.add(new GeneralTab(ProfileInfoFragment.newInstance(season), StringUtils.getString(R.string.profile_tab_profile)));
        tabs.add(new GeneralTab(ProfileSessionsFragment.newInstance(season), StringUtils.getString(R.string.profile_tab_sessions)));
        tabs.add(new GeneralTab(ProfileStatsFragment.newInstance(season), StringUtils.getString(R.string.profile_tab_stats)));
        tabs.add(new GeneralTab(ProfileReportsFragment.newInstance(season), StringUtils.getString(R.string.profile_tab_reports)));
        return tabs;
    }

    private void addSearchAction() {
        itemSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchScreen.openScreen(getCompactActivity());
            }
        });
    }

    /**
     * Load start and load done do nothing here, so this check shows no loader. A failure is still
     * reported through onShowError.
     */
    private void addCheckMissingItw() {
        new GetMissingItwListObserver(new UserInterfaceCallback<InterviewMissingListResponse>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadDone() {

            }

            @Override
            public void onSuccess(InterviewMissingListResponse response) {
                // The toast appears only when the results are present and non-empty; null or empty
                // results show nothing.
                if (response.getResults() != null && !response.getResults().isEmpty()) {

                    InterviewMissingToast.showCustomToast(
                            getActivity(),
                            response
                    );
                }
            }

            @Override
            public void onFailure(Throwable t) {
                onShowError(t);
            }
        })
                .startObserver(this);
    }


    private Toolbar getToolbar() {
        return toolbar;
    }

    private AppCompatSpinner getSeasonsFilter() {
        return seasonsFilter;
    }

    private TabLayout getTabLayout() {
        return tabLayout;
    }

    private ViewPager getViewPager() {
        return viewPager;
    }

}
