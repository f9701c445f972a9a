/*
 * Adapts a list of Notification items into NotificationHolder rows and lets one changed item be
 * swapped back in at its position. Binding reads items from the base adapter's list by position.
 * Row taps go through the listener given to the base adapter.
 */
package com.peltania.gui.fragments.nav.notif.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.NotificationItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.fragments.nav.notif.holder.NotificationHolder;
import com.peltania.logic.models.Notification;

import java.util.List;

public class NotificationsAdapter extends BaseAdapter<Notification> {

    public NotificationsAdapter(LifecycleOwner owner, List<Notification> items, BaseSelectListener<Notification> listener) {
        super(owner, items, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationHolder(this, NotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes straight into the base adapter's item list, so that list must match
        // what the RecyclerView shows.
        final Notification item = getItems().get(position);
        ((NotificationHolder) holder).onBind(item, position);
    }

    /**
     * A null item is ignored. Otherwise the entry at pos is removed and the item is inserted at
     * the same index, which leaves the list size unchanged before the base adapter's onUpdate
     * refreshes the views.
     */
    public void onUpdate(Notification item, int pos) {
        if (item == null) {
            return;
        }

        getItems().remove(pos);
        getItems().add(pos, item);

        onUpdate();
    }
}
