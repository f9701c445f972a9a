/*
 * Feeds UserSocial rows to FollowHolder, passing along a fixed type that decides how the row's
 * button behaves. The holder calls removeItem and updateItem after follow requests to change the
 * list in place and notify the RecyclerView.
 */
package com.peltania.gui.fragments.follow.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.FollowItemBinding;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.fragments.follow.holder.FollowHolder;
import com.peltania.logic.models.UserSocial;

import java.util.List;

public class FollowAdapter extends BaseAdapter<UserSocial> {

    /**
     * The fragments pass one of these two values, and FollowHolder compares the bound type against
     * them.
     */
    public static final int TYPE_FOLLOWERS = 0;
    public static final int TYPE_FOLLOWING = 1;

    /**
     * Fixed for the adapter's lifetime and passed to every bind.
     */
    private final int type;

    public FollowAdapter(LifecycleOwner owner, int type, List<UserSocial> items) {
        super(owner, items);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches item views itself.
        FollowItemBinding binding = FollowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The holder keeps this adapter so its click callbacks can call removeItem and updateItem.
        return new FollowHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bind-time position is passed on so the holder can later replace this row.
        UserSocial item = getItems().get(position);
        ((FollowHolder) holder).onBind(item, type, position);
    }

    /**
     * Does nothing on an empty list. notifyItemRemoved shifts later rows up, so removing 2 of 5
     * moves rows 3 and 4 to 2 and 3.
     */
    public void removeItem(int position) {
        if (!getItems().isEmpty()) {
            getItems().remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removing and re-adding at the same index keeps the size and order. notifyItemChanged then
     * rebinds only that row, so its label and tint refresh.
     */
    public void updateItem(int position, UserSocial userSocial) {
        if (!getItems().isEmpty()) {
            getItems().remove(position);
            getItems().add(position, userSocial);

            notifyItemChanged(position);
        }
    }

}
