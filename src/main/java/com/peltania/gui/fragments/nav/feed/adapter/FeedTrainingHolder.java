/*
 * Binds one training-session entry of the feed into its card views: shared header parts come from
 * the base holder, and distance, balls played, duration, cover image and like state come from the
 * SessionFeed item. Distance and balls-played values are formatted with their unit and then
 * restyled with the small coefficient and a lighter color. Duration is worked out locally from the
 * start and stop dates. A tap on the card hands the item back to the owning FeedAdapter.
 */
package com.peltania.gui.fragments.nav.feed.adapter;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.StatsType;
import com.peltania.databinding.FeedItemTrainingBinding;
import com.peltania.logic.models.SessionFeed;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.image.AppImage;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FeedTrainingHolder extends FeedBaseHolder<FeedAdapter, FeedItemTrainingBinding> {

    public FeedTrainingHolder(FeedAdapter adapter, FeedItemTrainingBinding binding) {
        super(adapter, binding);
    }

    /**
     * Every view is set on each bind, so a recycled holder never keeps text, visibility or a click
     * target from a previous item.
     */
    public void onBind(SessionFeed item, int position) {
        addUserIcon(item, getBinding().itemTop.itemUserImage);
        addUserName(item, getBinding().itemTop.itemUserName);
        addDate(item, getBinding().itemTop.itemDate);

        getBinding().itemTop.itemTypeIcon.setImageResource(R.drawable.session_details_training);
        getBinding().itemTop.itemTypeLabel.setText(item.getGameTypeDisplay());
        getBinding().itemTitle.setText(item.getTitle());
        getBinding().itemDistance.setText(AppUtils.spannableStringBuilder(StatsType.Companion.getFormattedValueWithUnit(StatsType.DISTANCE.getKey(), item.getDistance(), false), ' ', AppConfig.SMALL_COEFFICIENT, ColorUtils.getColor(R.color.general_txt_lighter), false));
        getBinding().itemBalls.setText(AppUtils.spannableStringBuilder(StatsType.Companion.getFormattedValueWithUnit(StatsType.BALLS_PLAYED.getKey(), item.getBallsPlayed(), false), ' ', AppConfig.SMALL_COEFFICIENT, ColorUtils.getColor(R.color.general_txt_lighter), false));
        // The duration label shows elapsed hours and minutes between the session's date and stop
        // date, not a dribble count.
        getBinding().itemDribble.setText(calculateDuration(item.getDate(), item.getStopDate()));

        // The cover view is hidden whenever the cover string is null or empty, and shown
        // otherwise.
        getBinding().itemCover.setVisibility(!TextUtils.isEmpty(item.getCoverPicture()) ? View.VISIBLE : View.GONE);
        // A null cover is turned into an empty string before it reaches the image loader.
        AppImage.INSTANCE.image(item.getCoverPicture() != null ? item.getCoverPicture() : "", getBinding().itemCover, false);
        addLike(item, getBinding().itemLike, position);

        getBinding().itemCard.setOnClickListener(v -> getAdapter().onSelectItem(item));
    }

    /**
     * Returns the placeholder when either date is missing, so an unfinished session shows no time.
     */
    private String calculateDuration(Date startDate, Date stopDate) {
        if (startDate == null || stopDate == null) {
            return "--:--";
        }

        // Example: a gap of 5,430,000 ms gives 5430 s, so 1 hour and (5430 % 3600) / 60 = 30
        // minutes, formatted as "1h 30m"; leftover seconds are dropped.
        long diff = stopDate.getTime() - startDate.getTime();
        long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
        int hours = (int) (seconds / 3600);
        int minutes = (int) ((seconds % 3600) / 60);

        return String.format(Locale.getDefault(), "%01dh %02dm", hours, minutes);
    }
}
