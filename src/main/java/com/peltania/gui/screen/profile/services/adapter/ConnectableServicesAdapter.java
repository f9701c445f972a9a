/*
 * Supplies ConnectableService items to a RecyclerView. onCreateViewHolder gives every row a fresh
 * ConnectableServiceItemBinding wrapped in a ConnectableServiceHolder. onBindViewHolder then
 * fetches the item at the bound position and passes it to that holder to draw.
 */
package com.peltania.gui.screen.profile.services.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.ConnectableServiceItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.screen.profile.services.holder.ConnectableServiceHolder;
import com.peltania.logic.models.ConnectableService;

import java.util.List;

public class ConnectableServicesAdapter extends BaseAdapter<ConnectableService> {

    public ConnectableServicesAdapter(@NonNull LifecycleOwner lifecycleOwner,
                                      @NonNull List<ConnectableService> serviceList,
                                      @Nullable BaseSelectListener<ConnectableService> listener) {
        // The list and the nullable listener go to BaseAdapter; onBindViewHolder later reads the
        // items back through getItems.
        super(lifecycleOwner, serviceList, listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // False for attachToParent leaves attaching the row to the RecyclerView, which adds it on
        // its own.
        var binding = ConnectableServiceItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ConnectableServiceHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ConnectableServiceHolder;
        // any other holder type here would throw ClassCastException.
        var item = getItems().get(position);

        ((ConnectableServiceHolder) holder).onBind(item, position);
    }
}
