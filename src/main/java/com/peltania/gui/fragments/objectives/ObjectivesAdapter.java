/*
 * Shows a list of objectives as cards in a RecyclerView. The adapter keeps the current list,
 * inflates one ObjectiveItemBinding per holder and passes each bind to ObjectiveHolder.onBind
 * together with the caller's OnItemActions listener. onBind converts the threshold and the current
 * value to display units and colors the status badge and progress bar by objective state. It then
 * fills the stat label, target, progress and days remaining, and sends taps on the card and on its
 * delete control back to the listener. onUpdate swaps the whole list and redraws every row.
 */
package com.peltania.gui.fragments.objectives;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.server.ObjectiveStatus;
import com.peltania.config.server.StatsType;
import com.peltania.databinding.ObjectiveItemBinding;
import com.peltania.logic.models.Objective;
import com.peltania.utils.generic.AppUtils;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class ObjectivesAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Replaced as a whole by onUpdate and read on every count and bind, so it must not be null.
     */
    private List<Objective> items;
    private final OnItemActions listener;


    /**
     * Both callbacks receive the objective and the adapter position it had when the row was bound.
     */
    public interface OnItemActions {
        void onClick(Objective item, int position);
        void onDelete(Objective item, int position);
    }

    public ObjectivesAdapter(List<Objective> resultList, final OnItemActions listener) {
        items = resultList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ObjectiveItemBinding binding = ObjectiveItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ObjectiveHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ObjectiveHolder instances.
        final Objective item = items.get(position);
        ((ObjectiveHolder) holder).onBind(item, position, listener);
    }

    public void onUpdate(List<Objective> results) {
        this.items = results;
        // Full refresh: every visible row is bound again, with no per-item change animations.
        notifyDataSetChanged();
    }

    public List<Objective> getItems() {
        return items;
    }


    private static class ObjectiveHolder extends RecyclerView.ViewHolder{

        private final ObjectiveItemBinding binding;
        private final ObjectivesAdapter adapter;

        public ObjectiveHolder(ObjectiveItemBinding itemBinding, ObjectivesAdapter adapter) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            this.adapter = adapter;
        }

        public void onBind(final Objective item, final int position, final ObjectivesAdapter.OnItemActions listener){


            // Format value based on the stat type
            float threshold = (float) item.getThreshold();
            // Threshold and value always go through the same conversion, so their ratio on the
            // progress bar is unchanged.
            float value = (float) item.getValue();

            if (item.getAttribute().equals(StatsType.distance.getAttribute())){

                // Distance is divided by 1000 and later labelled km, so the raw values are in
                // metres; for example 12340 becomes 12.34.
                threshold = (float) (threshold / 1000);
                value = (float) (value / 1000);

            } else if (item.getAttribute().equals(StatsType.shot_speed.getAttribute()) ||
                    item.getAttribute().equals(StatsType.sprint_speed.getAttribute())
            ){

                // Speeds are multiplied by 3.6 and later labelled km/h, so the raw values are in
                // metres per second; for example 5 becomes 18.
                threshold = (float) (threshold * 3.6);
                value = (float) (value * 3.6);

            }

            // For Display purpose
            NumberFormat instance = NumberFormat.getNumberInstance();
            // Allows at most one decimal and drops trailing zeros, using the default locale: 12.34
            // shows as 12.3 and 18.0 as 18.
            instance.setMinimumFractionDigits(0);
            instance.setMaximumFractionDigits(1);

            // Set the status of the objective
            if (item.getState().equals(ObjectiveStatus.ONGOING.getType())){

                // One color drives the progress bar, the badge text and, at 10% alpha, the badge
                // background; the three state branches differ only in that color and the status
                // string.
                int color = Color.parseColor("#F3C541");

                // Set progress bar color
                binding.itemProgressBar.setProgressBarColor(color);

                // Set card's background color
                int statusBg = ColorUtils.setAlphaComponent(color, 0.1f);
                binding.itemStatusInfoParent.setCardBackgroundColor(statusBg);

                // Set text color
                binding.itemStatusInfo.setTextColor(color);
                binding.itemStatusInfo.setText(AppApplication.getContext().getString(R.string.objectives_status_ongoing));


            } else if (item.getState().equals(ObjectiveStatus.ARCHIVED.getType())){

                int color = Color.parseColor("#FFFFFF");

                // Set progress bar color
                binding.itemProgressBar.setProgressBarColor(color);

                // Set card's background color
                int statusBg = ColorUtils.setAlphaComponent(color, 0.1f);
                binding.itemStatusInfoParent.setCardBackgroundColor(statusBg);

                // Set text color
                binding.itemStatusInfo.setTextColor(color);
                binding.itemStatusInfo.setText(AppApplication.getContext().getString(R.string.objectives_status_progress));


            } else if (item.getState().equals(ObjectiveStatus.REACHED.getType())){

                int color = Color.parseColor("#30D960");

                // Set progress bar color
                binding.itemProgressBar.setProgressBarColor(color);

                // Set card's background color
                int statusBg = ColorUtils.setAlphaComponent(color, 0.1f);
                binding.itemStatusInfoParent.setCardBackgroundColor(statusBg);

                // Set text color
                binding.itemStatusInfo.setTextColor(color);
                binding.itemStatusInfo.setText(AppApplication.getContext().getString(R.string.objectives_status_finished));


            }

            // Set stat icon and label
            binding.itemStatIcon.setImageResource(StatsType.getIcon(item.getAttribute()));
            // Icon and label are both looked up from the attribute string through StatsType.
            binding.itemStatLabel.setText(StatsType.getValue(item.getAttribute()));

            // Set stat value
            String threshold_value = item.getAttribute().equals(StatsType.distance.getAttribute())? instance.format(threshold) + " km" :
                    (item.getAttribute().equals(StatsType.shot_speed.getAttribute()) || item.getAttribute().equals(StatsType.sprint_speed.getAttribute())) ? instance.format(threshold) + " km/h" : instance.format(threshold);

            binding.itemStatValue.setText(
                    AppUtils.spannableStringBuilder(
                            threshold_value,
                            ' ',
                            0.5f
                    )
            );

            // Set progress bar progress
            binding.itemProgressBar.setProgressMax(threshold);
            // The maximum is set before the progress, so the value is drawn against the converted
            // threshold; the fill animates over 1000 ms.
            binding.itemProgressBar.setProgressWithAnimation(value, 1000L);

            // Set current value
            String current_value = item.getAttribute().equals(StatsType.distance.getAttribute())? instance.format(value) + " km" :
                    (item.getAttribute().equals(StatsType.shot_speed.getAttribute()) || item.getAttribute().equals(StatsType.sprint_speed.getAttribute())) ? instance.format(value) + " km/h" : instance.format(value);


            binding.itemRealised.setText(
                    AppUtils.spannableStringBuilder(
                            current_value,
                            ' ',
                            0.7f
                    )
            );

            // Calculate the remaining time
            int remainingTime = Days.daysBetween(new DateTime(System.currentTimeMillis()), new DateTime(item.getStopDate())).getDays();
            // daysBetween counts whole days from now to the stop date and drops partial days: a
            // stop date 36 hours ahead gives 1, one later today gives 0, and a past date gives a
            // negative number.
            String remainingTimeString = MessageFormat.format("{0} {1}", String.valueOf(remainingTime), AppApplication.getContext().getString(R.string.unit_days));

            // A negative count means the stop date has passed, so "-" is shown in place of a day
            // count.
            if(remainingTime >= 0) {
                binding.itemRemainingTime.setText(
                        AppUtils.spannableStringBuilder(
                                remainingTimeString,
                                ' ',
                                0.7f
                        )
                );
            } else {
                binding.itemRemainingTime.setText("-");
            }


            // Both click listeners are set again on every bind because holders are reused; each
            // anonymous listener captures this bind's item and position.
            binding.itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(item, position);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(item, position);
                }
            });
        }

    }


}
