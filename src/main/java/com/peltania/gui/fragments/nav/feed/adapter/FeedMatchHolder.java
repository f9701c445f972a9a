/*
 * Binds a match session row. It fills the shared header through the base helpers, then the title,
 * the two scores styled by result, the position, the goal, assist and record labels, three stats
 * and the cover image, and finally wires the like button and card click. Each branch sets every
 * style property, so a recycled row never keeps the previous row's look.
 */
package com.peltania.gui.fragments.nav.feed.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.PositionType;
import com.peltania.config.StatsType;
import com.peltania.databinding.FeedItemMatchBinding;
import com.peltania.logic.models.SessionFeed;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.image.AppImage;

import java.util.Locale;

public class FeedMatchHolder extends FeedBaseHolder<FeedAdapter, FeedItemMatchBinding> {

    public FeedMatchHolder(final FeedAdapter adapter, final FeedItemMatchBinding binding) {
        super(adapter, binding);
    }

    public void onBind(final SessionFeed element, final int position) {

        addUserIcon(element, getBinding().itemTop.itemUserImage);
        addUserName(element, getBinding().itemTop.itemUserName);
        addDate(element, getBinding().itemTop.itemDate);

        getBinding().itemTop.itemTypeIcon.setImageResource(R.drawable.session_details_match);
        getBinding().itemTop.itemTypeLabel.setText(element.getGameTypeDisplay());

        getBinding().itemTitle.setText(element.getTitle());

        // A strict comparison, so a draw counts as not winning: 2-2 takes the else styling, with a
        // 2dp stroke on the own score.
        final boolean ownSuccess = element.getOwnScore() > element.getOpponentScore();
        getBinding().itemTeam1Score.setText(String.valueOf(element.getOwnScore()));
        getBinding().itemTeam2Score.setText(String.valueOf(element.getOpponentScore()));

        // In the win branch the background tint is cleared so the glow drawable shows unaltered,
        // and the own score is black without a stroke. Otherwise both scores are white on the
        // tinted card background.
        if (ownSuccess) {
            getBinding().itemTeam1Score.setTextColor(Color.BLACK);
            getBinding().itemTeam1Score.setStrokeWidth(0);
            getBinding().itemTeam1Score.setBackgroundTintList(null);
            getBinding().itemTeam1Score.setBackgroundResource(R.drawable.game_score_glow_effect_24);

            getBinding().itemTeam2Score.setText(String.valueOf(element.getOpponentScore()));
            getBinding().itemTeam2Score.setTextColor(Color.WHITE);
            getBinding().itemTeam2Score.setStrokeWidth(0);
            getBinding().itemTeam2Score.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_card_alpha_background)));
        } else {
            getBinding().itemTeam1Score.setText(String.valueOf(element.getOwnScore()));
            getBinding().itemTeam1Score.setTextColor(Color.WHITE);
            getBinding().itemTeam1Score.setStrokeWidth(ConvertUtils.dp2px(2));
            getBinding().itemTeam1Score.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_card_alpha_background)));

            getBinding().itemTeam2Score.setText(String.valueOf(element.getOpponentScore()));
            getBinding().itemTeam2Score.setStrokeWidth(0);
            getBinding().itemTeam2Score.setTextColor(Color.WHITE);
            getBinding().itemTeam2Score.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(R.color.general_card_alpha_background)));
        }

        // Position

        getBinding().itemPosition.setText(PositionType.getDisplayName(element.getPosition()));

        // Goals, assists, and records

        final int goals = element.getGoalsScored();
        // Goals, assists and records each drive their own label's visibility below, and together
        // they drive the container's.
        final int assists = element.getAssistsDelivered();
        final int records = element.getNbRecords();
        // getQuantityString picks the plural form from the count and formats the same count into
        // it; the result is lowercased with the default locale before display.
        final String goalsLabel = getResources().getQuantityString(R.plurals.session_details_match_goals, goals, goals);
        final String assistsLabel = getResources().getQuantityString(R.plurals.session_details_assists, assists, assists);
        // The record count is formatted as a string into the performance text, with no plural
        // selection.
        final String recordsLabel = String.format(Locale.getDefault(), getString(R.string.session_details_performance), String.valueOf(element.getNbRecords()));

        getBinding().itemGoals.setText(goalsLabel.toLowerCase(Locale.getDefault()));
        getBinding().itemAssists.setText(assistsLabel.toLowerCase(Locale.getDefault()));
        getBinding().itemRecords.setText(recordsLabel);

        // Each label is hidden when its count is zero. The container is hidden only when all three
        // are zero: for example goals 1, assists 0, records 0 leave the container and the goals
        // label visible.
        getBinding().itemGoals.setVisibility(goals != 0 ? View.VISIBLE : View.GONE);
        getBinding().itemAssists.setVisibility(assists != 0 ? View.VISIBLE : View.GONE);
        getBinding().itemRecords.setVisibility(records != 0 ? View.VISIBLE : View.GONE);
        getBinding().itemGoalsAssistsRecords.setVisibility((goals == 0 && assists == 0 && records == 0) ? View.GONE : View.VISIBLE);

        // Distance & Balls & Dribble

        getBinding().itemDistance.setText(AppUtils.spannableStringBuilder(StatsType.Companion.getFormattedValueWithUnit(StatsType.DISTANCE.getKey(), element.getDistance(), false), ' ', AppConfig.SMALL_COEFFICIENT, ColorUtils.getColor(R.color.general_txt_lighter), false));
        // Balls played and dribble duration get the same treatment as distance: StatsType formats
        // the raw value with its unit, then spannableStringBuilder is applied with a space,
        // AppConfig.SMALL_COEFFICIENT and the lighter text color.
        getBinding().itemBalls.setText(AppUtils.spannableStringBuilder(StatsType.Companion.getFormattedValueWithUnit(StatsType.BALLS_PLAYED.getKey(), element.getBallsPlayed(), false), ' ', AppConfig.SMALL_COEFFICIENT, ColorUtils.getColor(R.color.general_txt_lighter), false));
        getBinding().itemDribble.setText(AppUtils.spannableStringBuilder(StatsType.Companion.getFormattedValueWithUnit(StatsType.DRIBBLE_DURATION.getKey(), element.getTimeWithBall(), false), ' ', AppConfig.SMALL_COEFFICIENT, ColorUtils.getColor(R.color.general_txt_lighter), false));

        // Cover picture

        getBinding().itemCover.setVisibility(!TextUtils.isEmpty(element.getCoverPicture()) ? View.VISIBLE : View.GONE);
        // A null cover is passed to the loader as an empty string; the view was already hidden
        // above when the cover is null or empty.
        AppImage.INSTANCE.image(element.getCoverPicture() != null ? element.getCoverPicture() : "", getBinding().itemCover, false);

        // Like

        addLike(element, getBinding().itemLike, position);

        // On Click

        getBinding().itemCard.setOnClickListener(view -> getAdapter().onSelectItem(element));
    }
}
