/*
 * Adapts a list of ProgressionStatItem to a RecyclerView, with one ProgressionHolder per row. The
 * list and the select listener go to BaseAdapter, and the holder reads them back through getItems
 * and onSelectItem.
 */
package com.peltania.gui.fragments.progress.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.ProgressSectionItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.fragments.progress.holder.ProgressionHolder;
import com.peltania.logic.models.local.ProgressionStatItem;

import java.util.List;

public class ProgressAdapter extends BaseAdapter<ProgressionStatItem> {

    public ProgressAdapter(LifecycleOwner owner, List<ProgressionStatItem> items, BaseSelectListener<ProgressionStatItem> selectListener) {
        super(owner, items, selectListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same item layout. attachToRoot is false
        // because RecyclerView attaches the row view itself.
        ProgressSectionItemBinding binding =
                ProgressSectionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProgressionHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Looks up the entry by adapter position. The cast below holds because onCreateViewHolder
        // creates nothing but ProgressionHolder instances.
        ProgressionStatItem progressionStatItem = getItems().get(position);

        ((ProgressionHolder) holder).onBind(progressionStatItem, position);
    }
}
