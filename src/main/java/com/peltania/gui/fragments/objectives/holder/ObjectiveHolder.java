/*
 * Binds one objective to a list card. It scales the raw threshold and value for distance and speed
 * stats and formats them with a unit. It colours and labels the card by status, animates the
 * progress bar to the value against the threshold, and shows the days left until the stop date.
 * Confirming the delete dialog removes the item from the adapter's list at once, closes the dialog
 * and sends ObjectiveDeleteObs; onDone then posts ObjectiveDeleted on the app bus for the
 * fragment.
 */
package com.peltania.gui.fragments.objectives.holder;

import android.graphics.Color;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.ObjectiveStatus;
import com.peltania.config.StatsType;
import com.peltania.databinding.ObjectiveDeleteContentBinding;
import com.peltania.databinding.ObjectiveItemBinding;
import com.peltania.gui.base.holder.BaseHolder;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.fragments.objectives.adapter.ObjectivesAdapter;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Objective;
import com.peltania.logic.models.local.ObjectiveDeleted;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.ObjectiveDeleteObs;
import com.peltania.utils.bus.AppBusProvider;
import com.peltania.utils.generic.AppUtils;

import java.text.MessageFormat;
import java.text.NumberFormat;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class ObjectiveHolder extends BaseHolder<ObjectivesAdapter, ObjectiveItemBinding> {

    public ObjectiveHolder(ObjectivesAdapter adapter, ObjectiveItemBinding binding) {
        super(adapter, binding);
    }

    public void onBind(Objective item,int position){
        float threshold = item.getThreshold();
        float value = item.getValue();

        // A null attribute is treated as empty for the comparisons below.
        String attribute = item.getAttribute() != null ? item.getAttribute() : "";

        // Distance is divided by 1000 to match the "km" label, so a raw 5000 is shown as 5 km.
        if(attribute.equals(StatsType.DISTANCE.getAttribute())){
            threshold = threshold  / 1000;
            value = value  / 1000;
        }else if(attribute.equals(StatsType.SHOT_SPEED.getAttribute()) || attribute.equals(StatsType.SPRINT_SPEED.getAttribute())){
            // Speeds are multiplied by 3.6 to match the "km/h" label, so a raw 10 becomes 36 km/h.
            threshold = (float) (threshold  * 3.6);
            value = (float) (value  * 3.6);

        }

        // Uses the default locale, with at most one decimal and none forced: 12.0 is shown as "12"
        // and 3.46 as "3.5".
        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setMinimumFractionDigits(0);
        formatter.setMaximumFractionDigits(1);

        // A null or unrecognised state matches no branch below, so the bar colour and the status
        // text keep whatever the recycled view last held.
        String state = item.getState() != null ? item.getState() : "";

        if(state.equals(ObjectiveStatus.ONGOING.getType())){
            int color = Color.parseColor("#F3C541");

            getBinding().itemProgressBar.setProgressBarColor(color);
            // The status card's background is the status colour at 0.1 alpha.
            getBinding().itemStatusInfoParent.setCardBackgroundColor(ColorUtils.setAlphaComponent(color,0.1f));
            getBinding().itemStatusInfo.setTextColor(color);
            getBinding().itemStatusInfo.setText(getString(R.string.objectives_status_ongoing));

        }else if(state.equals(ObjectiveStatus.ARCHIVED.getType())){
            int color = Color.parseColor("#FFFFFF");

            getBinding().itemProgressBar.setProgressBarColor(color);
            getBinding().itemStatusInfoParent.setCardBackgroundColor(ColorUtils.setAlphaComponent(color,0.1f));
            getBinding().itemStatusInfo.setTextColor(color);
            getBinding().itemStatusInfo.setText(getString(R.string.objectives_status_progress));

        }else if(state.equals(ObjectiveStatus.REACHED.getType())){
            int color = Color.parseColor("#30D960");

            getBinding().itemProgressBar.setProgressBarColor(color);
            getBinding().itemStatusInfoParent.setCardBackgroundColor(ColorUtils.setAlphaComponent(color,0.1f));
            getBinding().itemStatusInfo.setTextColor(color);
            getBinding().itemStatusInfo.setText(getString(R.string.objectives_status_finished));
        }

        // A null attribute sets image resource 0, which clears the icon, and an empty label.
        getBinding().itemStatIcon.setImageResource(item.getAttribute() != null ? StatsType.Companion.getIcon(item.getAttribute()) : 0);
        getBinding().itemStatLabel.setText(item.getAttribute() != null ? StatsType.Companion.getValue(item.getAttribute()) : "");
        // Uses the converted threshold, so the unit suffix matches the scaling chosen above; other
        // stats get no unit.
        getBinding().itemStatValue.setText(AppUtils.spannableStringBuilder(
                attribute.equals(StatsType.DISTANCE.getAttribute()) ?
                        formatter.format(threshold) + " km" :
                attribute.equals(StatsType.SHOT_SPEED.getAttribute()) || attribute.equals(StatsType.SPRINT_SPEED.getAttribute()) ?
                        formatter.format(threshold) + " km/h" :
                        formatter.format(threshold)
                ,' ',AppConfig.EXTRA_SMALL_COEFFICIENT));

        // Max and progress are scaled by the same factor, so the bar's fill ratio is the same as
        // for the raw numbers; the fill animates over 1000 ms.
        getBinding().itemProgressBar.setProgressMax(threshold);
        getBinding().itemProgressBar.setProgressWithAnimation(value,1000L);

        getBinding().itemRealised.setText(AppUtils.spannableStringBuilder(
                attribute.equals(StatsType.DISTANCE.getAttribute()) ?
                        formatter.format(value) + " km" :
                attribute.equals(StatsType.SHOT_SPEED.getAttribute()) || attribute.equals(StatsType.SPRINT_SPEED.getAttribute()) ?
                        formatter.format(value) + " km/h" :
                        formatter.format(value)
                ,' ',AppConfig.SMALL_COEFFICIENT));

        // Joda counts whole days from now to the stop date, truncating, so 36 hours left gives 1.
        // A stop date already past gives a negative count and shows "-"; 0 is still shown as "0"
        // days.
        int days =Days.daysBetween(new DateTime(System.currentTimeMillis()), new DateTime(item.getStopDate())).getDays();
        String value1 = MessageFormat.format("{0} {1}",String.valueOf(days),getString(R.string.unit_days));
        if(days >= 0) {
            getBinding().itemRemainingTime.setText(AppUtils.spannableStringBuilder(value1,' ',AppConfig.SMALL_COEFFICIENT));
        }else {
            getBinding().itemRemainingTime.setText("-");
        }

        // Each click inflates a fresh dialog body with its own BaseViewModel.
        getBinding().itemDelete.setOnClickListener(view ->{

            ObjectiveDeleteContentBinding binding = ObjectiveDeleteContentBinding.inflate(getInflater());
            binding.setModel(new BaseViewModel(getOwner()));

            binding.itemYes.setOnClickListener(yesClick ->{

                // The item is found again by equals in the adapter's current list rather than by
                // the bound position. If it is gone, index is -1 and nothing is removed, but the
                // delete request is still sent.
                int index = getAdapter().getItems().indexOf(item);
                if(index >= 0) {
                    getAdapter().getItems().remove(index);
                    getAdapter().notifyItemRemoved(index);
                }

                // The dialog closes before the request starts, so the row is already gone from the
                // list while the server call runs.
                AppDialogs.getInstance().close();

                new ObjectiveDeleteObs(item, new BaseObs.BaseObsCallback<Objective>() {
                    @Override
                    public void onDone() {
                        // The deletion event is posted from onDone. A failure goes to
                        // AppErrorManager, and the row removed above is not put back.
                        AppBusProvider.Companion.getInstance().postObject(new ObjectiveDeleted(item));
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        AppErrorManager.getInstance().errorManager(throwable);
                    }
                }).start(getOwner());
            });

            binding.itemNo.setOnClickListener(noClick ->
                    AppDialogs.getInstance().close());

            // The dialog is built through AppDialogs.general with the inflated confirm/cancel view
            // as its content.
            AppDialogs.getInstance().general("","")
                    .withView(binding.getRoot())
                    .show();
        });
    }
}
