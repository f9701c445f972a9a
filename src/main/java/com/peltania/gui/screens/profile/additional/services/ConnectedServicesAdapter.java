/*
 * Feeds a RecyclerView with ConnectedService rows built from connected_service_item, each held by
 * a ConnectedServicesHolder that calls removeAt after a successful disconnect. The list is held by
 * reference, so onUpdate and removeAt act on the caller's own list.
 */
package com.peltania.gui.screens.profile.additional.services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltania.R;
import com.peltania.logic.models.ConnectedService;

import java.util.List;

public class ConnectedServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ConnectedService> items;

    public ConnectedServicesAdapter(List<ConnectedService> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.connected_service_item, parent, false);
        return new ConnectedServicesHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConnectedService item = items.get(position);
        ((ConnectedServicesHolder) holder).onBind(item, position);
    }

    /**
     * Full refresh: every row is rebound, unlike removeAt, which animates a single row.
     */
    public void onUpdate(List<ConnectedService> items){
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Mutates the shared list in place; position must be within 0 to size-1. For example, removing
     * 1 from three rows leaves two rows and moves the last one to position 1.
     */
    public void removeAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }
}
