/*
 * Binds a tracker row shown before the session is validated, showing the tracker name and the
 * player name, or a string resource when no player is assigned.
 */
package com.peltania.gui.fragments.nav.coach.adapter.holders;

import com.peltania.R;
import com.peltania.databinding.CoachBeforeAllocationItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.fragments.nav.coach.adapter.CoachAdapter;
import com.peltania.logic.models.local.TrackerDevice;

public class CoachNotValidatedHolder extends BaseHolder<CoachAdapter, CoachBeforeAllocationItemBinding> {
    public CoachNotValidatedHolder(CoachAdapter adapter, CoachBeforeAllocationItemBinding binding) {
        super(adapter, binding);
    }

    /**
     * Listeners are replaced on every bind and capture this item, so a recycled row reports the
     * tracker it now shows: a tap on the row calls onInitPlayers and the remove button calls
     * onRemove.
     */
    public void bind(TrackerDevice item, CoachAdapter.CoachCallbacks callbacks) {
        var player = item.getPlayer();
        getBinding().itemName.setText(item.getName());
        getBinding().itemPlayerName.setText(player !=null ? player.getName() : getString(R.string.coach_fragment_no_player));
        getBinding().getRoot().setOnClickListener(v -> {
            callbacks.onInitPlayers(item);
        });
        getBinding().itemRemove.setOnClickListener(v -> {
            callbacks.onRemove(item);
        });
    }
}
