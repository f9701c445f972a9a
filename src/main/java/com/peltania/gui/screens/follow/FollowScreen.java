/*
 * Shows a user's following and followers lists as two tabs and lays a search result list over them
 * while the toolbar search field holds text. openScreen puts the user id and starting tab into
 * extras, and onBundle reads them back. onCreate then builds the pager from those values and gives
 * the recycler view an empty SearchAdapter. Each non-empty query hides the pager, gets an index
 * from SearchUtils and searches it asynchronously. A reply updates the adapter only if its text
 * still equals currentQuery, and clearing the field shows the pager again and empties the results.
 */
package com.peltania.gui.screens.follow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.common.GeneralTab;
import com.peltania.gui.common.GeneralViewPagerAdapter;
import com.peltania.gui.fragments.follow.FollowersFragment;
import com.peltania.gui.fragments.follow.FollowingFragment;
import com.peltania.gui.screens.search.adapter.SearchAdapter;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.models.UserSocial;
import com.peltania.logic.models.local.SearchResponse;
import com.peltania.logic.models.local.SearchedUser;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.search.SearchUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Follow screen.
 *
 */
public class FollowScreen extends BaseScreen {
    /**
     * Extra keys written by openScreen and read back by onBundle; both sides must use the same
     * strings.
     */
    private static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    private static final String EXTRA_TAB_POSITION = "EXTRA_TAB_POSITION";
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String userId;
    private int tabPosition;
    /**
     * Latest text from the search field, set on every change and compared in the completion
     * handler.
     */
    private String currentQuery;

    /**
     * Passed to the SearchAdapter together with each new list of hits.
     */
    private final List<UserSocial> following = new ArrayList<>();

    @Override
    public void onBundle(Bundle bundle) {
        // A null bundle leaves userId null and tabPosition 0, so the first tab is shown; onCreate
        // uses both values, so they must be set before it builds the tabs.
        if (bundle != null) {
            userId = bundle.getString(EXTRA_USER_ID);
            tabPosition = bundle.getInt(EXTRA_TAB_POSITION);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.follow_screen);
        ButterKnife.bind(this);
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true, R.drawable.android_back_white_24);
        addPopulateView(getViewPager(), getTabLayout(), addGetTabs(), tabPosition);
        setupRecyclerView();
    }

    private void setupRecyclerView() {

        // A grid with a span of 1 and 0 dp spacing lays the results out as a plain single-column
        // list.
        recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 1));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(0), false));
        recyclerView.setAdapter(new SearchAdapter(new ArrayList<>(), getFollowing()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.option_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false leaves submission to SearchView's default handling, because
                // searching already runs on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                currentQuery = newText;
                if (!TextUtils.isEmpty(newText)) {
                    viewPager.setVisibility(View.GONE);
                    SearchUtils.getInstance().getInitializedIndex(FollowScreen.this, new SearchUtils.OnInitialize() {
                        @Override
                        public void onSuccess(Index index) {
                            // The query text is captured here; replies for any query other than
                            // the latest one are ignored.
                            index.searchAsync(new Query(newText), new CompletionHandler() {
                                @Override
                                public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {
                                    // Example: typing "an" then "ann" starts two searches; if the
                                    // "an" reply arrives after currentQuery became "ann", it
                                    // returns here and the list keeps waiting for "ann".
                                    if (!TextUtils.equals(newText, currentQuery)) {
                                        return;
                                    }
                                    if (jsonObject != null) {
                                        SearchResponse searchResponse =
                                                AppGson.getInstance().getGson().fromJson(jsonObject.toString(), SearchResponse.class);

                                        // The JSON object is serialized back to a string so Gson
                                        // can map it onto SearchResponse, whose hits replace the
                                        // adapter's data.
                                        addPopulateData(searchResponse.getHits(), getFollowing());
                                    } else {
                                        // No JSON means the request failed: an empty list goes to
                                        // onShowOrHideNoData and the exception to onShowError.
                                        onShowOrHideNoData(new ArrayList<>());
                                        onShowError(e);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            onShowOrHideNoData(new ArrayList<>());
                            onShowError(throwable);
                        }
                    });
                } else {
                    // An empty query brings the tabs back, stops any loading indicator and clears
                    // the old hits from the result list.
                    viewPager.setVisibility(View.VISIBLE);
                    onHideLoad();
                    addPopulateData(new ArrayList<>(), getFollowing());
                }

                // Returning false tells SearchView the listener did not fully handle the change.
                return false;
            }
        });

        // Expanding the item opens the search field as soon as the menu is created.
        searchMenuItem.expandActionView();
        return true;
    }

    private void addPopulateView(ViewPager viewPager, TabLayout tabLayout, List<GeneralTab> tabs, int currentTabPosition) {
        // Without both views there is nothing to wire, so the method returns before touching the
        // tab list.
        if (viewPager == null || tabLayout == null) {
            return;
        }

        // A limit equal to the tab count keeps every page alive; with the two tabs from addGetTabs
        // the limit is 2.
        viewPager.setOffscreenPageLimit(tabs.size());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches the
        // resumed state.
        viewPager.setAdapter(new GeneralViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabs));
        tabLayout.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager so the tab indicator follows the chosen starting page.
        viewPager.setCurrentItem(currentTabPosition);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // More than 3 tabs scroll; the two tabs here give MODE_FIXED, which shares the width
        // between them.
        tabLayout.setTabMode((tabs.size() > 3) ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }

    /**
     * Tab order sets what tabPosition means: 0 is the following list and 1 is the followers list,
     * both built for userId.
     */
    private List<GeneralTab> addGetTabs() {
        List<GeneralTab> tabs = new ArrayList<>();
        tabs.add(new GeneralTab(FollowingFragment.newInstance(getUserId()), StringUtils.getString(R.string.follow_tab_1)));
        tabs.add(new GeneralTab(FollowersFragment.newInstance(getUserId()), StringUtils.getString(R.string.follow_tab_2)));
        return tabs;
    }

    /**
     * Example: passing tabPosition 1 opens the screen on the followers tab.
     */
    public static void openScreen(AppCompatActivity screen, String userId, int tabPosition) {
        Intent intent = new Intent(screen, FollowScreen.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_TAB_POSITION, tabPosition);
        screen.startActivity(intent);
    }

    private TabLayout getTabLayout() {
        return tabLayout;
    }

    private ViewPager getViewPager() {
        return viewPager;
    }

    private String getUserId() {
        return userId;
    }

    private void addPopulateData(List<SearchedUser> data, List<UserSocial> userSocials) {
        // setupRecyclerView always installs an adapter, so updates normally go through onUpdate; a
        // new adapter is made only if none is set.
        if (recyclerView.getAdapter() != null) {

            ((SearchAdapter) recyclerView.getAdapter()).onUpdate(data, userSocials);
        } else {
            recyclerView.setAdapter(new SearchAdapter(data, userSocials));
        }
    }

    private List<UserSocial> getFollowing() {
        return following;
    }
}
