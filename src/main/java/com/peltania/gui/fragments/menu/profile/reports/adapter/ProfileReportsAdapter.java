/*
 * Binds a list of monthly reports to cards that show the month, a session count and a style that
 * depends on the report's state. A card has one of three looks: no sessions (dim colors, no
 * gradient), read, or unread (accent stroke and a gradient on the date). A tap reaches the
 * listener given at construction only when the report has sessions. The owner calls onUpdate with
 * a new or edited list to redraw every row.
 */
package com.peltania.gui.fragments.menu.profile.reports.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.databinding.ProfileReportItemBinding;
import com.peltania.gui.common.OnItemClickListener;
import com.peltania.logic.models.Report;
import com.peltania.utils.date.AppDateUtils;
import com.peltania.utils.generic.AppUtils;

import java.util.List;

public class ProfileReportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /*===========================
      Attributes and Variables
    ============================*/
    private final OnItemClickListener<Report> listener;
    /**
     * May be null, in which case getItemCount reports zero rows. onUpdate replaces it.
     */
    private List<Report> items;

    /*===========================
          Instances
    ============================*/
    public ProfileReportsAdapter(List<Report> items, OnItemClickListener<Report> listener) {
        this.items = items;
        this.listener = listener;
    }

    /*===========================
           Implementation
    ============================*/
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProfileReportItemBinding binding = ProfileReportItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new ProfileReportHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bind-time position goes to the holder so the click listener can report it back to
        // the owner.
        Report report = items.get(position);
        ((ProfileReportHolder)holder).onBind(report, position, listener);
    }

    /*===========================
              Holder
     ============================*/
    private static class ProfileReportHolder extends RecyclerView.ViewHolder {

        /*===========================
          Attributes and Variables
        ============================*/
        ProfileReportsAdapter adapter;
        ProfileReportItemBinding binding;

        public ProfileReportHolder(ProfileReportItemBinding binding, ProfileReportsAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = adapter;
        }

        /**
         * Each branch sets the stroke, the text colors and the date shader explicitly, because
         * holders are recycled and a card that last showed an unread report would otherwise keep
         * its gradient and accent stroke. For example, a report with 0 sessions takes the first
         * branch whatever its read flag and shows the no-sessions string. An unread report with 3
         * sessions gets the formatted count with 3, the accent stroke and the date gradient.
         */
        public void onBind(final Report item, final int position,
                           final OnItemClickListener<Report> listener) {

            // Set report date
            binding.itemDate.setText(AppDateUtils.formatDateFromString("MM yyy", "MMM yyy", item.getMonthDate()));

            // Set report sessions
            binding.itemSessions.setText(item.getNbSessions() != 0 ? String.format(AppConfig.FORMAT_LOCALE,
                    StringUtils.getString(R.string.reports_sessions),
                    item.getNbSessions()) : StringUtils.getString(R.string.reports_no_sessions));

            // Set stroke color
            if (item.getNbSessions() == 0) {

                // Set stroke color
                binding.itemParent.setStrokeColor(Color.parseColor("#3C3F4F"));

                // Set date text color
                binding.itemDate.setTextColor(Color.parseColor("#3C3F4F"));

                // remove gradient shader
                binding.itemDate.getPaint().setShader(null);

                // Set sessions text color
                binding.itemSessions.setTextColor(Color.parseColor("#3C3F4F"));

            } else if (item.IsRead()) {

                // Set stroke color
                binding.itemParent.setStrokeColor(Color.parseColor("#3C3F4F"));

                // remove gradient shader
                binding.itemDate.getPaint().setShader(null);

                // Set date text color
                binding.itemDate.setTextColor(Color.parseColor("#ffffff"));

                // Set sessions text color
                binding.itemSessions.setTextColor(Color.parseColor("#C0BDD1"));

            } else {

                // Set stroke color
                binding.itemParent.setStrokeColor(ColorUtils.getColor(R.color.general_accent_color));

                // set date text gradient color
                AppUtils.txtGradientColor(binding.itemDate, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));

                // Set sessions text color
                 binding.itemSessions.setTextColor(ColorUtils.getColor(R.color.general_accent_color));
            }

            // click for item
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                // Every bind attaches a new listener, which replaces the one set for the card's
                // previous item.
                @Override
                public void onClick(View v) {

                    // Cards with zero sessions stay on screen but ignore taps.
                    if(item.getNbSessions() != 0) {

                        // Set listener
                        listener.onItemClick(item, position);
                    }
                }
            });

        }

    }

    /*===========================
             Update
     ============================*/

    public void onUpdate(List<Report> items) {
        // The caller's list is kept by reference, so later edits the caller makes to it show on
        // the next redraw.
        this.items = items;
        // Every row is redrawn, because the change may be anywhere in the list.
        notifyDataSetChanged();
    }
}
