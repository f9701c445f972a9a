/*
 * Binds SessionFeed entries to one of three row layouts (running, training or match), chosen for
 * each item, and leaves the drawing to holder classes that receive this adapter. Holders reach the
 * click callback through getCallback and push local edits back through onUpdateItem. Stable ids
 * come from each item's id, so ids should be unique within the list. The list is kept by
 * reference: onUpdate replaces it and redraws everything, and onUpdateItem edits it in place.
 */
package com.peltania.gui.fragments.menu.feed.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.config.server.GameType;
import com.peltania.databinding.FeedItemMatchBinding;
import com.peltania.databinding.FeedItemRunningBinding;
import com.peltania.databinding.FeedItemTrainingBinding;
import com.peltania.logic.models.Profile;
import com.peltania.logic.models.SessionFeed;

import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Distinct view type codes returned by getItemViewType and checked again in onCreateViewHolder
     * and onBindViewHolder.
     */
    private final int TYPE_MATCH  = 2001;
    private final int TYPE_RUNNING  = 2002;
    private final int TYPE_TRAINING = 2003;

    private final OnItemClick callback;
    private       List<SessionFeed> items;

    public FeedAdapter(final List<SessionFeed> items, final OnItemClick callback)
    {
        this.items = items;
        this.callback = callback;
        // With stable ids, RecyclerView matches rows by getItemId across notifyDataSetChanged, so
        // it can keep existing row views.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows, so no other method is called for positions.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public long getItemId(int position)
    {
        return this.items.get(position).getId();
    }

    @Override
    public int getItemViewType(int position)
    {
        SessionFeed item = this.items.get(position);

        // The order of checks matters: running wins first, and an item with the training type or
        // position "gk" becomes training. For example, a running item with position "gk" still
        // gets TYPE_RUNNING.
        if (item.getGameType().equals(GameType.type_ru.getType()))
        {
            return TYPE_RUNNING;
        } else if (item.getGameType().equals(GameType.type_tr.getType()) || item.getPosition().equals("gk"))
        {
            return TYPE_TRAINING;

        } else
        {
            return TYPE_MATCH;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Any code that is not running or training falls through to the match layout.
        if (viewType == TYPE_RUNNING)
        {
            FeedItemRunningBinding binding = FeedItemRunningBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FeedRunningHolder(binding, this);

        } else if (viewType == TYPE_TRAINING)
        {
            FeedItemTrainingBinding binding = FeedItemTrainingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FeedTrainingHolder(binding, this);

        } else
        {
            FeedItemMatchBinding binding = FeedItemMatchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FeedMatchHolder(binding, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        SessionFeed item = this.items.get(position);

        // The holder's view type was set when it was created for that type, so each cast matches
        // the class built in onCreateViewHolder.
        if (holder.getItemViewType() == TYPE_RUNNING)
        {
            ((FeedRunningHolder) holder).onBind(item, position);
        } else if (holder.getItemViewType() == TYPE_TRAINING)
        {
            ((FeedTrainingHolder) holder).onBind(item, position);
        } else
        {
            ((FeedMatchHolder) holder).onBind(item, position);
        }
    }

    public void onUpdate(List<SessionFeed> items)
    {
        // Replaces the whole list and redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    public void onUpdateItem(SessionFeed item, int position)
    {
        // Replaces the entry at position in place, so the list must be modifiable and the position
        // must still be valid.
        this.items.remove(position);
        this.items.add(position, item);
        notifyItemChanged(position);
    }

    public OnItemClick getCallback()
    {
        return callback;
    }

    /**
     * Row click callback: the Profile overload serves avatar taps and the SessionFeed overload
     * serves whole-row taps.
     */
    public interface OnItemClick
    {
        void onItemClick(Profile profile);
        void onItemClick(SessionFeed item);
    }
}
