/*
 * Shows a list of Record items in a RecyclerView, one inflated record-section row per item.
 * BaseAdapter keeps the lifecycle owner and the list, and RecordHolder fills each row.
 */
package com.peltania.gui.fragments.records.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.RecordSectionItemBinding;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.fragments.records.holder.RecordHolder;
import com.peltania.logic.models.Record;

import java.util.List;

public class RecordsAdapter extends BaseAdapter<Record> {
    public RecordsAdapter(LifecycleOwner owner, List<? extends Record> items) {
        super(owner, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecordSectionItemBinding binding = RecordSectionItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );

        // Every view type gets this same holder, and the cast in onBindViewHolder depends on that.
        return new RecordHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter position indexes directly into the list held by the base adapter.
        Record item = getItems().get(position);
        ((RecordHolder) holder).onBind(item);
    }
}
