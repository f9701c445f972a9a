/*
 * Maps each SessionFeed to one of three row layouts, running, training or match. getItemViewType
 * picks the type, onCreateViewHolder inflates the matching binding and holder, and
 * onBindViewHolder casts by the holder's type and calls its onBind with the item and position.
 * Stable ids taken from the session id let RecyclerView match rows across list updates.
 */
package com.peltania.gui.fragments.nav.feed.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.config.GameType;
import com.peltania.databinding.FeedItemMatchBinding;
import com.peltania.databinding.FeedItemRunningBinding;
import com.peltania.databinding.FeedItemTrainingBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.logic.models.SessionFeed;

import java.util.List;
import java.util.Objects;

public class FeedAdapter extends BaseAdapter<SessionFeed> {

    /**
     * Distinct codes compared only inside this class; any value not equal to running or training
     * falls back to the match layout.
     */
    private final int TYPE_MATCH = 2001;
    private final int TYPE_RUNNING = 2002;
    private final int TYPE_TRAINING = 2003;

    public FeedAdapter(final LifecycleOwner owner, final List<SessionFeed> list, final BaseSelectListener<SessionFeed> listener) {
        super(owner, list, listener);
        setHasStableIds(true);
    }


    /**
     * With stable ids enabled, session ids must be unique within the list, since RecyclerView
     * treats equal ids as the same row.
     */
    @Override
    public long getItemId(int position) {
        return getItems().get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        final SessionFeed element = getItems().get(position);
        // Running is tested first, so a running session whose position is "gk" still gets the
        // running layout. Objects.equals makes a null game type fall through to training only when
        // the position is "gk", and to match otherwise.
        if (Objects.equals(element.getGameType(), GameType.TYPE_RU.getKey())) {
            return TYPE_RUNNING;
        } else if (Objects.equals(element.getGameType(), GameType.TYPE_TR.getKey()) || Objects.equals(element.getPosition(), "gk")) // Goalkeeper sessions use the training layout
        {
            return TYPE_TRAINING;
        } else {
            return TYPE_MATCH;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type decides the binding, and each holder class is paired with exactly one
        // binding class here.
        if (viewType == TYPE_RUNNING) {
            FeedItemRunningBinding binding = FeedItemRunningBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FeedRunningHolder(this, binding);
        } else if (viewType == TYPE_TRAINING) {
            FeedItemTrainingBinding binding = FeedItemTrainingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FeedTrainingHolder(this, binding);
        } else {
            FeedItemMatchBinding binding = FeedItemMatchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FeedMatchHolder(this, binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SessionFeed element = getItems().get(position);
        // Branches on the holder's own view type instead of recomputing it from the item, so each
        // cast matches the class inflated in onCreateViewHolder.
        if (holder.getItemViewType() == TYPE_RUNNING) {
            ((FeedRunningHolder) holder).onBind(element, position);
        } else if (holder.getItemViewType() == TYPE_TRAINING) {
            ((FeedTrainingHolder) holder).onBind(element, position);
        } else {
            ((FeedMatchHolder) holder).onBind(element, position);
        }

    }
}
