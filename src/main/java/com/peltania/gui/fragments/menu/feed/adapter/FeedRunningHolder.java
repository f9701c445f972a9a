/*
 * Fills one running card from a SessionFeed entry, with header and footer through FeedBaseHolder
 * helpers. Unlike the match card, the layout here never varies. The stats row always has three
 * sections: distance, pace per km and average speed, each filled by a builder callback that reads
 * the item. The card height and bottom margin are fixed values, so the only per-item work is text.
 */
package com.peltania.gui.fragments.menu.feed.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.databinding.FeedItemRunningBinding;
import com.peltania.gui.view.StatsSectionsShape;
import com.peltania.logic.models.SessionFeed;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.metric.AppMetricUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.concurrent.TimeUnit;

public class FeedRunningHolder extends FeedBaseHolder {

    private final FeedItemRunningBinding binding;

    public FeedRunningHolder(@NonNull FeedItemRunningBinding binding, FeedAdapter adapter) {
        super(binding.getRoot(), adapter);
        this.binding = binding;
    }

    @Override
    public void onBind(SessionFeed item, int position) {
            addUserIcon(item, binding.itemTop.itemUserImage);
            addUserName(item, binding.itemTop.itemUserName);
        addUserPremiumIndicator(item, binding.itemTop.itemUserPremiumIndicator);

        addUserRecordIndicator(item, binding.itemTop.itemRecord);
        binding.itemTitle.setText(item.getTitle());

        // Duration is stop minus start, truncated to whole minutes. For example, 5,430,000 ms
        // gives 5430 s, which is 1 hour and 30 minutes, shown as "1h 30m".
        long diff = item.getStopDate().getTime() - item.getDate().getTime();
        long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);
        int hours = (int) (diffSeconds / (60 * 60));
        int minutes = (int) ((diffSeconds % (60 * 60)) / 60);
        String str = String.format(AppConfig.FORMAT_LOCALE, "%01dh %02dm", hours, minutes);
        binding.itemDuration.setText(str);

        // Three sections are registered on every bind, whatever the item holds.
        binding.itemStats.getBuilder(Color.parseColor("#30333C"),
                ConvertUtils.dp2px(62f), false,false)
                .addRegisterThreeSections(new StatsSectionsShape.ThreeSectionsCallback() {
            @Override
            public void initLeftSide(View view, ShapeableImageView imageView, MaterialTextView itemNameLeft, MaterialTextView itemValueLeft) {
                itemNameLeft.setText(AppApplication.getContext().getString(R.string.txt_distance));
                itemValueLeft.setText(AppUtils.spannableStringBuilder(AppMetricUtils.getConvertedDistanceWithUnit(item.getDistance()), ' ', 0.7f));
            }

            @Override
            public void initMidSide(View view, ShapeableImageView imageView, MaterialTextView itemNameMid, MaterialTextView itemValueMid) {
                itemNameMid.setText(AppApplication.getContext().getString(R.string.txt_pace_session_item));
                // The pace is scaled by 1000 and truncated to whole seconds. For example, 0.3125
                // gives 312 s, so 5 minutes and 12 seconds, shown as 5'12" / km. Minutes use %s
                // and have no padding.
                int paceTotal = (int) (item.getPace() * 1000);
                int paceHours = paceTotal/3600;
                int paceMinutes = paceTotal % 3600 / 60;
                int paceSeconds = paceTotal % 60;
                itemValueMid.setText(AppUtils.spannableStringBuilder(
                        String.format(AppConfig.FORMAT_LOCALE, "%s'%02d\"", paceMinutes, paceSeconds) + " / " + AppApplication.getContext().getString(R.string.unit_km), ' ', 0.7f));
            }

            @Override
            public void initRightSide(View view, ShapeableImageView imageView, MaterialTextView itemNameRight, MaterialTextView itemValueRight) {
                itemNameRight.setText(AppApplication.getContext().getString(R.string.txt_avg_speed_with_dot));
                // Average speed is distance divided by playing time, passed to AppMetricUtils for
                // unit conversion and formatting.
                itemValueRight.setText(AppUtils.spannableStringBuilder(AppMetricUtils.getConvertedSpeedWithUnit(item.getDistance() / item.getPlayingTime()), ' ', 0.7f));
            }
        });

        // like
        addLike(item, binding.itemBottom.itemLike, binding.itemBottom.itemLikesCount, position);

        // date
        addDate(item, binding.itemBottom.itemDate);

        // setting height of card
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ConvertUtils.dp2px(190));

        // The card is always 190dp tall with a 12dp top margin, since the stats row is always
        // shown.
        params.topMargin = ConvertUtils.dp2px(12f);
        binding.itemCard.setLayoutParams(params);

        //setting bottom margin for main parent
        LinearLayoutCompat.LayoutParams paramsParentMid = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT);

        paramsParentMid.weight = 1F;
        // The bottom margin is always 0, because the stats row below the middle block is never
        // hidden.
        paramsParentMid.bottomMargin = ConvertUtils.dp2px(0f);
        binding.itemParentMid.setLayoutParams(paramsParentMid);

        // InitAction
        addOnItemClick(item, binding.itemCard);

    }



}
