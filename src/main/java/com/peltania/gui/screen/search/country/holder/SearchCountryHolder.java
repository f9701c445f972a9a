/*
 * Binds one country row: the display name goes into countryName, the flag is loaded through
 * AppImage into countryFlag, and a click reports the item to the adapter's select callbacks.
 */
package com.peltania.gui.screen.search.country.holder;

import com.peltania.databinding.SearchCountryItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.screen.search.country.adapter.SearchCountryAdapter;
import com.peltania.logic.models.UserOptionEntries;
import com.peltania.utils.image.AppImage;

public class SearchCountryHolder extends BaseHolder<SearchCountryAdapter, SearchCountryItemBinding> {

    /**
     * Constructor of holder taking extras
     */
    public SearchCountryHolder(SearchCountryAdapter adapter, SearchCountryItemBinding binding) {
        super(adapter, binding);
    }

    /**
     * Prepare item view
     */
    public void onBind(UserOptionEntries item, final int position) {
        getBinding().countryName.setText(item.getDisplayName());
        AppImage.INSTANCE.image(item.getFlag(), getBinding().countryFlag, false);
        // A click calls onSelectItem three times: with the item alone, with its bound position,
        // and with the position plus the adapter's full item list.
        getItemView().setOnClickListener(view -> {
            getAdapter().onSelectItem(item);
            getAdapter().onSelectItem(item, position);
            getAdapter().onSelectItem(item, position, getAdapter().getItems());
        });
    }
}
