/*
 * Shows a filterable list of option entries as rows with a flag image and a display name, and
 * reports a tapped entry through the click callback. items holds the full list and filteredItems
 * holds the rows currently shown; both start as the same list. getFilter narrows items by a
 * case-insensitive substring match on the display name and puts the matches into filteredItems,
 * after which the list redraws.
 */
package com.peltania.gui.screens.profile.additional.general.country;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.gui.common.IOnItemClickListener;
import com.peltania.logic.models.UserOptionEntries;
import com.peltania.utils.image.AppImageLoad;

import java.util.ArrayList;
import java.util.List;

public class ProfileCountriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private final IOnItemClickListener callback;
    private List<UserOptionEntries> items;
    private List<UserOptionEntries> filteredItems;

    public ProfileCountriesAdapter(List<UserOptionEntries> items, IOnItemClickListener callback) {
        this.items = items;
        this.filteredItems = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the view type
        // argument is ignored, so every row uses the same layout.
        View parent = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.country_item, viewGroup, false);
        return new CountryHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final UserOptionEntries country = filteredItems.get(i);
        ((CountryHolder) viewHolder).onBind(country, callback);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence filterString) {
                String charString = filterString.toString();
                List<UserOptionEntries> result;
                // An empty query restores the full list instead of testing each entry.
                if (charString.isEmpty()) {
                    result = getItems();
                } else {
                    List<UserOptionEntries> filteredList = new ArrayList<>();
                    for (UserOptionEntries entry : getItems()) {
                        // Both sides are lowercased, so the query "AN" becomes "an" and keeps an
                        // entry named "France", whose lowercase form "france" contains it.
                        if (entry.getDisplayName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(entry);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // The result is kept local here; publishResults assigns it to filteredItems on the
                // UI thread.
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence filterString, FilterResults filterResults) {
                filteredItems = (ArrayList<UserOptionEntries>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Replaces the source list that getFilter searches; filteredItems is not reassigned here.
     */
    public void onUpdate(List<UserOptionEntries> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<UserOptionEntries> getItems() {
        return this.items;
    }

    public static class CountryHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ButterKnife.bind in the constructor, through the matching binding class.
         */
        @BindView(R.id.country_flag)
        AppCompatImageView countryFlag;
        @BindView(R.id.country_name)
        AppCompatTextView countryName;
        @BindView(R.id.country_capital)
        AppCompatTextView countryCapital;

        public CountryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The listener is set on every bind because holders are recycled across positions, so a
         * click reports the entry bound last; with a null callback, taps do nothing.
         */
        public void onBind(final UserOptionEntries country, final IOnItemClickListener callback) {
            countryName.setText(country.getDisplayName());
            AppImageLoad.getInstance().image(country.getFlag(), countryFlag, 300, false);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null)
                        callback.onItemClick(country);
                }
            });
        }

    }
}
