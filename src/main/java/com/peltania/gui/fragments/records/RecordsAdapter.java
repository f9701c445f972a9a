/*
 * Lists record entries in a RecyclerView, with one RecordsSectionItemBinding per row.
 * RecordHolder.onBind looks up the icon, the label and the unit-formatted value from the record's
 * attribute label through StatsType. It also prints the record date and shows an indicator for
 * records not yet read. onUpdate replaces the list and redraws every row.
 */
package com.peltania.gui.fragments.records;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltania.config.server.StatsType;
import com.peltania.databinding.RecordsSectionItemBinding;
import com.peltania.gui.common.OnItemClickListener;
import com.peltania.logic.models.Record;
import com.peltania.utils.date.AppDateUtils;
import com.peltania.utils.generic.AppUtils;

import java.util.List;

public class RecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Record> items;
    private final OnItemClickListener<Record> listener;

    public RecordsAdapter(List<Record> resultList, final OnItemClickListener<Record> listener) {
        super();
        items = resultList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created or updated with null before
        // data arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecordsSectionItemBinding binding = RecordsSectionItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false);
        return new RecordsAdapter.RecordHolder(binding, this);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {
        // RecyclerView only binds positions below getItemCount, so the list is non-null here.
        final Record item = items.get(position);
        ((RecordHolder) holder).onBind(item, position, listener);
    }

    public void onUpdate(final List<Record> results){
        this.items = results;
        notifyDataSetChanged();
    }

    private static class RecordHolder extends RecyclerView.ViewHolder{

        RecordsSectionItemBinding binding;
        RecordsAdapter adapter;


        public  RecordHolder(RecordsSectionItemBinding itemBinding, RecordsAdapter adapter){

            super(itemBinding.getRoot());
            binding = itemBinding;
            this.adapter = adapter;
        }

        public void onBind(final Record item, final int position, final OnItemClickListener<Record> listener) {

            // Format the value
            String formattedValue = StatsType.getFormattedValueWithUnit(item.getAttributeLabel(), item.getNewValue(), false);

            // Set title icon
            binding.itemImage.setImageResource(StatsType.getIcon(item.getAttributeLabel()));

            // Set title value
            binding.itemTxt.setText(StatsType.getValue(item.getAttributeLabel()));

            // Set the stat value
            binding.itemValue.setText(
                    AppUtils.spannableStringBuilder(
                            formattedValue,
                            ' ',
                            0.5f
                    )
            );

            // The record date is turned into milliseconds and formatted by AppDateUtils with the
            // given pattern, so getRecordDate must not return null.
            binding.itemNewDate.setText(
                    AppDateUtils.DATE.fromMilliseconds(
                            item.getRecordDate().getTime(),
                            "dd/MM/yyy"
                    )
            );

            // Set Read/UnRead circle in the icon
            binding.itemReadIndicator.setVisibility(item.IsRead()? View.GONE : View.VISIBLE);
        }
    }

}
