/*
 * Subclasses bind rows from getItems and call onSelectItem; the adapter stores data and forwards
 * selections, so with no listener every selection is dropped. Every replacement of the list copies
 * it and redraws all rows.
 */
package com.peltania.gui.base.adapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.gui.base.BaseSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base RecyclerView adapter: holds a mutable copy of its items, the owner its holders observe
 * with, and passes selections on to an optional BaseSelectListener.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LifecycleOwner owner;
    private final BaseSelectListener<T> listener;
    private List<T> items;

    public BaseAdapter(LifecycleOwner owner, List<? extends T> items, BaseSelectListener<T> listener) {
        this.owner = owner;
        this.listener = listener;
        // Copying keeps later changes to the caller's list from reaching the adapter; null starts
        // it empty.
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
    }

    public BaseAdapter(LifecycleOwner owner, List<? extends T> items) {
        this(owner, items, null);
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    /**
     * Returns the internal list itself, so changes made through it are drawn only after a call to
     * onUpdate.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the items (null gives an empty list) and redraws the whole list.
     */
    public void setItems(List<? extends T> items) {
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onUpdate() {
        notifyDataSetChanged();
    }

    public void onUpdate(int position) {
        // Redraws only the row at position; the list must already hold the changed item there.
        notifyItemChanged(position);
    }

    public void onUpdate(List<? extends T> items) {
        setItems(items);
    }

    /**
     * Each overload forwards to the matching listener overload, and none of them acts when the
     * listener is null.
     */
    public void onSelectItem(T item) {
        if (listener != null) listener.onSelect(item);
    }

    public void onSelectItem(T item, int position) {
        if (listener != null) listener.onSelect(item, position);
    }

    public void onSelectItem(T item, int position, List<T> items) {
        if (listener != null) listener.onSelect(item, position, items);
    }
}
