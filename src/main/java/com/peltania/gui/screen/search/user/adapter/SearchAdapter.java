/*
 * Backs a list of searched users and tracks which of them the current user follows, through a
 * shared list of follow records. Rows are created as SearchHolder. When binding, a row asks
 * isAlreadyFollowed. It calls onFollowItem or onUnFollowItem as follow requests start, succeed or
 * fail, and each change to the list calls onUpdate.
 */
package com.peltania.gui.screen.search.user.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.SearchItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.screen.search.user.holder.SearchHolder;
import com.peltania.logic.models.UserSocial;
import com.peltania.logic.models.local.SearchedUser;

import java.util.List;
import java.util.stream.IntStream;

public class SearchAdapter extends BaseAdapter<SearchedUser> {

    /**
     * Held by reference, not copied, so edits here change the caller's list too. When it is null,
     * every user reads as not followed and both edit methods do nothing.
     */
    private final List<UserSocial> following;

    public SearchAdapter(LifecycleOwner owner, List<SearchedUser> items, List<UserSocial> following, BaseSelectListener<SearchedUser> listener) {
        super(owner, items, listener);
        this.following = following;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchItemBinding binding = SearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchedUser model = getItems().get(position);
        ((SearchHolder) holder).onBind(model, position);
    }

    public boolean isAlreadyFollowed(SearchedUser item) {
        return following != null && following.stream().anyMatch(it -> it.getId() == item.getId());
    }

    public void onUnFollowItem(SearchedUser item) {
        if (following != null) {
            IntStream.range(0, following.size())
                    .filter((i) -> following.get(i).getId() == item.getId())
                    .findFirst()
                    .ifPresent(index -> {
                        // index is an int here, so this is the positional remove(int), and it
                        // takes out only the first record with a matching id.
                        following.remove(index);
                        onUpdate();
                    });
        }
    }

    public void onFollowItem(SearchedUser item) {
        if (following != null) {
            UserSocial model = new UserSocial();
            model.setId(item.getId());
            // There is no check for an existing entry: two calls leave two records with this id,
            // and one onUnFollowItem call removes only one of them.
            following.add(model);
            onUpdate();
        }
    }
}
