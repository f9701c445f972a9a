/*
 * Activity for picking a favourite club by typing into a search field that opens as soon as the
 * options menu is built. Each text change sets currentQuery, obtains the search index from the
 * SearchFavClubUtils singleton and starts an async query. Replies are parsed into
 * SearchFavClubResponse and their hits go to addPopulateData, which builds the list once and later
 * only updates it. Choosing a club while logged in saves its id on the user through UserUpdateObs
 * and finishes with RESULT_OK. Collapsing the search field finishes the screen.
 */
package com.peltania.gui.screen.search.club;

import android.app.Activity;
import android.content.Intent;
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
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.databinding.SearchFavClubScreenBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.screen.search.club.adapter.SearchFavClubAdapter;
import com.peltania.gui.screen.search.club.utils.SearchFavClubUtils;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.AlgoliaClub;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.local.SearchFavClubResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.user.UserUpdateObs;
import com.peltania.logic.services.analitycs.AnalyticsTracker;
import com.peltania.utils.gson.AppGson;

import java.util.ArrayList;
import java.util.List;

public class SearchFavClubScreen extends BaseScreen<SearchFavClubScreenBinding, BaseViewModel> {

    /**
     * Latest text seen by onQueryTextChange; async replies compare their own query with it, so
     * after typing "ba" then "bar", a late reply for "ba" is dropped because this holds "bar".
     */
    private String currentQuery;

    /**
     * Starts the screen without asking for a result, so the RESULT_OK set after a saved selection
     * reaches no caller.
     */
    public static void openScreen() {
        Intent intent;
        intent = new Intent(getIntentContext(), SearchFavClubScreen.class);
        getIntentContext().startActivity(intent);
    }

    /**
     * Builds the intent for callers that launch the screen themselves, for example to receive the
     * RESULT_OK set when a club is saved.
     */
    public static Intent getOpenScreen() {
        return new Intent(getIntentContext(), SearchFavClubScreen.class);
    }


    /**
     * The screen reads no extras.
     */
    @Override
    protected void onBundle(Bundle extras) {

    }

    @Override
    protected SearchFavClubScreenBinding getView(LayoutInflater layoutInflater) {
        return SearchFavClubScreenBinding.inflate(layoutInflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner lifecycleOwner) {
        return new BaseViewModel(lifecycleOwner);
    }

    @Override
    protected void onScreenReady(SearchFavClubScreenBinding view, BaseViewModel viewModel) {
        // The toolbar gets an empty title; the search field is its main content.
        addActionBar(view.toolbarApp.toolbar, "");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.option_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.general_search_hint));
            searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the SearchView's default handling;
                    // searching already runs on every change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    currentQuery = newText;
                    if (!TextUtils.isEmpty(newText)) {
                        // After the first successful call the singleton hands back its cached
                        // index, so only the early calls wait on the server key fetch.
                        SearchFavClubUtils.getInstance().getInitializedIndex(SearchFavClubScreen.this, new SearchFavClubUtils.OnInitialize() {

                            @Override
                            public void onSuccess(Index searchIndex) {
                                // Each keystroke starts its own async search; results arrive in
                                // whatever order they finish, so replies for any query other than
                                // the latest one are ignored.
                                searchIndex.searchAsync(new Query(newText), (content, error) -> {
                                    if (!TextUtils.equals(newText, currentQuery)) {
                                        return;
                                    }
                                    // Replies that arrive after the activity starts finishing are
                                    // ignored, so no views are touched on a closing screen.
                                    if (!isFinishing()) {
                                        if (content != null) {
                                            if (getBinding() != null) {
                                                // The raw JSON reply is re-read with Gson; missing
                                                // hits become an empty list, so addPopulateData
                                                // always gets a non-null list.
                                                SearchFavClubResponse searchFavClubResponse = AppGson.getGson().fromJson(content.toString(), SearchFavClubResponse.class);
                                                addPopulateData(getBinding(), searchFavClubResponse.getHits() != null ? searchFavClubResponse.getHits() : new ArrayList<>());
                                            }
                                        } else {
                                            // A failed query shows the empty state and passes the
                                            // error to the app error manager.
                                            addShowNoDataCheck(new ArrayList<>());
                                            AppErrorManager.getInstance().errorManager(error);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                // Reached when the key fetch or index set-up fails; handled the
                                // same way as a failed query.
                                addShowNoDataCheck(new ArrayList<>());
                                AppErrorManager.getInstance().errorManager(throwable);
                            }
                        });
                    } else {
                        // Cleared text empties the list locally with no network call; any reply
                        // still pending for older text no longer matches currentQuery and is
                        // dropped.
                        onHideLoad();
                        addPopulateData(getBinding(), new ArrayList<AlgoliaClub>());
                    }
                    return false;
                }
            });

            searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    // Returning true lets the field expand.
                    return true;
                }

                // Closing the search field leaves the screen
                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    finish();
                    return true;
                }
            });
        }
        // Expanding at once means the screen opens with the search field active; since collapsing
        // finishes the activity, the screen exists only while searching.
        searchItem.expandActionView();
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Shows one page of results: the first call sets up the list and its selection handling, later
     * calls pass the new list to the adapter's onUpdate, and both end by handing the list to
     * addShowNoDataCheck.
     */
    private void addPopulateData(SearchFavClubScreenBinding binding, List<AlgoliaClub> response) {
        RecyclerView recyclerView = binding.recyclerView;
        // The adapter works as a set-up flag: layout manager and spacing decoration are added only
        // once, because RecyclerView keeps every added decoration and repeated additions would
        // stack the spacing.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            // Single column with 16 dp converted to pixels for the current screen density.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));
            recyclerView.setAdapter(new SearchFavClubAdapter(getOwner(), response, new BaseSelectListener<AlgoliaClub>() {

                @Override
                public void onSelect(AlgoliaClub item) {
                    // Only a logged-in user can save a favourite; otherwise the screen goes back
                    // without setting a result.
                    if (DataManager.getInstance().isLogged()) {
                        FootbarUser user = DataManager.getInstance().getUser();
                        // The favourite is sent as an id only, with the embedded club object
                        // cleared.
                        user.setFavClub(null);
                        user.setFavClubId(item.getObjectID());
                        // On success the screen returns RESULT_OK with an empty intent, finishes
                        // and logs the change; on failure it stays open after reporting the error.
                        new UserUpdateObs(user, new BaseObs.BaseObsCallback<FootbarUser>() {

                            @Override
                            public void onSuccess(FootbarUser user) {
                                Intent intent = new Intent();
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                                AnalyticsTracker.getInstance().logFavClubModification("FavClubModified");
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                AppErrorManager.getInstance().errorManager(throwable);
                            }
                        }).start(getOwner());
                    } else {
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                }
            }));
        } else {
            ((SearchFavClubAdapter) recyclerView.getAdapter()).onUpdate(response);
        }
        addShowNoDataCheck(response);
    }
}
