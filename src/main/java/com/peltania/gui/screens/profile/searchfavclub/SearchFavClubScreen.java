/*
 * Lets the user pick a favorite club by searching a club index from the toolbar's search field and
 * listing the hits in a one-column list. Each change of the search text is stored in currentQuery.
 * For non-empty text, the screen gets an initialized Index from SearchFavClubUtils and runs an
 * asynchronous search. A reply is used only if its text still equals currentQuery; its JSON is
 * parsed with Gson into SearchFavClubResponse and the hits go to addPopulateData. onCreate stores
 * the activity in a static field so that SearchFavClubAdapter's rows can reach it and close it.
 */
package com.peltania.gui.screens.profile.searchfavclub;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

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
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.screens.profile.searchfavclub.adapter.SearchFavClubAdapter;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.models.AlgoliaClub;
import com.peltania.logic.models.local.SearchFavClubResponse;
import com.peltania.utils.gson.AppGson;
import com.peltania.utils.search.SearchFavClubUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchFavClubScreen extends BaseScreen {

  /**
   * Filled by ButterKnife.bind in onCreate and set back to null by the binding's unbind, so code
   * that runs outside that span can see null.
   */
  @BindView(R.id.recycler_view) RecyclerView recyclerView;

  /**
   * The screen recorded by the latest onCreate. SearchFavClubAdapter reaches it through
   * getInstance to show errors and to go back.
   */
  private static SearchFavClubScreen instance;

  /**
   * The newest search text. Asynchronous replies are compared with it to drop results that are out
   * of date.
   */
  private String currentQuery;

  public static void openScreen(AppCompatActivity screen) {
    screen.startActivity(new Intent(screen, SearchFavClubScreen.class));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.search_fav_club);

    // Must follow setContentView, because the binding looks up recycler_view inside the layout
    // that call installs.
    ButterKnife.bind(this);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setActionBar(toolbar, "", true, R.drawable.android_back_white_24);

    instance = this;
  }

  @Override public void onBundle(Bundle bundle) { }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Returns the screen stored by onCreate. Only when nothing is stored does it construct a new
   * object and keep it.
   */
  public static SearchFavClubScreen getInstance() {
    if (instance == null) {
      instance = new SearchFavClubScreen();
    }
    return instance;
  }

  /**
   * Hooks the text listener onto the search action view. It then expands that view so the search
   * field opens at once, and returns true so the menu is shown.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.search_menu, menu);
    MenuItem item = menu.findItem(R.id.option_search);
    SearchView searchView = (SearchView) item.getActionView();
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; results already
        // follow every text change.
        return false;
      }

      @Override public boolean onQueryTextChange(String newText) {
        // Set before the search starts. For example, if "ar" is typed and then "ars", a late reply
        // for "ar" fails the equals check below and is dropped.
        currentQuery = newText;
        if (!TextUtils.isEmpty(newText)) {
          // Every keystroke starts its own asynchronous search; replies for any query other than
          // the latest one are ignored.
          SearchFavClubUtils.getInstance().getInitializedIndex(SearchFavClubScreen.this, new SearchFavClubUtils.OnInitialize() {
            @Override
            public void onSuccess(Index index) {
              index.searchAsync(new Query(newText), new CompletionHandler() {
                @Override public void requestCompleted(JSONObject content, AlgoliaException error) {
                  if (!TextUtils.equals(newText, currentQuery)) {
                    return;
                  }
                  // A null content means the request failed. The error branch then reports an
                  // empty result set and shows the error.
                  if (content != null) {
                    // Converts the org.json object to a string so that Gson can map it onto
                    // SearchFavClubResponse; getHits supplies the club list.
                    SearchFavClubResponse response = AppGson.getInstance().getGson().fromJson(content.toString(), SearchFavClubResponse.class);
                    addPopulateData(getRecyclerView(), response.getHits());
                  } else {
                    onShowOrHideNoData(new ArrayList<>());
                    onShowError(error);
                  }
                }
              });
            }

            // The index could not be initialized, so no search ran. This is handled the same way
            // as a failed search.
            @Override public void onFailed(Throwable error) {
              onShowOrHideNoData(new ArrayList<>());
              onShowError(error);
            }
          });
        } else {
          // Empty text runs no search. It hides the loader and clears the list, which also updates
          // the no-data state through addPopulateData.
          onHideLoad();
          addPopulateData(getRecyclerView(), new ArrayList<>());
        }
        return false;
      }
    });
    item.expandActionView();
    return true;
  }

  /**
   * On the first call it installs a one-column grid, a zero-spacing decoration and a new adapter.
   * Later calls only swap the list through onUpdate, so the decoration is added once and does not
   * stack. Nothing happens while recyclerView is null.
   */
  private void addPopulateData(RecyclerView recyclerView, List<AlgoliaClub> searchUsers) {
    if (recyclerView != null) {
      if (recyclerView.getAdapter() == null) {
        recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 1));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(0.0F), false));
        recyclerView.setAdapter(new SearchFavClubAdapter(searchUsers));
      } else {
        ((SearchFavClubAdapter) recyclerView.getAdapter()).onUpdate(searchUsers);
      }
      // Passes the same list that is now shown, so the no-data state matches the visible rows,
      // including an empty list.
      onShowOrHideNoData(searchUsers);
    }
  }

  private RecyclerView getRecyclerView() {
    return recyclerView;
  }
}
