/*
 * Shows lookup comparison results as list rows with a title and a start date. onCreateViewHolder
 * inflates a LookupPlayerItemBinding per holder, and onBindViewHolder binds the item at each
 * position. The holder fills the text and sends a row tap to the adapter's onSelectItem with that
 * item.
 */
package com.peltania.gui.fragments.session.compare.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.R;
import com.peltania.databinding.LookupPlayerItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.logic.models.LookupComparison;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

public class LookupPlayersAdapter extends BaseAdapter<LookupComparison> {

    public LookupPlayersAdapter(LifecycleOwner lifecycleOwner, List<? extends LookupComparison> items, BaseSelectListener<LookupComparison> listener) {
        super(lifecycleOwner, items, listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LookupPlayerItemBinding binding = LookupPlayerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new LookupHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        LookupComparison item = getItems().get(i);
        ((LookupHolder) viewHolder).onBind(item);
    }

    private static class LookupHolder extends BaseHolder<LookupPlayersAdapter, LookupPlayerItemBinding> {

        public LookupHolder(LookupPlayersAdapter adapter, LookupPlayerItemBinding binding) {
            super(adapter, binding);
        }

        public void onBind(LookupComparison item) {
            // Only a null title falls back to the lookup_no_title resource; an empty non-null
            // title is shown as an empty string.
            getBinding().itemTitle.setText(item.getTitle() != null ? item.getTitle() : getString(R.string.lookup_no_title));

            // The date uses the FULL style of the device's default locale, which in English spells
            // out the weekday and the month name. Without a start date, the date view's text is
            // not set here.
            if (item.getStartDate() != null) {
                DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
                getBinding().itemDate.setText(dateFormat.format(item.getStartDate()));
            }

            // The listener is replaced on each bind, so a recycled row reports its current item.
            getItemView().setOnClickListener(view -> {
                getAdapter().onSelectItem(item);
            });
        }

    }

}
