/*
 * Loads ranking data from the server and shows one ViewPager2 page per division, with a tab titled
 * by the division level. The request callbacks show and hide loading, report failures to the app
 * error manager, and pass results to addData. addData builds the tabs and the starting index on a
 * background pool, then posts all view work to the main looper. When the user has no pool, or the
 * server returns fewer than six divisions, the pager and tabs are hidden behind a message whose
 * button shows the pager again with swiping still disabled and the tabs still hidden.
 */
package com.peltania.gui.fragments.nav.ranking;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.databinding.RankingFragmentBinding;
import com.peltania.gui.base.adapter.BaseViewPager2Adapter;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.tab.BaseTab;
import com.peltania.gui.fragments.division.DivisionFragment;
import com.peltania.gui.screen.division.DivisionHelpScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Division;
import com.peltania.logic.models.Pool;
import com.peltania.logic.models.local.RankingData;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetRankingDataObs;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ForkJoinPool;

/**
 * <p>
 * Ranking shown per division. Supports a hidden view + input unblocking (no data)
 */
public class RankingFragment extends BaseFragment<RankingFragmentBinding, BaseViewModel> {

    /**
     * default
     *
     * @return {@link RankingFragment}
     */
    public static RankingFragment newInstance() {
        // An empty arguments bundle, since onBundle reads nothing.
        Bundle args = new Bundle();
        RankingFragment fragment = new RankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onBundle(Bundle bundle) {
        // unused
    }

    @Override
    protected RankingFragmentBinding getView(LayoutInflater inflater, ViewGroup viewGroup) {
        return RankingFragmentBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner viewLifecycleOwner) {
        return new BaseViewModel(viewLifecycleOwner);
    }

    @Override
    protected void onFragmentReady(final RankingFragmentBinding binding, BaseViewModel viewModel) {
        addGetData(binding);
        // The help button opens the division help screen and is independent of whether the data
        // has loaded.
        binding.itemHelp.setOnClickListener(v -> DivisionHelpScreen.openScreen());
    }

    private void addGetData(final RankingFragmentBinding binding) {
        // The request is started with the fragment's owner. onStart and onDone drive the loading
        // indicator around the call, and only onSuccess leads on to building the pages.
        new GetRankingDataObs(new BaseObs.BaseObsCallback<RankingData>() {
            @Override
            public void onStart() {
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(RankingData response) {
                addData(binding, response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures go to the shared error manager; the pager then stays without an
                // adapter.
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }

    private void addData(final RankingFragmentBinding binding, RankingData data) {
        // Tab building runs off the main thread on a new pool sized at four times the processor
        // count. The Handler on the main looper brings the results back, because views may only be
        // touched on the main thread.
        ForkJoinPool receiver = new ForkJoinPool(Runtime.getRuntime().availableProcessors() * 4);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        receiver.execute(() -> {
            // Tabs follow the server's division order, so the user's tab is counted from the end:
            // with 5 tabs and a user division of level 2 the index is 5 − 2 = 3. A level above the
            // tab count, or no user division, keeps index 0.
            int finalTabIndex = 0;
            Division userDivision = getUserDivision(data);
            List<BaseTab> baseTabList = addGetTabs(data);
            if (userDivision != null) {
                if (userDivision.getLevel() <= baseTabList.size()) {
                    finalTabIndex = baseTabList.size() - userDivision.getLevel();
                }
            }
            // Copied into a final local so the posted lambdas can capture it.
            final int finalI = finalTabIndex;
            mainHandler.post(() -> {
                binding.tabLayout.setTabTextColors(
                        ColorUtils.setAlphaComponent(Color.WHITE, 0.3f),
                        ColorUtils.getColor(R.color.general_accent_color)
                );
                binding.tabLayout.setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.general_accent_color));
                // Keeping every division page alive avoids reloading them when swiping. The floor
                // of 1 is needed because ViewPager2 rejects a limit of 0 with an
                // IllegalArgumentException.
                binding.viewPager.setOffscreenPageLimit(!baseTabList.isEmpty() ? baseTabList.size() : 1);
                // The adapter must be set before the TabLayoutMediator is attached. The move to
                // finalI is posted to the pager so that it runs after the new adapter has laid out
                // its pages, and it jumps without animation.
                binding.viewPager.setAdapter(new BaseViewPager2Adapter(getChildFragmentManager(),
                        getOwner().getLifecycle(),
                        baseTabList));
                // Connecting the tab and the view pager
                new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                        (tab, position) -> tab.setText(String.valueOf(baseTabList.get(position).getTitle()))).attach();
                // setting current index as the user division
                binding.viewPager.post(() -> binding.viewPager.setCurrentItem(finalI, false));
                // No pool means the user is not in the active tournament. Both the pager and the
                // tabs are hidden and disabled, and the unlock message is shown instead.
                if (data.getPool() == null) {
                    // Not participating in active tournament
                    binding.viewPager.setUserInputEnabled(false);
                    binding.viewPager.setVisibility(View.INVISIBLE);
                    binding.tabLayout.setEnabled(false);
                    binding.tabLayout.setVisibility(View.INVISIBLE);
                    // Showing a message
                    binding.rankingUnlockContent.getRoot().setVisibility(View.VISIBLE);
                    // This button reveals only the pager. Swiping stays off and the tabs stay
                    // hidden, so just the page at finalI can be seen.
                    binding.rankingUnlockContent.actionSee.setOnClickListener(v -> { // Allowing a full list view
                        binding.viewPager.setUserInputEnabled(false);
                        binding.viewPager.setVisibility(View.VISIBLE);
                        binding.tabLayout.setEnabled(false);
                        binding.tabLayout.setVisibility(View.INVISIBLE);
                        binding.rankingUnlockContent.getRoot().setVisibility(View.GONE);
                    });
                } else if (data.getDivisions() != null && data.getDivisions().size() < 6) {
                    // Not enough participants
                    binding.viewPager.setUserInputEnabled(false);
                    // This branch is reached only when the pool exists and the division list has
                    // fewer than 6 entries, with null entries counted. With 6 or more divisions,
                    // or a null list, the pager and tabs stay fully interactive.
                    binding.viewPager.setVisibility(View.INVISIBLE);
                    binding.tabLayout.setEnabled(false);
                    binding.tabLayout.setVisibility(View.INVISIBLE);
                    // Showing a message
                    binding.rankingWaitingContent.getRoot().setVisibility(View.VISIBLE);
                    // This button reveals the pager in the same read-only way as the unlock
                    // message does.
                    binding.rankingWaitingContent.actionSee.setOnClickListener(v -> { // Allowing a full list view
                        binding.viewPager.setUserInputEnabled(false);
                        binding.viewPager.setVisibility(View.VISIBLE);
                        binding.tabLayout.setEnabled(false);
                        binding.tabLayout.setVisibility(View.INVISIBLE);
                        binding.rankingWaitingContent.getRoot().setVisibility(View.GONE);
                    });
                } // else NOP
            });
        });

    }

    /**
     * Builds one tab per non-null division, in list order, and gives every page the same pool. A
     * null or empty list yields no tabs.
     */
    private List<BaseTab> addGetTabs(RankingData data) {
        List<BaseTab> baseTabList = new ArrayList<>();
        Pool pool = data.getPool();
        List<Division> divisions = data.getDivisions();
        if (divisions == null || divisions.isEmpty()) return baseTabList;
        for (Division division : divisions) {
            if (division == null) continue;
            baseTabList.add(new BaseTab(DivisionFragment.newInstance(pool, division), String.valueOf(division.getLevel())));
        }
        return baseTabList;
    }

    /**
     * Matches on the id of the pool's division, so the result is the instance taken from the
     * divisions list. It returns null when the pool, its division or the list is missing, or when
     * no id matches.
     */
    private Division getUserDivision(RankingData data) {
        if (data.getPool() == null || data.getPool().getDivision() == null) return null;
        if (data.getDivisions() == null) return null;
        int userID = data.getPool().getDivision().getId();
        return data.getDivisions().stream().filter(item -> item.getId() == userID).findFirst().orElse(null);
    }

    /**
     * Returns the first division whose level equals the given one, or null if none matches or the
     * list is missing.
     */
    private Division getSelectedDivisionByLvl(RankingData data, int level) {
        if (data.getDivisions() == null) return null;
        return data.getDivisions().stream().filter(item -> item.getLevel() == level).findFirst().orElse(null);
    }


}
