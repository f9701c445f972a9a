/*
 * Backs the profile sessions RecyclerView with a list of Session objects. It inflates one
 * ProfileSessionItemBinding per holder and hands each bind to ProfileSessionHolder.onBind along
 * with the single shared click listener. Item ids come from session ids and are declared stable,
 * so each id must be unique within the list.
 */
package com.peltania.gui.fragments.menu.profile.sessions.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.ProfileSessionItemBinding;
import com.peltania.logic.models.Session;

import java.util.List;

public class ProfileSessionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Session> items;
    private final OnItemClick listener;

    public ProfileSessionsAdapter(List<Session> items, OnItemClick listener) {
        this.items = items;
        this.listener = listener;
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProfileSessionItemBinding binding = ProfileSessionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProfileSessionHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Session detail = items.get(position);
        ((ProfileSessionHolder) holder).onBind(detail, position, listener);
    }

    public List<Session> getItems() {
        return items;
    }

    public void onUpdate(List<Session> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void onUpdate(Session session, int position) {
        // Replaces the entry in place, so the list must be mutable and the position must be within
        // range. The whole list is then redrawn, not just this single item.
        items.remove(position);
        items.add(position, session);
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        void onItemClick(int position, Session detail);
    }
}
