/*
 * Feeds a RecyclerView with ConnectableService rows. Each row is inflated from
 * connectable_service_item and wrapped in a ConnectableServicesHolder, which reads the click
 * callback back from this adapter through getCallback. onUpdate swaps the whole list and redraws
 * every row.
 */
package com.peltania.gui.screens.profile.additional.services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltania.R;
import com.peltania.logic.models.ConnectableService;

import java.util.List;

public class ConnectableServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not final because onUpdate replaces it; a null list is allowed and counts as zero rows.
     */
    private List<ConnectableService> items;

    /**
     * May be null; the holder checks for null before calling it.
     */
    private final OnItemClick callback;

    public ConnectableServicesAdapter(List<ConnectableService> items, OnItemClick callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.connectable_service_item, parent, false);
        return new ConnectableServicesHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConnectableService item = items.get(position);
        ((ConnectableServicesHolder) holder).onBind(item, position);
    }

    public void onUpdate(List<ConnectableService> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public OnItemClick getCallback() {
        return callback;
    }

    public interface OnItemClick{
        void onItemClick(ConnectableService serviceItem);
    }

}
