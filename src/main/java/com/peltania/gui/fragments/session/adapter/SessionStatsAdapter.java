/*
 * Binds a list of worked-stat items to RecyclerView rows, each showing an icon, a label, a
 * formatted value, and optionally an open indicator and a recorded marker. The adapter holds the
 * list, two display flags, the session details and the click listener, and passes all of them to
 * StatHolder.onBind for each position. Items with a stats type take their icon and label from that
 * type and are checked against the session's records list. Items without one use their own icon
 * and label. Rows respond to taps only when the adapter was built with showOpenIndicator set.
 */
package com.peltania.gui.fragments.session.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltania.config.server.StatsType;
import com.peltania.databinding.SessionStatItemBinding;
import com.peltania.gui.common.OnItemClickListener;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.local.WorkedStatItem;
import com.peltania.utils.generic.AppUtils;

import java.util.List;

public class SessionStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not final because onUpdate swaps in a new list. It may be null, in which case getItemCount
     * reports zero rows.
     */
    private List<WorkedStatItem> items;
    private final OnItemClickListener<WorkedStatItem> listener;
    private final boolean showOpenIndicator;
    private final SessionDetails sessionDetails;
    private final boolean showIcon;

    public SessionStatsAdapter(List<WorkedStatItem> items, SessionDetails sessionDetails, boolean showIcon, boolean showOpenIndicator, OnItemClickListener<WorkedStatItem> listener) {
        this.items = items;
        this.showIcon = showIcon;
        this.showOpenIndicator = showOpenIndicator;
        this.sessionDetails = sessionDetails;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @NonNull SessionStatItemBinding binding;
        binding = SessionStatItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StatHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WorkedStatItem item = this.items.get(position);
        // The cast holds because onCreateViewHolder returns a StatHolder for every view type.
        StatHolder sh = (StatHolder) holder;
        sh.onBind(item, showIcon, sessionDetails, this.showOpenIndicator, position, listener);
    }

    /**
     * Replaces the whole list and redraws every row, so callers pass the complete new list rather
     * than a change set.
     */
    public void onUpdate(@NonNull List<WorkedStatItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    private static class StatHolder extends RecyclerView.ViewHolder {

        SessionStatItemBinding binding;
        SessionStatsAdapter adapter;

        public StatHolder(@NonNull SessionStatItemBinding binding, SessionStatsAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = adapter;
        }

        public void onBind(final WorkedStatItem item, final boolean showIcon, final SessionDetails details, final boolean showOpenIndicator, final int position, final OnItemClickListener<WorkedStatItem> listener) {
            // Holders are recycled, so the marker is cleared on every bind. Without this, a row
            // that once showed a recorded stat would keep the marker for an unrecorded one.
            this.binding.itemIcon.setVisibility(View.GONE);
            if (item.getStatsType() != null) {
                this.binding.itemImage.setImageResource(item.getStatsType().getIcon());
                ((View) this.binding.itemImage.getParent()).setVisibility(showIcon ? View.VISIBLE : View.GONE);
                this.binding.itemLabel.setText(item.getStatsType().getString());
                this.binding.itemValue.setText(AppUtils.spannableStringBuilder(item.getValue(), (char) 32, 0.5f));
                // The indicator needs both the adapter flag and a non-empty attribute on the type.
                // With the flag on but an attribute that is null or empty, the indicator stays
                // hidden.
                this.binding.itemOpenIndicator.setVisibility(!showOpenIndicator || TextUtils.isEmpty(item.getStatsType().getAttribute()) ? View.GONE : View.VISIBLE);

                // itemIcon is set back to GONE at the start of onBind and made VISIBLE here only
                // for recorded stats.
                if(details.getRecordsList().isEmpty() == false){
                    // Each record string is compared by equals with the type's getType value. Any
                    // match shows the marker, and a duplicate match just sets VISIBLE again.
                    for (String s : details.getRecordsList()) {
                        if (s.equals(item.getStatsType().getType())) {
                            this.binding.itemIcon.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                this.binding.itemImage.setImageResource(item.getIcon());
                ((View) this.binding.itemImage.getParent()).setVisibility(showIcon ? View.VISIBLE : View.GONE);
                this.binding.itemLabel.setText(item.getLabel());
                this.binding.itemValue.setText(AppUtils.spannableStringBuilder(item.getValue(), (char) 32, 0.5f));
                // Untyped items have no attribute to check, so the indicator follows the adapter
                // flag alone.
                this.binding.itemOpenIndicator.setVisibility(showOpenIndicator ? View.VISIBLE : View.GONE);
            }
            // The listener receives the position captured at bind time. When the flag is off, no
            // click listener is attached to the row.
            if (showOpenIndicator) {
                this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(item, position);
                        }

                    }
                });
            }

        }

    }
}
