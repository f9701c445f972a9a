/*
 * Fills one match card from a SessionFeed entry: the header and footer go through FeedBaseHolder
 * helpers, and the body is set here. The body shows the game type, title, star rating and score, a
 * goals/assists block, and up to three strengths. onBind first decides which blocks are visible
 * and only then derives the card height and bottom margin from the same flags, so both must change
 * together. Every visibility, gravity and layout value is set on each bind, whatever the branch.
 * The strength sections are filled through callbacks handed to the StatsSectionsShape builder.
 * Each callback calls addStatValue with one strength and that section's two text views.
 */
package com.peltania.gui.fragments.menu.feed.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.config.server.GameType;
import com.peltania.config.server.StatsType;
import com.peltania.databinding.FeedItemMatchBinding;
import com.peltania.gui.view.StatsSectionsShape;
import com.peltania.logic.models.SessionFeed;
import com.peltania.logic.models.Strength;
import com.peltania.utils.generic.AppUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class FeedMatchHolder extends FeedBaseHolder {

    private final FeedItemMatchBinding binding;

    public FeedMatchHolder(@NonNull FeedItemMatchBinding binding, FeedAdapter adapter) {
        super(binding.getRoot(), adapter);
        this.binding = binding;
    }

    /**
     * Binds in a fixed order: header, game info, goals/assists, strengths, footer, sizing, click.
     * The sizing step reuses isGoals, isAssists and strengths from the earlier steps.
     */
    @Override
    public void onBind(SessionFeed item, int position) {
            addUserIcon(item, binding.itemTop.itemUserImage);
            addUserName(item, binding.itemTop.itemUserName);
        addUserPremiumIndicator(item, binding.itemTop.itemUserPremiumIndicator);

        addUserRecordIndicator(item, binding.itemTop.itemRecord);
        binding.itemGameType.setText(GameType.getValue(item.getGameType()));
        binding.itemTitle.setText(item.getTitle());
        // The bar takes the score as a float, and the label shows it with one decimal in
        // AppConfig.FORMAT_LOCALE. For example, 4.0 shows as "4.0".
        float rating = (float) item.getScoreStars();
        binding.itemRating.setRating(rating);
        binding.itemScore.setText(String.format(AppConfig.FORMAT_LOCALE, "%.1f", item.getScoreStars()));

        // Zero means hide; any other count, negative included, makes its view visible.
        boolean isGoals = item.getGoalsScored() != 0;
        boolean isAssists = item.getAssistsDelivered() != 0;

        binding.itemGoals.setVisibility(isGoals ? View.VISIBLE : View.GONE);
        binding.itemGoalsValue.setText(String.valueOf(item.getGoalsScored()));
        // Only counts above one take the plural string, so 1 gives feed_goal and 2 gives
        // feed_goals. A count of 0 also gets the singular, but its view is hidden then.
        binding.labelGoals.setText((item.getGoalsScored() > 1) ? StringUtils.getString(R.string.feed_goals) : StringUtils.getString(R.string.feed_goal));

        binding.itemAssists.setVisibility(isAssists ? View.VISIBLE : View.GONE);
        binding.itemAssistsValue.setText(String.valueOf(item.getAssistsDelivered()));
        binding.labelAssists.setText((item.getAssistsDelivered() > 1) ? StringUtils.getString(R.string.feed_assists) :
                StringUtils.getString(R.string.feed_assist));

        // The shared parent hides only when both counts are zero, and the divider shows only when
        // both are non-zero.
        binding.itemParentGoalsAssists.setVisibility(!isGoals && !isAssists ? View.GONE : View.VISIBLE);
        binding.itemDividerStats.setVisibility(isGoals && isAssists ? View.VISIBLE : View.GONE);

        if (isGoals && !isAssists) {
            // if assists hidden - set goals to center
            binding.itemGoals.setGravity(Gravity.CENTER);
        } else if (!isGoals && isAssists) {
            // if goals hidden - set assists to center
            binding.itemAssists.setGravity(Gravity.CENTER);
        } else {
            // both shown or both hidden - align them towards the divider
            binding.itemGoals.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            binding.itemAssists.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        // getStrengths() must not return null, because size() is called on it with no check.
        List<Strength> strengths = item.getStrengths();

        // Missing slots stay null, and any strengths past the third are never shown.
        final Strength firstStrength = strengths.size() > 0 ? strengths.get(0) : null;
        final Strength secondStrength = strengths.size() > 1 ? strengths.get(1) : null;
        final Strength thirdStrength = strengths.size() > 2 ? strengths.get(2) : null;

        // The builder is taken once per bind. Exactly one addRegister call below chooses how many
        // sections are drawn, and it is always the call matching min(size, 3).
        StatsSectionsShape.Builder builder = binding.itemStats.getBuilder(Color.parseColor("#30333C"),
                ConvertUtils.dp2px(62f), false,false);

        if (strengths.size() == 1) {
            // condition for 1 Stats type
            builder.addRegisterOneSections(new StatsSectionsShape.OneSectionsCallback() {
                @Override
                public void initSection(View view, ShapeableImageView imageView, MaterialTextView label, MaterialTextView title) {
                    addStatValue(firstStrength, label, title);
                }
            });
            binding.itemStats.setVisibility(View.VISIBLE);

        } else if (strengths.size() == 2) {
            // condition for 2 Stats type
            builder.addRegisterTwoSections(new StatsSectionsShape.TwoSectionsCallback() {
                @Override
                public void initLeftSide(View view, ShapeableImageView imageView1, ShapeableImageView imageView2, MaterialTextView itemNameLeft, MaterialTextView itemValueLeft) {
                    addStatValue(firstStrength, itemNameLeft, itemValueLeft);
                }

                @Override
                public void initRightSide(View view, ShapeableImageView imageView1, ShapeableImageView imageView2, MaterialTextView itemNameRight, MaterialTextView itemValueRight) {
                    addStatValue(secondStrength, itemNameRight, itemValueRight);
                }
            });
            binding.itemStats.setVisibility(View.VISIBLE);

        } else if (strengths.size() >= 3) {
            // condition for 3+ Stats type
            builder.addRegisterThreeSections(new StatsSectionsShape.ThreeSectionsCallback() {
                @Override
                public void initLeftSide(View view, ShapeableImageView imageView, MaterialTextView itemNameLeft, MaterialTextView itemValueLeft) {
                    addStatValue(firstStrength, itemNameLeft, itemValueLeft);
                }

                @Override
                public void initMidSide(View view, ShapeableImageView imageView, MaterialTextView itemNameMid, MaterialTextView itemValueMid) {
                    addStatValue(secondStrength, itemNameMid, itemValueMid);
                }

                @Override
                public void initRightSide(View view, ShapeableImageView imageView, MaterialTextView itemNameRight, MaterialTextView itemValueRight) {
                    addStatValue(thirdStrength, itemNameRight, itemValueRight);
                }
            });
            binding.itemStats.setVisibility(View.VISIBLE);

        } else {
            // With no strengths the stats view is hidden, and no sections are registered.
            binding.itemStats.setVisibility(View.GONE);
        }

        // like
        addLike(item, binding.itemBottom.itemLike, binding.itemBottom.itemLikesCount, position);

        // date
        addDate(item, binding.itemBottom.itemDate);

        // setting height of card
        // height for 2 section's lines in stats list
        int itemHeight = 240;

        // Each visible row adds 50dp to the card. Goals=2 with three strengths keeps 240. Goals
        // and assists both 0 with two strengths gives 190. Nothing at all gives 140.
        if ((!isGoals && !isAssists) || strengths.isEmpty()) {
            // condition for 1 line in stats list
            itemHeight = 190;
            if (!isGoals && !isAssists && strengths.isEmpty()) {
                // condition for 0 lines in stats list
                itemHeight = 140;
            }
        }

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ConvertUtils.dp2px(itemHeight));

        params.topMargin = ConvertUtils.dp2px(12f);
        binding.itemCard.setLayoutParams(params);

        //setting bottom margin for main parent if there is no stats
        LinearLayoutCompat.LayoutParams paramsParentMid = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT);

        paramsParentMid.weight = 1F;
        // The 24dp bottom margin applies only when the stats row is absent. It pairs with the
        // shorter card heights chosen above.
        paramsParentMid.bottomMargin = ConvertUtils.dp2px((strengths.isEmpty() ? 24f : 0f));
        binding.itemParentMid.setLayoutParams(paramsParentMid);

        // InitAction
        addOnItemClick(item, binding.itemCard);

    }

    /**
     * Called from the builder callbacks, once per section. The text sizes and label params are set
     * on every call, so a label always ends at 12sp and the value at 16sp with zero margins,
     * whatever was set before.
     */
    @SuppressLint("SetTextI18n")
    private void addStatValue(Strength strength, MaterialTextView label, MaterialTextView title) {
        // set default size for label and title
        label.setTextSize(12f);
        title.setTextSize(16f);

        // set default layout params.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        label.setLayoutParams(params);

        // assign item's data
        StatsType statsType = StatsType.getStatByType((strength != null ? strength.getName() : null));
        // When the strength is null or its name has no StatsType, both texts keep whatever they
        // held before this call.
        if (strength != null && statsType != null) {
            label.setText(statsType.getString());
            title.setText(AppUtils.spannableStringBuilder(StatsType.getFormattedValueWithUnit(statsType.getType(), strength.getValue(), false), ' ', 0.7f));
        }
    }

}
