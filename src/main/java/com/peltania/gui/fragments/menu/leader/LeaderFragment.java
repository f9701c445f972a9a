/*
 * Loads the user's leader data and shows one tab per division, highest level first, in a pager
 * linked to a tab strip. onFragmentReady starts the fetch and wires swipe-to-refresh, and both
 * paths call addGetLeaderData. On success, addPrepareTabs sorts the divisions, builds the tabs,
 * selects the page for the user's current division, and may cover the pager with an unlock or
 * waiting overlay. Every view field is filled by LeaderFragment_ViewBinding before these callbacks
 * use it, and each refresh detaches the old adapter before fetching again.
 */
package com.peltania.gui.fragments.menu.leader;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.gui.base.BaseFragment;
import com.peltania.gui.common.GeneralTab;
import com.peltania.gui.common.GeneralViewPagerAdapter;
import com.peltania.gui.fragments.division.DivisionFragment;
import com.peltania.gui.screens.division.DivisionHelpScreen;
import com.peltania.gui.screens.main.MainScreen;
import com.peltania.logic.models.Division;
import com.peltania.logic.models.local.UserLeaderData;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.logic.observers.sequentially.GetLeaderDataObserver;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LeaderFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.division_help)
    AppCompatTextView divisionHelp;

    @BindView(R.id.leader_refresh)
    SwipeRefreshLayout leaderRefresh;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.leader_unlock_content)
    View leaderUnlockContent;

    @BindView(R.id.leader_waiting_content)
    View leaderWaitingContent;


    public static LeaderFragment newInstance() {
        return new LeaderFragment();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.leader_fragment, container, false);
    }

    @Override
    public void onGetBundleExtra(Bundle extra) {

    }

    /**
     * The toolbar's parent container is shown only when the host activity is MainScreen and is
     * hidden (GONE) in any other host.
     */
    @Override
    public void onInitActionBar(View view) {
        ((View) getToolbar().getParent()).setVisibility(getCompactActivity() instanceof MainScreen ? View.VISIBLE : View.GONE);
    }

    /**
     * Unselected tab labels use white at 30% alpha, while the selected label and the indicator use
     * the accent color.
     */
    @Override
    public void onInitComponents(View view) {
        //setup tab layout colors
        getTabLayout().setTabTextColors(ColorUtils.setAlphaComponent(Color.WHITE, 0.3f), ColorUtils.getColor(R.color.general_accent_color));
        getTabLayout().setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.general_accent_color));
    }

    @Override
    public void onFragmentReady() {
        // The first fetch starts before the refresh listener is attached, so the tabs load once
        // without any pull gesture.
        addGetLeaderData();
        addSessionsRefresh(getLeaderRefresh());

        divisionHelp.setOnClickListener(v -> DivisionHelpScreen.openScreen(getCompactActivity()));
    }

    /**
     * Each call creates a new observer bound to this fragment. The loader is shown on start and
     * hidden when done, and on failure only the error is shown, so the previous pager contents
     * stay as they are.
     */
    private void addGetLeaderData() {
        new GetLeaderDataObserver(new UserInterfaceCallback<UserLeaderData>() {
            @Override
            public void onLoadStart() {
                onShowLoad(true);
            }

            @Override
            public void onLoadDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(UserLeaderData leaderData) {
                addPrepareTabs(leaderData, getViewPager(), getTabLayout());
            }

            @Override
            public void onFailure(Throwable throwable) {
                onShowError(throwable);
            }
        }).startObserver(this);
    }

    /**
     * Sorting comes first because both the tab order and the selected-page formula rely on
     * divisions being in descending level order.
     */
    private void addPrepareTabs(UserLeaderData leaderData, ViewPager viewPager, TabLayout tabLayout) {

        //make sure divisions are always sorted descending
        if (leaderData.getDivisions() != null)
            Collections.sort(leaderData.getDivisions(), (o1, o2) -> o2.getLevel() - o1.getLevel());

        //look for selected division
        Division currentDivision = getSelectedDivision(leaderData);

        //one tab per division, in the sorted order
        List<GeneralTab> tabs = addGetTabs(leaderData);

        viewPager.setAdapter(new GeneralViewPagerAdapter(getChildFragmentManager(), 1, tabs));

        // The limit equals the tab count, so the pager keeps every division page alive instead of
        // recreating it while the user swipes.
        viewPager.setOffscreenPageLimit(tabs.size());

        // With levels 5,4,3,2,1 there are five tabs, so a current level of 2 gives index 5 - 2 =
        // 3, which is the tab for level 2. A level above the tab count, or no current division,
        // falls back to the first tab.
        int currentItem = currentDivision != null && currentDivision.getLevel() <= tabs.size() ?
                tabs.size() - currentDivision.getLevel() : 0;
        viewPager.setCurrentItem(currentItem);

        // This runs after the adapter and current item are set, so the tab strip mirrors the pages
        // that now exist.
        tabLayout.setupWithViewPager(viewPager);


        // With no pool, the unlock overlay is shown and the pager and tabs are disabled and made
        // INVISIBLE, which keeps their layout space. Only one overlay can be shown per load
        // because the second check is an else-if.
        if(leaderData.getPool() == null) {
            getLeaderUnlockContent().setVisibility(View.VISIBLE);
            viewPager.setEnabled(false);
            tabLayout.setEnabled(false);
            viewPager.setVisibility(View.INVISIBLE);
            tabLayout.setVisibility(View.INVISIBLE);

            ((AppCompatButton) getLeaderUnlockContent().findViewById(R.id.action_see)).setOnClickListener(v -> {
                // Pressing the overlay's button hides it with GONE and restores the pager and
                // tabs, so the divisions can still be browsed.
                getLeaderUnlockContent().setVisibility(View.GONE);
                viewPager.setEnabled(true);
                tabLayout.setEnabled(true);
                viewPager.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
            });

        } else if(leaderData.getDivisions() != null && leaderData.getDivisions().size() < 6) {
            // This branch is reached only when a pool exists and fewer than six divisions came
            // back. It hides the pager in the same way, but behind the waiting overlay.
            getLeaderWaitingContent().setVisibility(View.VISIBLE);
            viewPager.setEnabled(false);
            tabLayout.setEnabled(false);
            viewPager.setVisibility(View.INVISIBLE);
            tabLayout.setVisibility(View.INVISIBLE);

            ((AppCompatButton) getLeaderWaitingContent().findViewById(R.id.action_see)).setOnClickListener(v -> {
                getLeaderWaitingContent().setVisibility(View.GONE);
                viewPager.setEnabled(true);
                tabLayout.setEnabled(true);
                viewPager.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Each tab wraps a DivisionFragment built with the pool and its division and is labelled with
     * the level number. A null division list yields no tabs.
     */
    private List<GeneralTab> addGetTabs(UserLeaderData leaderData) {
        List<GeneralTab> divisions = new ArrayList<>();
        if(leaderData.getDivisions() != null) {
            for (Division division : leaderData.getDivisions()) {
                divisions.add(new GeneralTab(DivisionFragment.newInstance(leaderData.getPool(), division), String.valueOf(division.getLevel())));
            }
        }
        return divisions;
    }

    /**
     * Divisions are matched by id against the pool's division. The result is null when there is no
     * pool, the pool has no division, or no id matches.
     */
    private Division getSelectedDivision(UserLeaderData leaderData) {
        if (leaderData.getDivisions() == null) {
            return null;
        }
        for (Division division : leaderData.getDivisions()) {
            if(leaderData.getPool() != null && leaderData.getPool().getDivision() != null &&
                    leaderData.getPool().getDivision().getId() == division.getId()) {
                return division;
            }
        }
        return null;
    }

    private void addSessionsRefresh(SwipeRefreshLayout sessionsRefresh) {
        sessionsRefresh.setColorSchemeResources(R.color.general_accent_color, R.color.general_accent_color, R.color.general_accent_color);
        // A refresh detaches the adapter and the tab link first, so the old pages are dropped
        // before new ones arrive. The spinner stops right away, and the fetch then shows its own
        // loader.
        sessionsRefresh.setOnRefreshListener(() -> {
            getViewPager().setAdapter(null);
            getTabLayout().setupWithViewPager(null);
            sessionsRefresh.setRefreshing(false);
            addGetLeaderData();
        });
    }

    private Toolbar getToolbar() {
        return toolbar;
    }

    private SwipeRefreshLayout getLeaderRefresh() {
        return leaderRefresh;
    }

    private TabLayout getTabLayout() {
        return tabLayout;
    }

    private ViewPager getViewPager() {
        return viewPager;
    }

    private View getLeaderUnlockContent() {
        return leaderUnlockContent;
    }

    private View getLeaderWaitingContent() {
        return leaderWaitingContent;
    }

}
