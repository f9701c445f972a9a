/*
 * Shows progression stat entries as tappable rows in a RecyclerView. Each row is a
 * ProgressSectionItemBinding, and its holder sets the entry's icon resource and text. Clicks are
 * passed, with the entry and its position, to the shared OnItemClickListener. onUpdate replaces
 * the list and redraws all rows.
 */
package com.peltania.gui.fragments.progress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.ProgressSectionItemBinding;
import com.peltania.gui.common.OnItemClickListener;
import com.peltania.logic.models.local.ProgressionStatItem;

import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProgressionStatItem> items;
    private final OnItemClickListener<ProgressionStatItem> listener;

    public ProgressAdapter(List<ProgressionStatItem> resultList, final OnItemClickListener<ProgressionStatItem> listener) {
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

        ProgressSectionItemBinding binding = ProgressSectionItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false);
        return new ProgressAdapter.ProgressionHolder(binding, this);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {
        // RecyclerView only binds positions below getItemCount, so the list is non-null whenever
        // this runs.
        final ProgressionStatItem item = items.get(position);
        ((ProgressionHolder) holder).onBind(item, position, listener);
    }

    public void onUpdate(final List<ProgressionStatItem> results){
        this.items = results;
        notifyDataSetChanged();
    }

    private static class ProgressionHolder extends RecyclerView.ViewHolder{

        ProgressSectionItemBinding binding;
        ProgressAdapter adapter;


        public  ProgressionHolder(ProgressSectionItemBinding itemBinding, ProgressAdapter adapter){

            super(itemBinding.getRoot());
            binding = itemBinding;
            this.adapter = adapter;

        }

        public void onBind(final ProgressionStatItem item,final int position, final OnItemClickListener<ProgressionStatItem> listener) {

            binding.itemImage.setImageResource(item.getItemIcon());
            binding.itemTxt.setText(item.getItemValue());

            // The click listener is replaced on every bind because the holder is reused for other
            // entries; it captures this bind's item and position.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(item, position);
                }
            });
        }
    }
}
