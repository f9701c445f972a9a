/*
 * Row holder for one club: it shows the logo and name and passes clicks to its adapter.
 */
package com.peltania.gui.screen.search.club.holder;

import com.peltania.databinding.SearchFavClubItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.screen.search.club.adapter.SearchFavClubAdapter;
import com.peltania.logic.models.AlgoliaClub;
import com.peltania.utils.image.AppImage;

public class SearchFavClubHolder extends BaseHolder<SearchFavClubAdapter, SearchFavClubItemBinding> {

    public SearchFavClubHolder(SearchFavClubAdapter adapter, SearchFavClubItemBinding binding) {
        super(adapter, binding);
    }

    public void onBind(AlgoliaClub item, int i) {
        // The logo URL is loaded into itemIcon through the shared AppImage loader.
        AppImage.INSTANCE.user(item.getLogo(), getBinding().itemIcon, true);
        getBinding().itemName.setText(item.getName());
        // The listener captures the item and position from this bind and passes them, along with
        // the adapter's list, to the adapter's onSelectItem overloads.
        getItemView().setOnClickListener(v -> {
            getAdapter().onSelectItem(item);
            getAdapter().onSelectItem(item, i);
            getAdapter().onSelectItem(item, i, getAdapter().getItems());
        });
    }
}
