/*
 * Fills one training card from a SessionFeed entry, with header and footer through FeedBaseHolder
 * helpers. It picks the background, logo and side-size title from the game type and position
 * codes. It shows the title and duration, and one icon section per training type, up to three. The
 * same "is the training type list empty" test drives stats visibility, card height and bottom
 * margin, so these stay in step. addStatValue fills each section with an icon and a name, hiding
 * the label view.
 */
package com.peltania.gui.fragments.menu.feed.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.config.server.TrainingType;
import com.peltania.databinding.FeedItemTrainingBinding;
import com.peltania.gui.view.StatsSectionsShape;
import com.peltania.logic.models.SessionFeed;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FeedTrainingHolder extends FeedBaseHolder {

    private final FeedItemTrainingBinding binding;

    public FeedTrainingHolder(@NonNull FeedItemTrainingBinding binding, FeedAdapter adapter) {
        super(binding.getRoot(), adapter);
        this.binding = binding;
    }

    @Override
    public void onBind(SessionFeed item, int position) {
            addUserIcon(item, binding.itemTop.itemUserImage);
            addUserName(item, binding.itemTop.itemUserName);
        addUserPremiumIndicator(item, binding.itemTop.itemUserPremiumIndicator);
        addUserRecordIndicator(item, binding.itemTop.itemRecord);

        // goalkeeper sessions of game types get the match background and logo, others the
        // training ones, so a reused view never keeps an earlier card's
        binding.imageBg.setImageResource(R.drawable.feed_training_bg);
        binding.typeLogo.setImageResource(R.drawable.session_details_training);
        // getGameType() and getPosition() must not be null, since equals is called on them
        // directly. For example, "11" with position "gk" gets the game background and match logo.
        // "tr" keeps the training images whatever the position.
        if (!item.getGameType().equals("tr") && !item.getGameType().equals("ru")) {
            if (item.getPosition().equals("gk")) {
                binding.imageBg.setImageResource(R.drawable.feed_game_bg);
                binding.typeLogo.setImageResource(R.drawable.session_details_match);
            }
        }
        // Unmatched game types clear typeTitle, so a reused view never shows an earlier
        // title.
        if (item.getGameType().equals("ss")) {
            binding.typeTitle.setText(R.string.txt_5_side);
        } else if (item.getGameType().equals("mf")) {
            binding.typeTitle.setText(R.string.txt_8_side);
        } else if (item.getGameType().equals("11")) {
            binding.typeTitle.setText(R.string.txt_11_side);
        } else {
            binding.typeTitle.setText("");
        }

        binding.itemTitle.setText(item.getTitle());

        // This is the same whole-minute duration as the running card, so 90 minutes shows as "1h
        // 30m".
        long diff = item.getStopDate().getTime() - item.getDate().getTime();
        long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);
        int hours = (int) (diffSeconds / (60 * 60));
        int minutes = (int) ((diffSeconds % (60 * 60)) / 60);

        String str = String.format(AppConfig.FORMAT_LOCALE, "%01dh %02dm", hours, minutes);
        binding.itemDuration.setText(str);


        // A null list is treated as empty, which makes the else branch below hide the stats row.
        List<String> trainingTypes = item.getTrainingType() != null ? item.getTrainingType() : new ArrayList<>();

        // Missing slots stay null, and types past the third are never shown.
        final String firstType = trainingTypes.size() > 0 ? trainingTypes.get(0) : null;
        final String secondType = trainingTypes.size() > 1 ? trainingTypes.get(1) : null;
        final String thirdType = trainingTypes.size() > 2 ? trainingTypes.get(2) : null;

        // Only one addRegister call runs, matching min(size, 3). Each of its callbacks calls
        // addStatValue with one type string.
        StatsSectionsShape.Builder builder = binding.itemStats.getBuilder(Color.parseColor("#30333C"),
                ConvertUtils.dp2px(62f), false,true);
        if (trainingTypes.size() == 1) {
            // condition for 1 Stats type
            builder.addRegisterOneSections(new StatsSectionsShape.OneSectionsCallback() {
                @Override
                public void initSection(View view, ShapeableImageView imageView, MaterialTextView label, MaterialTextView title) {
                    addStatValue(firstType, imageView, label, title);
                }
            });
            binding.itemStats.setVisibility(View.VISIBLE);

        } else if (trainingTypes.size() == 2) {
            // condition for 2 Stats type
            builder.addRegisterTwoSections(new StatsSectionsShape.TwoSectionsCallback() {
                @Override
                public void initLeftSide(View view, ShapeableImageView imageView1, ShapeableImageView imageView2, MaterialTextView itemNameLeft, MaterialTextView itemValueLeft) {
                    addStatValue(firstType, imageView1, itemNameLeft, itemValueLeft);
                }

                @Override
                public void initRightSide(View view, ShapeableImageView imageView1, ShapeableImageView imageView2, MaterialTextView itemNameRight, MaterialTextView itemValueRight) {
                    addStatValue(secondType, imageView1, itemNameRight, itemValueRight);
                }
            });
            binding.itemStats.setVisibility(View.VISIBLE);

        } else if (trainingTypes.size() >= 3) {
            // condition for 3+ Stats type
            builder.addRegisterThreeSections(new StatsSectionsShape.ThreeSectionsCallback() {
                @Override
                public void initLeftSide(View view, ShapeableImageView imageView, MaterialTextView itemNameLeft, MaterialTextView itemValueLeft) {
                    addStatValue(firstType, imageView, itemNameLeft, itemValueLeft);
                }

                @Override
                public void initMidSide(View view, ShapeableImageView imageView, MaterialTextView itemNameMid, MaterialTextView itemValueMid) {
                    addStatValue(secondType, imageView, itemNameMid, itemValueMid);
                }

                @Override
                public void initRightSide(View view, ShapeableImageView imageView, MaterialTextView itemNameRight, MaterialTextView itemValueRight) {
                    addStatValue(thirdType, imageView, itemNameRight, itemValueRight);
                }
            });
            binding.itemStats.setVisibility(View.VISIBLE);

        } else {
            // With no types, no sections are registered and the row is hidden.
            binding.itemStats.setVisibility(View.GONE);
        }

        // like
        addLike(item, binding.itemBottom.itemLike, binding.itemBottom.itemLikesCount, position);

        // date
        addDate(item, binding.itemBottom.itemDate);

        // setting height of card
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ConvertUtils.dp2px((item.getTrainingType() != null && !item.getTrainingType().isEmpty() ? 190 : 140)));

        // The card is 190dp with one or more training types and 140dp with none, using the same
        // test as the stats visibility.
        params.topMargin = ConvertUtils.dp2px(12f);
        binding.itemCard.setLayoutParams(params);

        //setting bottom margin for main parent if there is no stats
        LinearLayoutCompat.LayoutParams paramsParentMid = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT);

        paramsParentMid.weight = 1F;
        // A 24dp bottom margin replaces the missing stats row when there are no types, matching
        // the 140dp card.
        paramsParentMid.bottomMargin = ConvertUtils.dp2px((item.getTrainingType() != null && !item.getTrainingType().isEmpty() ? 0f : 24f));
        binding.itemParentMid.setLayoutParams(paramsParentMid);

        // InitAction
        addOnItemClick(item, binding.itemCard);

    }

    /**
     * Each section shows only an icon and the value text. The label view is hidden and given zero
     * margins on every call.
     */
    private void addStatValue(String trainingType, ShapeableImageView imageView, MaterialTextView label, MaterialTextView title) {
        label.setVisibility(View.GONE);
        // set default layout params.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        label.setLayoutParams(params);
        title.setTextSize(16f);
        imageView.setVisibility(View.VISIBLE);

        // assign item's data
        imageView.setImageResource(trainingType != null ? TrainingType.getIcon(trainingType) : 0);
        // A null type sets image resource 0, which shows no drawable, and empty text. So a reused
        // section never keeps an earlier icon or name.
        title.setText(trainingType != null ? TrainingType.getString(trainingType) : "");
    }

}
