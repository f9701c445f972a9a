package com.peltania.gui.fragments.nav.profile.sessions.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.UserSessionItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.fragments.nav.profile.sessions.holder.UserSessionHolder;
import com.peltania.logic.models.Session;

import java.util.List;

/**
 * UserSessionsAdapter
 */
public class UserSessionsAdapter extends BaseAdapter<Session> {

    /**
     * Instantiates a new user sessions adapter
     *
     * @param owner    the owner
     * @param items    the items
     * @param listener the listener
     */
    public UserSessionsAdapter(final LifecycleOwner owner, final List<? extends Session> items, final BaseSelectListener<Session> listener) {
        // The items list is handed to BaseAdapter unchanged, and the listener is called on
        // selection.
        super(owner, items, listener);
    }

    /**
     * On create view holder
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the recycler . view holder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // attachToRoot is false, as RecyclerView requires: it attaches the view itself.
        final UserSessionItemBinding binding = UserSessionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UserSessionHolder(this, binding);
    }

    /**
     * On bind view holder
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The position must be valid for getItems, so the items list and the reported count must
        // stay in step.
        final Session item = getItems().get(position);
        ((UserSessionHolder) holder).onBind(item, position);
    }
}
