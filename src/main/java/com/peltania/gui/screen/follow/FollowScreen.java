/*
 * Lists who a user follows and who follows them in two tabs, and lets the viewer search users over
 * the top of those tabs. openScreen passes the user id and the starting tab as extras, and
 * onBundle reads them before onScreenReady builds the tabs. The options menu expands a SearchView
 * at once. Typing sends the text to a search index and shows the hits in a RecyclerView in place
 * of the tabs, while clearing the text brings the tabs back. The following list published by
 * FollowingFragment is copied into this screen and given to the search adapter, and collapsing the
 * search view closes the screen.
 */
package com.peltania.gui.screen.follow;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.R;
import com.peltania.databinding.FollowScreenBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseViewPager2Adapter;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.base.tab.BaseTab;
import com.peltania.gui.fragments.follow.FollowersFragment;
import com.peltania.gui.fragments.follow.FollowingFragment;
import com.peltania.gui.screen.search.user.adapter.SearchAdapter;
import com.peltania.gui.screen.search.user.utils.SearchUtils;
import com.peltania.gui.screen.user.UserProfileScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.UserSocial;
import com.peltania.logic.models.local.SearchResponse;
import com.peltania.logic.models.local.SearchedUser;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.gson.AppGson;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class FollowScreen extends BaseScreen<FollowScreenBinding, BaseViewModel> {
    /**
     * tabPosition is an index into the tab list built by addGetTabs: 0 is following and 1 is
     * followers.
     */
    public static void openScreen(String userId, int tabPosition) {
        Intent intent = new Intent(getIntentContext(), FollowScreen.class);
        getIntentContext().startActivity(new ActivityBridge
                .Builder(getIntentContext(), intent)
                .addExtra("EXTRA_USER_ID", userId)
                .addExtra("EXTRA_TAB_POSITION", tabPosition)
                .build()
                .get());
    }

    private String userId;

    private int tabPosition = 0;
    /**
     * Updated in place from FollowingFragment.liveFollowing, so the instance given to the adapter
     * keeps the latest contents.
     */
    private final List<UserSocial> following = new ArrayList<>();
    /**
     * Cleared and refilled in place on each search response, and given to SearchAdapter when the
     * adapter is first created.
     */
    private final List<SearchedUser> searchedUsers = new ArrayList<>();
    /**
     * Latest text typed into the search field, compared with each async response so that late
     * results are dropped.
     */
    private String currentQuery;

    @Override
    protected void onBundle(Bundle arguments) {
        if (arguments != null) {
            userId = arguments.getString("EXTRA_USER_ID");

            tabPosition = arguments.getInt("EXTRA_TAB_POSITION");
        }
    }

    @Override
    protected FollowScreenBinding getView(LayoutInflater layoutInflater) {
        return FollowScreenBinding.inflate(layoutInflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(FollowScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, "");

        addTabsData(binding, userId, tabPosition);

        // Each emission replaces the copied list and calls addSearchData. This can create the
        // results adapter before any search is made.
        FollowingFragment.liveFollowing.observe(getOwner(), x -> {
            following.clear();
            following.addAll(x);
            addSearchData(binding, searchedUsers, following);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item is expanded as soon as the menu is built, so the screen opens straight
        // into search mode.
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem item = menu.findItem(R.id.option_search);
        SearchView searchView = (SearchView) item.getActionView();
        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.general_search_hint));
            searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the SearchView's default handling, and the
                    // search itself runs on each text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // This is set before the async call, so the check inside the callback compares
                    // against the newest text.
                    currentQuery = newText;
                    // Non-empty text swaps the tabs and pager for the results list, then searches
                    // once the index is ready.
                    if (!TextUtils.isEmpty(newText)) {
                        getBinding().tabLayout.setVisibility(View.GONE);
                        getBinding().viewPager.setVisibility(View.GONE);
                        getBinding().recyclerView.setVisibility(View.VISIBLE);
                        SearchUtils.getInstance().getInitializedIndex(FollowScreen.this, new SearchUtils.OnInitialize() {
                            @Override
                            public void onSuccess(Index index) {

                                // The query text is captured per keystroke; responses for any
                                // query other than the latest one are ignored.
                                index.searchAsync(new Query(newText), (jsonObject, e) -> {
                                    if (!TextUtils.equals(newText, currentQuery)) {
                                        return;
                                    }
                                    if (jsonObject != null) {
                                        // The raw JSON is parsed with the shared Gson into
                                        // SearchResponse, and null hits are treated as no results.
                                        SearchResponse response = AppGson.getGson().fromJson(jsonObject.toString(), SearchResponse.class);

                                        searchedUsers.clear();
                                        searchedUsers.addAll(response.getHits() != null ? response.getHits() : new ArrayList<>());

                                        addSearchData(getBinding(), searchedUsers, FollowScreen.this.following);
                                        return;
                                    }

                                    // A null JSON object means the search failed, so the error is
                                    // reported and the empty state is checked with an empty list.
                                    AppErrorManager.getInstance().errorManager(e);

                                    addShowNoDataCheck(new ArrayList<>());
                                });
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                AppErrorManager.getInstance().errorManager(throwable);

                                addShowNoDataCheck(new ArrayList<>());
                            }
                        });

                    } else {
                        // Empty text hides the loader, restores the tabs and clears the shown
                        // results by passing an empty list. The searchedUsers field itself is left
                        // unchanged.
                        onHideLoad();
                        getBinding().recyclerView.setVisibility(View.GONE);
                        getBinding().viewPager.setVisibility(View.VISIBLE);
                        getBinding().tabLayout.setVisibility(View.VISIBLE);

                        addSearchData(getBinding(), new ArrayList<>(), following);
                    }

                    return false;
                }
            });

            item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // Collapsing the search view finishes the activity, because the screen is only
                    // meant to be used with search open.
                    finish();
                    return true;
                }

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }
            });
        }

        item.expandActionView();
        return true;
    }

    private void addTabsData(FollowScreenBinding binding, String userId, int tabPosition) {
        List<BaseTab> tabsList = addGetTabs(userId);

        // Unselected tab titles are white at 30% alpha, and the selected tab is full white.
        binding.tabLayout.setTabTextColors(ColorUtils.setAlphaComponent(Color.WHITE, 0.3f), Color.WHITE);
        binding.tabLayout.setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.general_accent_color));
        // With the two tabs built here, 2 < 3 gives an offscreen limit of 2, so both pages stay in
        // memory.
        binding.viewPager.setOffscreenPageLimit(tabsList.size() < 3 ? tabsList.size() : 2);
        binding.viewPager.setAdapter(new BaseViewPager2Adapter(this, tabsList));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(String.valueOf(tabsList.get(position).getTitle()))).attach();
        // Jumps straight to the requested tab without a scroll animation, after the adapter and
        // mediator are attached.
        binding.viewPager.setCurrentItem(tabPosition, false);
    }

    private List<BaseTab> addGetTabs(String userId) {
        List<BaseTab> tabsList = new ArrayList<>();

        // The order here fixes the tab indexes that openScreen's tabPosition refers to.
        tabsList.add(new BaseTab(FollowingFragment.newInstance(userId), getString(R.string.follow_tab_1)));
        tabsList.add(new BaseTab(FollowersFragment.newInstance(userId), getString(R.string.follow_tab_2)));
        return tabsList;
    }

    private void addSearchData(FollowScreenBinding binding, List<SearchedUser> searchedUsers, List<UserSocial> myFollow) {
        RecyclerView rv = binding.recyclerView;

        // The layout manager, the 16dp spacing decoration and the adapter are set up only on the
        // first call, so the decoration is not added again. The myFollow argument is used only at
        // that point, and later calls pass just the user list to onUpdate.
        if (rv.getAdapter() == null) {
            rv.setLayoutManager(new GridLayoutManager(getContext(), 1));
            rv.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));
            rv.setAdapter(new SearchAdapter(getOwner(), searchedUsers, myFollow, new BaseSelectListener<SearchedUser>() {
                @Override
                public void onSelect(SearchedUser item) {
                    // Opens the profile of the chosen user by id, with the boolean flag set to
                    // true.
                    FollowScreen.this.startActivity(UserProfileScreen.getOpenIntent(item.getId(), true));
                }
            }));
        } else {
            ((SearchAdapter) rv.getAdapter()).onUpdate(searchedUsers);
        }
    }
}
