/*
 * Searches users through an Algolia index as the user types, lists the hits alongside the
 * signed-in user's followed users, and opens a profile on tap. Two lists are shared across the
 * callbacks: searchedUsers holds the latest hits and following holds the followed users, and every
 * refresh of either passes both to addPopulateData. The following list is fetched at start and
 * again whenever a follow or unfollow event arrives on the app bus while the network is up. A
 * reply from the index is applied only if its query text still equals currentQuery.
 */
package com.peltania.gui.screen.search.user;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.databinding.SearchScreenBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.screen.search.user.adapter.SearchAdapter;
import com.peltania.gui.screen.search.user.utils.SearchUtils;
import com.peltania.gui.screen.user.UserProfileScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.UserSocial;
import com.peltania.logic.models.UserSocialResponse;
import com.peltania.logic.models.local.FollowAddOrDelete;
import com.peltania.logic.models.local.SearchResponse;
import com.peltania.logic.models.local.SearchedUser;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetFollowingObs;
import com.peltania.utils.bus.AppBusListener;
import com.peltania.utils.bus.AppBusProvider;
import com.peltania.utils.gson.AppGson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchScreen extends BaseScreen<SearchScreenBinding, BaseViewModel> {

    /**
     * Replaced in place by addGetFollowing; stays empty when no user is logged in.
     */
    private final List<UserSocial> following = new ArrayList<>();
    /**
     * Cleared and refilled in place on each query result or empty query.
     */
    private final List<SearchedUser> searchedUsers = new ArrayList<>();
    /**
     * Set on every text change, before any search starts, so a reply can tell whether its query is
     * still the latest.
     */
    private String currentQuery;

    @Override
    protected SearchScreenBinding getView(LayoutInflater layoutInflater) {
        return SearchScreenBinding.inflate(layoutInflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner lifecycleOwner) {
        return new BaseViewModel(lifecycleOwner);
    }

    @Override
    protected void onBundle(Bundle bundle) {

    }

    @Override
    protected void onScreenReady(SearchScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, "");
        addGetFollowing(binding);
        // Registered against the screen's owner; BusListener reacts to follow changes by fetching
        // the following list again.
        AppBusProvider.Companion.getInstance().registerBusListener(getOwner(), new BusListener());
    }

    /**
     * Listener for search menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.option_search);
        SearchView mSearchView = (SearchView) item.getActionView();
        if (mSearchView != null) {
            mSearchView.setQueryHint(getString(R.string.general_search_hint));
            mSearchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    currentQuery = newText;
                    if (!TextUtils.isEmpty(newText)) {
                        // Each non-empty text starts its own search; the index comes from
                        // SearchUtils, which reports onFailed instead when it cannot provide one.
                        SearchUtils.getInstance().getInitializedIndex(SearchScreen.this, new SearchUtils.OnInitialize() {
                            @Override
                            public void onSuccess(Index index) {
                                // The query text is captured per keystroke; replies for any
                                // query other than the latest one are ignored.
                                index.searchAsync(new Query(newText), (jsonObject, e) -> {
                                    if (!TextUtils.equals(newText, currentQuery)) {
                                        return;
                                    }
                                    // The reply arrives asynchronously and may come after the
                                    // screen has begun finishing, in which case it is dropped.
                                    if (!isFinishing()) {
                                        if (jsonObject != null) {
                                            SearchResponse response = AppGson.getGson().fromJson(jsonObject.toString(), SearchResponse.class);
                                            searchedUsers.clear();
                                            // A missing response or a missing hits list leaves the
                                            // results empty instead of failing; for example, a
                                            // reply that parses to null shows an empty list.
                                            searchedUsers.addAll(response != null && response.getHits() != null ? response.getHits() : new ArrayList<>());
                                            addPopulateData(getBinding(), searchedUsers, following);
                                        } else {
                                            // On a failed search the old hits stay in
                                            // searchedUsers, but addShowNoDataCheck gets an empty
                                            // list, and the error goes to AppErrorManager.
                                            addShowNoDataCheck(new ArrayList<>());
                                            AppErrorManager.getInstance().errorManager(e);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                addShowNoDataCheck(new ArrayList<>());
                                AppErrorManager.getInstance().errorManager(e);
                            }
                        });
                    } else {
                        // An empty query sends no request: loading is hidden and the list is
                        // emptied at once, and a late reply for the previous text is ignored by
                        // the currentQuery check.
                        onHideLoad();
                        searchedUsers.clear();
                        addPopulateData(getBinding(), searchedUsers, following);
                    }
                    return false;
                }
            });
            item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {

                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                    finish();
                    return true;
                }
            });
        }
        item.expandActionView();
        // The search field is expanded before the superclass decides the return value.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Get list of followed users
     */
    private void addGetFollowing(SearchScreenBinding binding) {
        // Without a logged-in user no request is made, so following stays empty and hits are shown
        // with an empty following list.
        if (!DataManager.getInstance().isLogged()) {
            return;
        }
        new GetFollowingObs(DataManager.getInstance().getUser().getId(), new BaseObs.BaseObsCallback<UserSocialResponse>() {
            @Override
            public void onDone() {
                // onDone hides the loading state; onSuccess replaces following in place and
                // redraws with the current searchedUsers so both lists stay in step.
                onHideLoad();
            }

            @Override
            public void onSuccess(UserSocialResponse response) {
                following.clear();
                following.addAll(response.getResults() != null ? response.getResults() : new ArrayList<>());
                addPopulateData(binding, searchedUsers, following);
            }
        }).start(getOwner());
    }

    /**
     * Populate user search data
     */
    private void addPopulateData(SearchScreenBinding binding, List<SearchedUser> response, List<UserSocial> following) {
        RecyclerView recyclerView = binding.recyclerView;
        // The first call creates the adapter with both lists; later calls pass only the new hits
        // to onUpdate, so following is given to the adapter only when it is created.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));
            recyclerView.setAdapter(new SearchAdapter(getOwner(), response, following, new BaseSelectListener<SearchedUser>() {
                @Override
                public void onSelect(SearchedUser item) {
                    // Tapping a hit opens that user's profile by id; this screen is not finished
                    // and stays beneath it.
                    startActivity(UserProfileScreen.getOpenIntent(item.getId(), true));
                }
            }));
        } else {
            ((SearchAdapter) recyclerView.getAdapter()).onUpdate(response);
        }
        // Runs on both paths, so every refresh passes the list just shown to addShowNoDataCheck.
        addShowNoDataCheck(response);
    }

    private class BusListener extends AppBusListener {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(FollowAddOrDelete data) {
            // The network check is asynchronous; the following list is fetched again only when
            // connected and the screen is not finishing.
            NetworkUtils.isAvailableAsync(isConnected -> {
                if (isConnected && !isFinishing()) {
                    addGetFollowing(getBinding());
                }
            });
        }
    }

}
