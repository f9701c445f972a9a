/*
 * Binds a list of games to selectable rows and keeps a single selection across them. Each row
 * shows the game's type label and its training group's title. The adapter-wide selectedItem
 * decides which row appears checked. A check change stores the new selection, reports it through
 * onSelectItem and asks the adapter to refresh, so the other rows redraw against it.
 */
package com.peltania.gui.fragments.nav.coach.game;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.CoachGameItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.logic.models.Game;

import java.text.MessageFormat;
import java.util.List;
import java.util.Optional;

public class CoachGameAdapter extends BaseAdapter<Game> {
    /**
     * Shared by every holder, so the chosen game is kept when rows are recycled; it stays null
     * until the first check.
     */
    private Game selectedItem;

    public CoachGameAdapter(LifecycleOwner owner, List<Game> items, BaseSelectListener<Game> selectListener) {
        super(owner, items, selectListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CoachGameItemBinding group = CoachGameItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new CoachGameHolder(this, group);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Game resource = getItems().get(position);
        ((CoachGameHolder) holder).bind(resource);
    }

    private class CoachGameHolder extends BaseHolder<CoachGameAdapter, CoachGameItemBinding> {

        public CoachGameHolder(CoachGameAdapter baseAdapter, CoachGameItemBinding binding) {
            super(baseAdapter, binding);
        }

        public void bind(Game resource) {
            // The text has the form "<type label> - <group title>". A game with no training group
            // shows its label followed by " - " and nothing after it.
            getBinding().itemSelect
                    .setText(MessageFormat.format("{0} - {1}", resource.getGameTypeDisplay(), (resource.getTrainingGroup() != null ?
                            resource.getTrainingGroup().getTitle() : "")));
            // Restored before the listener below is attached, so setting the state here does not
            // reach this binding's new listener.
            getBinding().itemSelect.setChecked(selectedItem != null && selectedItem.getId() == resource.getId(), false);
            getBinding().itemSelect
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Unchecking leaves selectedItem as it was; only a change to checked
                            // replaces it and notifies the select listener, yet onUpdate runs in
                            // both cases.
                            Optional.of(resource).filter(f -> isChecked)
                                    .ifPresent(rId -> {
                                        selectedItem = rId;
                                        onSelectItem(rId);
                                    });
                            getAdapter().onUpdate();
                        }
                    });
        }
    }
}
