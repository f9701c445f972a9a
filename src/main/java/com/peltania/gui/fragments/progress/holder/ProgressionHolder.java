/*
 * Fills one progress tile from a ProgressionStatItem, showing its icon and its value text, and
 * routes taps back to the owning ProgressAdapter.
 */
package com.peltania.gui.fragments.progress.holder;

import com.peltania.databinding.ProgressSectionItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.fragments.progress.adapter.ProgressAdapter;
import com.peltania.logic.models.local.ProgressionStatItem;

public class ProgressionHolder extends BaseHolder<ProgressAdapter, ProgressSectionItemBinding> {

    public ProgressionHolder(ProgressAdapter adapter, ProgressSectionItemBinding binding) {
        super(adapter, binding);
    }

    public void onBind(ProgressionStatItem stat, int position) {
        getBinding().itemImage.setImageResource(stat.getItemIcon());
        getBinding().itemTxt.setText(stat.getItemValue());

        // The click listener is replaced on each bind, so it captures the entry and position of
        // the latest bind. Each tap calls all three onSelectItem overloads in turn.
        getItemView().setOnClickListener(v -> {
            getAdapter().onSelectItem(stat);
            getAdapter().onSelectItem(stat, position);
            getAdapter().onSelectItem(stat, position, getAdapter().getItems());
        });
    }
}
