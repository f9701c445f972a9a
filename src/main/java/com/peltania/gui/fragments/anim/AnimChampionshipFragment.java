/*
 * Shows a competitor's championship scores from an AnimDetail passed to the fragment as JSON in
 * its arguments. newInstance serialises the model, and onGetBundleExtra parses it back into
 * response. onFragmentReady fills four header texts, then waits for the container's first layout
 * and adds one bar item per stat type. Bars share one scale: the stat with the highest boosted
 * session points gets the full free height, the others get a proportional share, and none is
 * shorter than limit pixels. Heights exist only after layout, so both the container and each item
 * defer their work to a one-shot global layout listener.
 */
package com.peltania.gui.fragments.anim;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.gui.base.BaseFragment;
import com.peltania.logic.models.AnimDetail;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.gson.AppGson;

import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;

public class AnimChampionshipFragment extends BaseFragment {
    /**
     * Filled by AnimChampionshipFragment_ViewBinding from the fragment's root view.
     */
    @BindView(R.id.item_session_points)
    AppCompatTextView itemSessionPoints;
    @BindView(R.id.item_week_points)
    AppCompatTextView itemWeekPoints;
    @BindView(R.id.item_division)
    AppCompatTextView itemDivision;
    @BindView(R.id.item_division_boost)
    AppCompatTextView itemDivisionBoost;

    /**
     * Parent that receives one inflated item per stat; its measured height sets the scale for
     * every bar.
     */
    @BindView(R.id.container)
    LinearLayoutCompat container;

    /**
     * Minimum bar height in pixels, used directly as the LayoutParams height.
     */
    private final int limit = 70;
    /**
     * Type codes for addStats; its switch picks the label and score group by these values, so they
     * only need to differ.
     */
    private final int DRI = 0;
    private final int PHY = 1;
    private final int VIT = 2;
    private final int TIR = 3;
    private final int PAS = 4;
    private final int DEF = 5;

    /**
     * Stays null when no arguments bundle arrives; every reader checks for null first.
     */
    private AnimDetail response;


    /**
     * The model goes in as a JSON string because the Bundle only stores simple values;
     * onGetBundleExtra parses it back.
     */
    public static AnimChampionshipFragment newInstance(AnimDetail animDetails) {
        Bundle args = new Bundle();
        args.putString("EXTRA_ANIM_DETAILS", AppGson.getInstance().objectToJson(animDetails));
        AnimChampionshipFragment fragment = new AnimChampionshipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onGetBundleExtra(Bundle bundle) {
        // A null bundle leaves response null, so the headers show their fallback texts and no bar
        // is added.
        if (bundle != null) {
            response = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_ANIM_DETAILS"), AnimDetail.class);
        }
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.anim_championship_fragment, container, false);
    }


    @Override
    public void onInitActionBar(View rootView) {

    }

    @Override
    public void onInitComponents(View view) {

    }

    @Override
    public void onFragmentReady() {
        // Session points get a leading plus sign and no decimals; for example 12.6 prints as
        // "+13", since %.0f rounds.
        itemSessionPoints.setText(response != null && response.getScores() != null && response.getScores().getCompetitor() != null ?
                MessageFormat.format("+{0}", String.format(AppConfig.FORMAT_LOCALE, "%.0f", response.getScores().getCompetitor().getSessionPoints())) : "");
        // Fallbacks differ per text: week points "0", division and booster "1", session points
        // empty.
        itemWeekPoints.setText(response != null && response.getScores() != null && response.getScores().getCompetitor() != null && response.getScores().getCompetitor().getWeeklyPoints() != null ?
                StringUtils.format(getString(R.string.anim_championship_week_points), String.format(AppConfig.FORMAT_LOCALE, "%.0f", response.getScores().getCompetitor().getWeeklyPoints().getTotal())) : "0");
        itemDivision.setText(response != null && response.getScores() != null && response.getScores().getCompetitor() != null ?
                StringUtils.format(getString(R.string.anim_championship_division), String.valueOf(response.getScores().getCompetitor().getDivisionLevel())) : "1");
        itemDivisionBoost.setText(response != null && response.getScores() != null && response.getScores().getCompetitor() != null ?
                StringUtils.format(getString(R.string.anim_championship_division_boost), String.format(AppConfig.FORMAT_LOCALE, "%.0f", response.getScores().getCompetitor().getDivisionBooster())) : "1");

        // The container's height is 0 before layout, so bars are built on the first global layout
        // pass.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so that adding the items, which triggers another layout, doesn't
                // run this again and add a second set.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Computed once and passed to every bar so all bars share the same scale.
                int maxPoints = getMaxBoostedPoints(response);
                int containerHeight = container.getHeight();
                // Items are appended to the container in this call order.
                addStats(DRI, response, container, maxPoints, containerHeight);
                addStats(PHY, response, container, maxPoints, containerHeight);
                addStats(VIT, response, container, maxPoints, containerHeight);
                addStats(TIR, response, container, maxPoints, containerHeight);
                addStats(PAS, response, container, maxPoints, containerHeight);
                addStats(DEF, response, container, maxPoints, containerHeight);
            }
        });
    }

    /**
     * The result is truncated to an int. Like addStats, this method skips a missing scores object
     * or score group.
     */
    private int getMaxBoostedPoints(AnimDetail response) {
        // Starts at 0, so if every value is zero or less, or the scores object is missing, max
        // stays 0. Each present group is compared with the running max; for example 12.7, 30.2 and
        // 8.0 give 30.
        int max = 0;
        if (response != null && response.getScores() != null) {
            if (response.getScores().getDribbling() != null && response.getScores().getDribbling().getCurrentSessionPointsBoosted() > 0)
                max = (int) response.getScores().getDribbling().getCurrentSessionPointsBoosted();
            if (response.getScores().getPhysicality() != null && response.getScores().getPhysicality().getCurrentSessionPointsBoosted() > max)
                max = (int) response.getScores().getPhysicality().getCurrentSessionPointsBoosted();
            if (response.getScores().getPace() != null && response.getScores().getPace().getCurrentSessionPointsBoosted() > max)
                max = (int) response.getScores().getPace().getCurrentSessionPointsBoosted();
            if (response.getScores().getShooting() != null && response.getScores().getShooting().getCurrentSessionPointsBoosted() > max)
                max = (int) response.getScores().getShooting().getCurrentSessionPointsBoosted();
            if (response.getScores().getPassing() != null && response.getScores().getPassing().getCurrentSessionPointsBoosted() > max)
                max = (int) response.getScores().getPassing().getCurrentSessionPointsBoosted();
            if (response.getScores().getDefending() != null && response.getScores().getDefending().getCurrentSessionPointsBoosted() > max)
                max = (int) response.getScores().getDefending().getCurrentSessionPointsBoosted();
        }
        return max;
    }

    /**
     * Does nothing when response is null. Otherwise it inflates one item, fills it once that item
     * has been laid out, and appends it to the container.
     */
    private void addStats(int type, final AnimDetail response, LinearLayoutCompat container, int max, int containerHeight) {
        if (response != null) {
            // Inflated with no parent, so the root's XML layout params are dropped; the params are
            // set explicitly before the view is added.
            View view = getLayoutInflater().inflate(R.layout.anim_championship_item, null);
            final LinearLayoutCompat itemInfo = view.findViewById(R.id.item_parent_info);
            final LinearLayoutCompat itemProgress = view.findViewById(R.id.item_progress);
            AppCompatTextView itemSpec = view.findViewById(R.id.item_spec);
            AppCompatTextView itemPoints = view.findViewById(R.id.item_points);
            AppCompatTextView itemPlusPoints = view.findViewById(R.id.item_plus_points);
            // The info block's height is known only after this item is laid out, and the bar gets
            // only the height the info block leaves free.
            itemInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the bar is sized once rather than on every later layout.
                    itemInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int infoHeight = itemInfo.getHeight();
                    String txtSpec = null;
                    // ratio between the highest boosted points and this stat's boosted points
                    double ratio = 0;
                    // Both values are truncated to int and stay 0 when their score group is
                    // missing: numPts comes from the competitor's weekly points, numPlusPts from
                    // the stat's boosted session points.
                    int numPts = 0;
                    int numPlusPts = 0;
                    // VIT reads the pace scores and TIR the shooting scores; any other type code
                    // leaves the label null and ratio 0.
                    switch (type) {
                        case DRI:
                            txtSpec = StringUtils.getString(R.string.txt_dri_no_dots);
                            numPts = response.getScores() != null && response.getScores().getCompetitor() != null && response.getScores().getCompetitor().getWeeklyPoints() != null ?
                                    (int) response.getScores().getCompetitor().getWeeklyPoints().getDribbling() : 0;
                            numPlusPts = response.getScores() != null && response.getScores().getDribbling() != null ?
                                    (int) response.getScores().getDribbling().getCurrentSessionPointsBoosted() : 0;
                            if (response.getScores() != null && response.getScores().getDribbling() != null)
                                ratio = max / response.getScores().getDribbling().getCurrentSessionPointsBoosted();
                            break;

                        case PHY:
                            txtSpec = StringUtils.getString(R.string.txt_phy_no_dots);
                            numPts = response.getScores() != null && response.getScores().getCompetitor() != null && response.getScores().getCompetitor().getWeeklyPoints() != null ?
                                    (int) response.getScores().getCompetitor().getWeeklyPoints().getPhysicality() : 0;
                            numPlusPts = response.getScores() != null && response.getScores().getPhysicality() != null ?
                                    (int) response.getScores().getPhysicality().getCurrentSessionPointsBoosted() : 0;
                            if (response.getScores() != null && response.getScores().getPhysicality() != null)
                                ratio = max / response.getScores().getPhysicality().getCurrentSessionPointsBoosted();
                            break;

                        case VIT:
                            txtSpec = StringUtils.getString(R.string.txt_vit_no_dots);
                            numPts = response.getScores() != null && response.getScores().getCompetitor() != null && response.getScores().getCompetitor().getWeeklyPoints() != null ?
                                    (int) response.getScores().getCompetitor().getWeeklyPoints().getPace() : 0;
                            numPlusPts = response.getScores() != null && response.getScores().getPace() != null ?
                                    (int) response.getScores().getPace().getCurrentSessionPointsBoosted() : 0;
                            if (response.getScores() != null && response.getScores().getPace() != null)
                                ratio = max / response.getScores().getPace().getCurrentSessionPointsBoosted();

                            break;

                        case TIR:
                            txtSpec = StringUtils.getString(R.string.txt_sho_no_dots);
                            numPts = response.getScores() != null && response.getScores().getCompetitor() != null && response.getScores().getCompetitor().getWeeklyPoints() != null ?
                                    (int) response.getScores().getCompetitor().getWeeklyPoints().getShooting() : 0;
                            numPlusPts = response.getScores() != null && response.getScores().getShooting() != null ?
                                    (int) response.getScores().getShooting().getCurrentSessionPointsBoosted() : 0;
                            if (response.getScores() != null && response.getScores().getShooting() != null)
                                ratio = max / response.getScores().getShooting().getCurrentSessionPointsBoosted();
                            break;

                        case PAS:
                            txtSpec = StringUtils.getString(R.string.txt_pas_no_dots);
                            numPts = response.getScores() != null && response.getScores().getCompetitor() != null && response.getScores().getCompetitor().getWeeklyPoints() != null ?
                                    (int) response.getScores().getCompetitor().getWeeklyPoints().getPassing() : 0;
                            numPlusPts = response.getScores() != null && response.getScores().getPassing() != null ?
                                    (int) response.getScores().getPassing().getCurrentSessionPointsBoosted() : 0;
                            if (response.getScores() != null && response.getScores().getPassing() != null)
                                ratio = max / response.getScores().getPassing().getCurrentSessionPointsBoosted();
                            break;

                        case DEF:
                            txtSpec = StringUtils.getString(R.string.txt_def_no_dots);
                            numPts = response.getScores() != null && response.getScores().getCompetitor() != null && response.getScores().getCompetitor().getWeeklyPoints() != null ?
                                    (int) response.getScores().getCompetitor().getWeeklyPoints().getDefending() : 0;
                            numPlusPts = response.getScores() != null && response.getScores().getDefending() != null ?
                                    (int) response.getScores().getDefending().getCurrentSessionPointsBoosted() : 0;
                            if (response.getScores() != null && response.getScores().getDefending() != null)
                                ratio = max / response.getScores().getDefending().getCurrentSessionPointsBoosted();
                            break;
                    }

                    itemSpec.setText(txtSpec);
                    itemPoints.setText(AppUtils.spannableStringBuilder(String.valueOf(numPts),
                            DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT));
                    itemPlusPoints.setText(MessageFormat.format("+{0}", AppUtils.spannableStringBuilder(String.valueOf(numPlusPts),
                            DecimalFormatSymbols.getInstance().getDecimalSeparator(), AppConfig.SMALL_COEFFICIENT)));

                    // The bar gets the free height divided by ratio, which is available height
                    // times this stat over max. For example, with a container of 600, info of 100,
                    // max 50 and this stat at 25, ratio is 2 and the bar is 250.
                    int barHeight = (int) ((containerHeight - infoHeight) / ratio);

                    // The bar is 32dp wide and never shorter than limit pixels.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ConvertUtils.dp2px(32f), Math.max(barHeight, limit));
                    // Anchors the bar to the bottom centre of its frame.
                    lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    lp.topMargin = ConvertUtils.dp2px(86f);

                    // Replaces the item's layout params; the margin and gravity above only take
                    // effect through this call.
                    itemProgress.setLayoutParams(lp);
                }
            });
            // Full width (-1), height wrapping its content (-2) and weight 1, so the items share
            // the container's space equally.
            view.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1,
                    -2, 1f));

            // Adding the item triggers the layout that fires its listener above.
            container.addView(view);
        }
    }
}
