/*
 * Lists game sessions as checkable rows labelled with the player name and tracks a single selected
 * session. Checking a row stores it as the selection, passes it to the select listener and
 * refreshes the list, so rows are re-bound and only the row whose id matches the selection shows
 * as checked.
 */
package com.peltania.gui.fragments.nav.coach.players;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.CoachPlayerItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.logic.models.GamePlayer;
import com.peltania.logic.models.GameSession;

import java.util.List;
import java.util.Objects;

public class CoachPlayersAdapter extends BaseAdapter<GameSession> {

    /**
     * Null until a row is chosen; writing the field directly skips the refresh that
     * setSelectedItem performs.
     */
    public GameSession selectedItem;

    public CoachPlayersAdapter(LifecycleOwner owner, @NonNull List<GameSession> items, @NonNull BaseSelectListener<GameSession> listener) {
        super(owner, items, listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CoachPlayerItemBinding binding = CoachPlayerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new CoachPlayerHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GameSession item = getItems().get(position);

        ((CoachPlayerHolder) holder).bind(item);
    }

    /**
     * The refresh re-binds the rows, which clears the check on the previously selected row.
     */
    public void setSelectedItem(GameSession item) {
        selectedItem = item;
        onUpdate();
    }

    public GameSession getSelectedItem() {
        return selectedItem;
    }


    private static class CoachPlayerHolder extends BaseHolder<CoachPlayersAdapter, CoachPlayerItemBinding> {

        public CoachPlayerHolder(CoachPlayersAdapter adapter, CoachPlayerItemBinding binding) {
            super(adapter, binding);
        }

        public void bind(GameSession item) {
            GamePlayer player = item.getPlayer();

            // A session without a player shows an empty label.
            getBinding().itemSelect.setText(player != null ? player.getName() : "");
            // Matching is by id through Objects.equals, so two null ids also count as a match.
            getBinding().itemSelect.setChecked((getAdapter().getSelectedItem() != null && Objects.equals(getAdapter().getSelectedItem().getId(), item.getId())), false);
            // Any change of the check state, unchecking included, makes this row's item the
            // selection.
            getBinding().itemSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                getAdapter().setSelectedItem(item);
                getAdapter().onSelectItem(item);
                getAdapter().onUpdate();
            });
        }
    }
}
