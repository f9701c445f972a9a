/*
 * RecyclerView adapter for club search results. The item list and select listener are handed to
 * BaseAdapter. Each row inflates a SearchFavClubItemBinding wrapped in a SearchFavClubHolder,
 * which is then bound with the club at that position and the position itself.
 */
package com.peltania.gui.screen.search.club.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.SearchFavClubItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.screen.search.club.holder.SearchFavClubHolder;
import com.peltania.logic.models.AlgoliaClub;

import java.util.List;

public class SearchFavClubAdapter extends BaseAdapter<AlgoliaClub> {

    public SearchFavClubAdapter(LifecycleOwner lifecycleOwner, List<AlgoliaClub> items, BaseSelectListener<AlgoliaClub> baseSelectListener) {
        super(lifecycleOwner, items, baseSelectListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is used only for layout params and is not attached to; RecyclerView attaches
        // the row itself.
        SearchFavClubItemBinding itemBinding = SearchFavClubItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new SearchFavClubHolder(this, itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Reads from the adapter's current list, the one that onUpdate replaces on each new
        // search.
        AlgoliaClub item = getItems().get(i);
        SearchFavClubHolder userHolder = (SearchFavClubHolder) viewHolder;
        userHolder.onBind(item, i);
    }
}
