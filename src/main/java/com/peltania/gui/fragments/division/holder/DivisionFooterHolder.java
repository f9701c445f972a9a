/*
 * Binds the footer that tells how many places remain in a division of 20, and hides it once the
 * division is full.
 */
package com.peltania.gui.fragments.division.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.peltania.R;
import com.peltania.databinding.DivisionFooterContentBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.fragments.division.adapter.DivisionAdapter;
import com.peltania.logic.models.Division;
import com.peltania.logic.models.Pool;

import java.util.Locale;

public class DivisionFooterHolder extends BaseHolder<DivisionAdapter, DivisionFooterContentBinding> {

    public DivisionFooterHolder(@NonNull DivisionAdapter adapter, @NonNull DivisionFooterContentBinding binding) {
        super(adapter, binding);
    }

    public void onBind(Pool pool, Division division) {
        if (division != null && division.getCompetitors() != null) {
            // Places left are counted against a capacity of 20; for example, 17 competitors leave
            // 3.
            int placesLeft = 20 - division.getCompetitors().size();
            getBinding().itemLeftPlaces.setText(String.format(Locale.getDefault(), getString(R.string.division_left_places), placesLeft));
        }

        // Also hidden when the division or its list is null; in that case the places text is left
        // unchanged.
        boolean showFooter = division != null && division.getCompetitors() != null && division.getCompetitors().size() < 20;
        getBinding().getRoot().setVisibility(showFooter ? View.VISIBLE : View.GONE);
    }
}
