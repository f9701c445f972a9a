/*
 * Lets the user pick one option entry from CountryType.getEntries() in a searchable single-column
 * list and hands it back to the calling activity. onCreate binds the views and builds the list
 * with its adapter, and the search field from the menu passes each text change to the adapter's
 * filter. A tap writes the chosen entry as JSON under EXTRA_COUNTRY into the result and closes the
 * screen, so a caller must start it for a result to receive the pick.
 */
package com.peltania.gui.screens.profile.additional.general.country;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.server.CountryType;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.common.IOnItemClickListener;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.models.UserOptionEntries;
import com.peltania.utils.gson.AppGson;

import java.util.List;

public class ProfileGeneralCountriesScreen extends BaseScreen {

    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public static void openScreen(AppCompatActivity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, ProfileGeneralCountriesScreen.class));
        }
    }

    /**
     * Unlike openScreen, this returns the intent without starting it, so the caller can start it
     * for a result and receive the chosen entry.
     */
    public static Intent getOpenScreen(AppCompatActivity activity) {
        return new Intent(activity, ProfileGeneralCountriesScreen.class);
    }

    @Override
    public void onBundle(Bundle bundle) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.profile_general_countries_screen);
        ButterKnife.bind(this);

        addInitActionBar();
        // ButterKnife.bind must run first so that the recyclerView passed here is set.
        addPopulateData(recyclerView, CountryType.getEntries());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.option_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newTerm) {
                // The instanceof check skips filtering while no adapter is set; every keystroke,
                // including clearing the text, runs the filter again.
                if (recyclerView.getAdapter() instanceof ProfileCountriesAdapter) {
                    ((ProfileCountriesAdapter) recyclerView.getAdapter()).getFilter().filter(newTerm);
                }
                return false;
            }
        });

        // Opens the search field at once, so the user can type without tapping the icon.
        searchItem.expandActionView();
        return true;
    }

    private void addInitActionBar() {
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true);
    }

    private void addPopulateData(RecyclerView recyclerView, List<UserOptionEntries> items) {
        if (recyclerView != null) {
            // The first call sets up the layout, spacing and adapter; a later call only hands the
            // new entries to the existing adapter, so the decoration is not added twice.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 1));
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));
                recyclerView.setAdapter(new ProfileCountriesAdapter(items, new IOnItemClickListener() {
                    @Override
                    public void onItemClick(Object item) {
                        UserOptionEntries country = (UserOptionEntries) item;
                        // The result reuses the launching intent, so any extras sent by the caller
                        // come back alongside EXTRA_COUNTRY.
                        Intent intent = getIntent();
                        intent.putExtra("EXTRA_COUNTRY", AppGson.getInstance().objectToJson(country));
                        setResult(RESULT_OK, intent);
                        onBackPressed();
                    }
                }));
            } else {
                ((ProfileCountriesAdapter) recyclerView.getAdapter()).onUpdate(items);
            }
        }
    }

}
