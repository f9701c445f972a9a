/*
 * Binds a running session row. It shares the header, title, distance, cover, like and click
 * handling of the match row. The itemBalls and itemDribble slots show pace per kilometre and
 * session duration instead of ball stats. Both values are formatted locally, with placeholders
 * when the data is missing or not positive.
 */
package com.peltania.gui.fragments.nav.feed.adapter;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.StatsType;
import com.peltania.databinding.FeedItemRunningBinding;
import com.peltania.logic.models.SessionFeed;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.image.AppImage;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FeedRunningHolder extends FeedBaseHolder<FeedAdapter, FeedItemRunningBinding> {

    public FeedRunningHolder(final FeedAdapter adapter, final FeedItemRunningBinding binding) {
        super(adapter, binding);
    }

    public void onBind(final SessionFeed element, final int position) {

        addUserIcon(element, getBinding().itemTop.itemUserImage);
        addUserName(element, getBinding().itemTop.itemUserName);
        addDate(element, getBinding().itemTop.itemDate);

        getBinding().itemTop.itemTypeIcon.setImageResource(R.drawable.session_details_running);
        getBinding().itemTop.itemTypeLabel.setText(element.getGameTypeDisplay());

        getBinding().itemTitle.setText(element.getTitle());

        // Distance

        getBinding().itemDistance.setText(AppUtils.spannableStringBuilder(StatsType.Companion.getFormattedValueWithUnit(StatsType.DISTANCE.getKey(), element.getDistance(), false), ' ', AppConfig.SMALL_COEFFICIENT, ColorUtils.getColor(R.color.general_txt_lighter), false));

        // -> pace /km
        final String pace = formatPaceToMinPerKm(element.getPace());
        // Pace is placed in the itemBalls view with the same span styling used for distance.
        getBinding().itemBalls.setText(AppUtils.spannableStringBuilder(pace, ' ', AppConfig.SMALL_COEFFICIENT, ColorUtils.getColor(R.color.general_txt_lighter), false));

        // -> Duration from start date to stop date
        getBinding().itemDribble.setText(calculateDuration(element.getDate(), element.getStopDate()));

        // Cover picture

        getBinding().itemCover.setVisibility(!TextUtils.isEmpty(element.getCoverPicture()) ? View.VISIBLE : View.GONE);
        AppImage.INSTANCE.image(element.getCoverPicture() != null ? element.getCoverPicture() : "", getBinding().itemCover, false);

        // Like

        addLike(element, getBinding().itemLike, position);

        // On Click

        getBinding().itemCard.setOnClickListener(view -> getAdapter().onSelectItem(element));
    }

    /**
     * Duration is cut down to whole minutes. For example, 5,430,000 ms gives 5,430 s, which is 1
     * hour and 30 minutes, shown as "1h 30m". If either date is missing, "--:--" is shown.
     */
    private String calculateDuration(final Date startDate, final Date stopDate) {
        if (startDate != null && stopDate != null) {
            final long diffInMs = stopDate.getTime() - startDate.getTime();
            final long seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMs);

            // Hours are whole hours; minutes come from the remainder under an hour, so seconds are
            // dropped.
            final int hours   = (int) (seconds / 3600);
            final int minutes = (int) ((seconds % 3600) / 60);
            return String.format(Locale.getDefault(), "%01dh %02dm", hours, minutes);
        }

        return "--:--";
    }
    /**
     * The input is seconds per metre, and a value of zero or less shows the placeholder. For
     * example, 0.25 s/m times 1000 is 250 s per km, which is 4 minutes 10 seconds, shown as
     * 4'10"/km.
     */
    private String formatPaceToMinPerKm(final double paceSecondsPerMeter) {
        if (paceSecondsPerMeter <= 0) {
            return "--:-- /km";
        }

        // The int cast drops the fractional part, so pace is truncated to whole seconds, not
        // rounded.
        final int totalSeconds = (int) (paceSecondsPerMeter * 1000);
        final int minutes = totalSeconds / 60;
        final int seconds = totalSeconds % 60;

        return String.format(Locale.getDefault(), "%d'%02d\"/km", minutes, seconds);
    }
}
