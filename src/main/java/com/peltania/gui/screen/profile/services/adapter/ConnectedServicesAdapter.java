/*
 * Supplies ConnectedService items to a RecyclerView. onCreateViewHolder inflates a
 * ConnectedServiceItemBinding row for each ConnectedServiceHolder. onBindViewHolder takes the item
 * at the given position from the adapter's items and lets that holder fill the row and wire its
 * click.
 */
package com.peltania.gui.screen.profile.services.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.ConnectedServiceItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.screen.profile.services.holder.ConnectedServiceHolder;
import com.peltania.logic.models.ConnectedService;

import java.util.List;

public class ConnectedServicesAdapter extends BaseAdapter<ConnectedService> {

    public ConnectedServicesAdapter(@NonNull LifecycleOwner lifecycleOwner,
                                    @NonNull List<ConnectedService> serviceList,
                                    @Nullable BaseSelectListener<ConnectedService> listener) {
        // The lifecycle owner, the service list and the optional listener are handed to
        // BaseAdapter unchanged.
        super(lifecycleOwner, serviceList, listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with parent for layout parameters but not attached, since
        // RecyclerView attaches rows itself.
        var binding = ConnectedServiceItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ConnectedServiceHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is looked up on each bind, so a recycled holder always gets the entry at its
        // new position.
        var item = getItems().get(position);

        ((ConnectedServiceHolder) holder).onBind(item, position);
    }
}
