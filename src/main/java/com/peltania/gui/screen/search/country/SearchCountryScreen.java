/*
 * Shows a searchable single-column list of countries from CountryType.getEntries and returns the
 * one the user taps to the caller. onScreenReady builds the list once. onCreateOptionsMenu opens
 * the search field at once and sends each text change to the adapter's filter. Tapping a row puts
 * the item in the result Intent under EXTRA_COUNTRY and finishes, while collapsing the search
 * field finishes with no result set.
 */
package com.peltania.gui.screen.search.country;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.R;
import com.peltania.config.CountryType;
import com.peltania.databinding.SearchCountryScreenBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.screen.search.country.adapter.SearchCountryAdapter;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.logic.models.UserOptionEntries;

import java.util.List;

public class SearchCountryScreen extends BaseScreen<SearchCountryScreenBinding, BaseViewModel> {

    /**
     * Starts the screen with no request code, so the result set on selection does not come back to
     * the starter; getOpenScreen returns the same Intent for a caller that launches it for a
     * result.
     */
    public static void openScreen() {
        Intent intent = new Intent(getIntentContext(), SearchCountryScreen.class);
        getIntentContext().startActivity(intent);
    }

    public static Intent getOpenScreen() {
        return new Intent(getIntentContext(), SearchCountryScreen.class);
    }

    @Override
    protected SearchCountryScreenBinding getView(LayoutInflater layoutInflater) {
        return SearchCountryScreenBinding.inflate(layoutInflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner lifecycleOwner) {
        return new BaseViewModel(lifecycleOwner);
    }

    @Override
    protected void onBundle(Bundle bundle) {

    }

    @Override
    protected void onScreenReady(SearchCountryScreenBinding binding, BaseViewModel viewModel) {
        addActionBar(binding.toolbarApp.toolbar, "");
        addPopulateData(binding, CountryType.getEntries());
    }

    /**
     * Listener for search menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.option_search);
        SearchView mSearchView = (SearchView) item.getActionView();
        // When the menu item has no action view, the listeners are skipped, but the item is still
        // expanded below.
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
                    // The instanceof test also fails while no adapter is attached yet, so a text
                    // change that comes before addPopulateData has run is dropped instead of
                    // failing on a null cast.
                    if (getBinding().recyclerView.getAdapter() instanceof SearchCountryAdapter) {
                        ((SearchCountryAdapter)getBinding().recyclerView.getAdapter()).getFilter().filter(newText);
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
                    // Closing the search field is the way out of this screen, so it finishes the
                    // screen; returning true lets the collapse go ahead.
                    finish();
                    return true;
                }
            });
        }
        // Expanding right away opens the search field as soon as the menu is built, without a tap
        // on the icon.
        item.expandActionView();
        return true;
    }

    /**
     * Populate country list data
     */
    private void addPopulateData(SearchCountryScreenBinding binding, List<UserOptionEntries> response) {
        RecyclerView recyclerView = binding.recyclerView;
        // The first call sets up the layout, the 16 dp spacing converted to pixels and the
        // adapter; later calls only hand the new list to onUpdate.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));
            recyclerView.setAdapter(new SearchCountryAdapter(getOwner(), response, new BaseSelectListener<UserOptionEntries>() {
                @Override
                public void onSelect(UserOptionEntries item) {
                    // The launching Intent is reused as the result, so any extras it came with go
                    // back to the caller together with the chosen entry.
                    Intent intent = getIntent();
                    intent.putExtra("EXTRA_COUNTRY", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }));
        } else {
            ((SearchCountryAdapter) recyclerView.getAdapter()).onUpdate(response);
        }
    }

}
