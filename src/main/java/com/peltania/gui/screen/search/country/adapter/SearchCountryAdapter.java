package com.peltania.gui.screen.search.country.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.SearchCountryItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.screen.search.country.holder.SearchCountryHolder;
import com.peltania.logic.models.UserOptionEntries;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Country list adapter that keeps the full list in the base adapter and shows only filteredItems,
 * which the filter replaces.
 */
public class SearchCountryAdapter extends BaseAdapter<UserOptionEntries> implements Filterable {

    private List<UserOptionEntries> filteredItems;

    /**
     * Constructor of adapter taking extras
     */
    public SearchCountryAdapter(LifecycleOwner owner, List<UserOptionEntries> items, BaseSelectListener<UserOptionEntries> listener) {
        super(owner, items, listener);
        // Starts out sharing the same list as the base adapter, so every item is visible until a
        // filter runs.
        filteredItems = items;
    }

    /**
     * Returns the total number of items in the data set held by the
     * adapter.
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of a crash.
        if (filteredItems != null) {
            return filteredItems.size();
        }
        return 0;
    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type.
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     *               an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchCountryHolder(this, SearchCountryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the ViewHolder. to reflect the item at the given position.
     * @param holder The ViewHolder which should be updated to represent the contents of the
     *        item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions index the filtered list, not the full one, so the holder receives the row
        // actually on screen.
        final UserOptionEntries user = filteredItems.get(position);
        ((SearchCountryHolder)holder).onBind(user, position);
    }

    @Override
    public Filter getFilter() {
        // A new Filter per call; the text listener asks for one on every keystroke.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<UserOptionEntries> result;
                // An empty query restores the full list.
                if (charString.isEmpty()) {
                    // Only chosen here on the worker thread; publishResults assigns it together
                    // with the refresh.
                    result = getItems();
                } else {
                    List<UserOptionEntries> filteredList = new ArrayList<>();
                    for (UserOptionEntries row : getItems()) {
                        // case-insensitive match on the display name
                        if (row.getDisplayName() != null && row.getDisplayName().toLowerCase(Locale.getDefault()).contains(charString.toLowerCase(Locale.getDefault()))) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Cast to ArrayList, so the list passed to the constructor and getItems() must be
                // an ArrayList when the query is empty, or this throws ClassCastException.
                filteredItems = (ArrayList<UserOptionEntries>) filterResults.values;
                // The whole list is redrawn because the filtered set can change in any way.
                notifyDataSetChanged();
            }
        };
    }

}
