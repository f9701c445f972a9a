package com.peltania.gui.fragments.objectives.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.ObjectiveItemBinding;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.fragments.objectives.holder.ObjectiveHolder;
import com.peltania.logic.models.Objective;

import java.util.List;

/**
 * Binds each Objective to an ObjectiveHolder; the item list is shared with the fragment and the
 * holder, which both mutate it.
 */
public class ObjectivesAdapter extends BaseAdapter<Objective> {

    public ObjectivesAdapter(LifecycleOwner owner, List<Objective> items) {
        super(owner, items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ObjectiveHolder(this, ObjectiveItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's delete click looks its item up in the list again, so it does not rely on
        // this position after the list changes.
        final Objective item = getItems().get(position);
        ((ObjectiveHolder) holder).onBind(item,position);
    }
}
