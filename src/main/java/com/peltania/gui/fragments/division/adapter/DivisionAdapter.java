/*
 * Turns a division's competitor list into rows: a header, one row per competitor and, while the
 * division has fewer than 20 competitors, a footer. The constructor and onUpdate pass the
 * competitor list to the base adapter and keep the pool and division, which the holders read back
 * through the getters when binding. Competitor positions are shifted by one because the header
 * always takes position 0.
 */
package com.peltania.gui.fragments.division.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.databinding.DivisionFooterContentBinding;
import com.peltania.databinding.DivisionHeaderContentBinding;
import com.peltania.databinding.DivisionItemBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.fragments.division.holder.DivisionFooterHolder;
import com.peltania.gui.fragments.division.holder.DivisionHeaderHolder;
import com.peltania.gui.fragments.division.holder.DivisionHolder;
import com.peltania.logic.models.Competitor;
import com.peltania.logic.models.Division;
import com.peltania.logic.models.Pool;

import java.util.ArrayList;

public class DivisionAdapter extends BaseAdapter<Competitor> {

    /**
     * Row kinds returned by getItemViewType and used by onCreateViewHolder to pick the holder.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_FOOTER = 2;

    public Division getDivision() {
        return division;
    }

    public Pool getPool() {
        return pool;
    }

    private Pool pool;
    private Division division;

    public DivisionAdapter(LifecycleOwner owner,
                           Pool pool,
                           Division division,
                           @Nullable BaseSelectListener<Competitor> listener) {
        // A null division or competitor list becomes an empty list, so the base adapter always
        // receives a list.
        super(owner, (division != null && division.getCompetitors() != null) ? division.getCompetitors() : new ArrayList<>(), listener);
        this.pool = pool;
        this.division = division;
    }

    @Override
    public int getItemCount() {
        // Adds the header, plus a footer while the division holds fewer than 20 competitors. For
        // example, 15 competitors give 17 rows, while 20 competitors give 21 rows and no footer.
        int sizeToCheck = (division != null && division.getCompetitors() != null) ? division.getCompetitors().size() : new ArrayList<>().size();
        boolean showFooter = sizeToCheck < 20;
        return getItems().size() + (showFooter ? 2 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            // The footer check repeats the rule in getItemCount, so the last row is the footer
            // exactly when that count included one. With 15 competitors, position 0 is the header,
            // positions 1 to 15 are competitors and position 16 is the footer.
            int sizeToCheck = (division != null && division.getCompetitors() != null) ? division.getCompetitors().size() : 0;
            boolean showFooter = sizeToCheck < 20;
            if (showFooter) {
                return VIEW_TYPE_FOOTER;
            }
            return VIEW_TYPE_ITEM;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            DivisionHeaderContentBinding headerBinding = DivisionHeaderContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DivisionHeaderHolder(this, headerBinding);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            DivisionFooterContentBinding footerBinding = DivisionFooterContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DivisionFooterHolder(this, footerBinding);
        } else {
            DivisionItemBinding binding = DivisionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DivisionHolder(this, binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        // Header and footer are bound from the adapter's stored pool and division, not from the
        // item list.
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            ((DivisionHeaderHolder) holder).onBind(getPool(), getDivision());
        } else if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            ((DivisionFooterHolder) holder).onBind(getPool(), getDivision());
        } else {
            // Subtracts the header row: position 1 maps to the first competitor, which its holder
            // shows as rank 1.
            int adjustedPosition = position - 1;
            Competitor competitor = getItems().get(adjustedPosition);
            ((DivisionHolder) holder).onBind(competitor, adjustedPosition);
        }
    }

    public void onUpdate(Pool pool, Division division) {
        // Pool and division are stored before the list is passed on, so any row count or header
        // binding after the refresh sees the new division.
        this.pool = pool;
        this.division = division;
        onUpdate((division != null && division.getCompetitors() != null) ? division.getCompetitors() : new ArrayList<>());
    }

}
