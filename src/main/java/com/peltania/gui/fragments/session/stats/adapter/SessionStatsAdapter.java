/*
 * Shows WorkedStatItem rows in a RecyclerView by inflating one SessionStatItemBinding per row and
 * wrapping it in a SessionStatHolder. The display flags and session details are fixed at
 * construction and handed, with each item and its position, to the holder on every bind. The item
 * list, lifecycle owner and selection listener go to BaseAdapter.
 */
package com.peltania.gui.fragments.session.stats.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.SessionStatItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.fragments.session.stats.holder.SessionStatHolder;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.local.WorkedStatItem;

import java.util.List;

public class SessionStatsAdapter extends BaseAdapter<WorkedStatItem> {

    /**
     * Passed to the holder, which uses it to show or hide each row's image.
     */
    private final boolean showIcon;
    /**
     * Controls the open indicator and whether rows are enabled for clicks.
     */
    private final boolean showOpenIndicator;
    /**
     * Supplies the records list that decides which typed rows show a record marker.
     */
    private final SessionDetails sessionDetails;

    public SessionStatsAdapter(LifecycleOwner lifecycleOwner, SessionDetails sessionDetails, boolean showIcon, boolean showOpenIndicator, List<WorkedStatItem> items, BaseSelectListener<WorkedStatItem> selectListener) {
        super(lifecycleOwner, items, selectListener);
        this.showIcon = showIcon;
        this.showOpenIndicator = showOpenIndicator;
        this.sessionDetails = sessionDetails;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is not attached here because RecyclerView adds it to the parent itself.
        SessionStatItemBinding binding = SessionStatItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SessionStatHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes the BaseAdapter list. The cast below holds because
        // onCreateViewHolder only ever creates SessionStatHolder.
        WorkedStatItem item = getItems().get(position);
        ((SessionStatHolder) holder).onBind(item, this.showIcon, this.sessionDetails, this.showOpenIndicator, position);
    }
}
