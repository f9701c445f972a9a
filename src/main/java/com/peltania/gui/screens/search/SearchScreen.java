/*
 * Lets the user type a query and lists matching users from an Algolia index, together with the
 * users the logged-in user follows. On create, the follow list is loaded once into the shared
 * following list if someone is logged in. Each text change records currentQuery and starts an
 * asynchronous search. A reply whose query no longer equals currentQuery is dropped, so only the
 * latest text updates the list. Clearing the field empties the list without searching.
 */
package com.peltania.gui.screens.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.screens.search.adapter.SearchAdapter;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.models.UserSocial;
import com.peltania.logic.models.local.SearchResponse;
import com.peltania.logic.models.local.SearchedUser;
import com.peltania.logic.observers.api.GetFollowingObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.search.SearchUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Search screen that displays the users matching the typed query.
 */
public class SearchScreen extends BaseScreen {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Only ever appended to, by addGetFollowing; this same list object is passed to the adapter on
     * every update.
     */
    private final List<UserSocial> following = new ArrayList<>();

    /**
     * Text most recently typed in the search field; replies for other text are ignored.
     */
    private String currentQuery = "";

    /**
     * Open the search screen from other pages in the application.
     *
     * @param appCompatActivity activity used to start this screen
     */
    public static void openScreen(final AppCompatActivity appCompatActivity) {
        appCompatActivity.startActivity(new Intent(appCompatActivity, SearchScreen.class));
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_screen);
        ButterKnife.bind(this);
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true, R.drawable.android_back_white_24);
        // The follow list is requested at creation, but a search that finishes before it arrives
        // is populated with whatever the list holds at that moment.
        addGetFollowing();
    }

    @Override
    public void onBundle(@Nullable final Bundle bundle) { /* If you have any bundle you want pass to this screen */ }

    @Override
    public boolean onCreateOptionsMenu(@Nullable final Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.option_search);
        // The action view of option_search is cast to the AppCompat SearchView, so the menu item
        // must declare that class.
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String newText) {
                // Recorded before anything asynchronous starts so that an older reply compares
                // unequal and is discarded. For example, typing "an" then "ann" starts two
                // searches; if the "an" reply arrives last, currentQuery is "ann" and that reply
                // is ignored.
                currentQuery = newText;
                if (!TextUtils.isEmpty(newText)) {
                    // The index is requested from SearchUtils on every change, and the search
                    // starts only from its onSuccess callback.
                    SearchUtils.getInstance().getInitializedIndex(SearchScreen.this, new SearchUtils.OnInitialize() {
                        @Override
                        public void onSuccess(@NonNull Index index) {
                            index.searchAsync(new Query(newText), new CompletionHandler() {
                                @Override
                                public void requestCompleted(@Nullable JSONObject jsonObject, @Nullable AlgoliaException e) {
                                    if (!TextUtils.equals(newText, currentQuery)) {
                                        return;
                                    }
                                    if (jsonObject != null) {
                                        // The reply is parsed with the app's shared Gson into a
                                        // SearchResponse, whose hits replace the displayed list.
                                        SearchResponse response = AppGson.getInstance().getGson().fromJson(jsonObject.toString(), SearchResponse.class);
                                        addPopulateData(getRecyclerView(), response.getHits(), getFollowing());
                                    } else {
                                        // A failed search updates the no-data state from an empty
                                        // list before the error is shown; the failure branch below
                                        // does the same.
                                        onShowOrHideNoData(new ArrayList<>());
                                        onShowError(e);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed(@NonNull Throwable throwable) {
                            onShowOrHideNoData(new ArrayList<>());
                            onShowError(throwable);
                        }
                    });
                } else {
                    // An empty query hides the loading state and resets the adapter to no users
                    // while keeping the follow list.
                    onHideLoad();
                    addPopulateData(getRecyclerView(), new ArrayList<SearchedUser>(), getFollowing());
                }
                // Returning false leaves the SearchView's default handling of the change in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Submitting adds nothing, since results already follow each change of text.
                return false;
            }
        });
        // Expanding the item at once opens the search field as soon as the menu is built.
        searchItem.expandActionView();
        return true;
    }

    /**
     * Get the users followed by the logged user.
     */
    private void addGetFollowing() {
        // Without a logged user no request is made and following stays empty.
        if (GlobalUser.getInstance().isLogged()) {
            final GetFollowingObserver observer = new GetFollowingObserver(GlobalUser.getInstance().getLoggedUser().getId(), new UserInterfaceCallback<List<UserSocial>>() {
                @Override
                public void onLoadStart() {
                }

                @Override
                public void onLoadDone() {
                }

                @Override
                public void onSuccess(@Nullable List<UserSocial> userSocials) {
                    if (!userSocials.isEmpty()) {
                        // Results are appended rather than replacing the list the adapter already
                        // holds.
                        following.addAll(userSocials);
                    }
                }

                @Override
                public void onFailure(@NonNull Throwable throwable) {
                    onShowError(throwable);
                }
            });
            observer.startObserver(this);
        }
    }

    /**
     * Populate search data.
     *
     * @param recyclerView list that shows the results, nothing happens when null
     * @param users        users found by the search
     * @param following    users followed by the logged user
     */
    private void addPopulateData(@Nullable RecyclerView recyclerView, final List<SearchedUser> users, final List<UserSocial> following) {
        if (recyclerView != null) {
            // The first call sets up a one-column grid, its spacing decoration and the adapter.
            // Later calls only update the existing adapter, so decorations are not added again.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 1));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(0f), false));
                recyclerView.setAdapter(new SearchAdapter(users, following));
            } else {
                ((SearchAdapter) recyclerView.getAdapter()).onUpdate(users, following);
            }
            // The no-data state follows the users list, so an empty hit list shows it.
            onShowOrHideNoData(users);
        }
    }

    /************************************************************ GETTERS *****************************************************************/

    private RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private List<UserSocial> getFollowing() {
        return following;
    }
}
