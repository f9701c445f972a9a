/*
 * Shows an AnimDetail's profile as a rounded global score plus one row per skill, each with a
 * read-only SeekBar for progress toward that skill's goal, a goal label in points and a level
 * number. newInstance stores the model as JSON in the fragment arguments, onGetBundleExtra parses
 * it back into response, and onFragmentReady then writes the score and appends six rows to
 * container through addStats. Each row's bar is filled 300 ms after the row is built. The
 * resulting progress change calls updateMarker, which places a floating label and an arrow over
 * the progress point.
 */
package com.peltania.gui.fragments.anim;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.gui.base.BaseFragment;
import com.peltania.logic.models.AnimDetail;
import com.peltania.utils.gson.AppGson;

import java.text.MessageFormat;

public class AnimProfileFragment extends BaseFragment {

    @BindView(R.id.item_score)
    AppCompatTextView itemScore;
    @BindView(R.id.container)
    LinearLayoutCompat container;

    /**
     * Row selectors for addStats. The value picks which switch branch fills the row, and the call
     * order in onFragmentReady sets the order of rows on screen.
     */
    private final int DRI = 0;
    private final int PHY = 1;
    private final int VIT = 2;
    private final int TIR = 3;
    private final int PAS = 4;
    private final int DEF = 5;

    /**
     * Stays null until onGetBundleExtra receives extras. While it is null, the score text is empty
     * and addStats adds no rows.
     */
    private AnimDetail response;

    public static AnimProfileFragment newInstance(AnimDetail response) {

        Bundle args = new Bundle();
        // The model is stored as a JSON string under a key that must match the one read in
        // onGetBundleExtra, so it can be rebuilt from the arguments Bundle.
        args.putString("EXTRA_ANIM_DETAILS", AppGson.getInstance().objectToJson(response));
        AnimProfileFragment fragment = new AnimProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.anim_profile_fragment, container, false);
    }

    @Override
    public void onInitActionBar(View view) {
        // nothing to do
    }

    @Override
    public void onInitComponents(View view) {
        // nothing to do
    }

    @Override
    public void onFragmentReady() {

        // Rounds the global score to a whole number in the app's format locale; for example, 87.6
        // becomes "88" because Formatter rounds half up. A missing response or missing profile
        // scores give an empty string.
        itemScore.setText(response == null || response.getProfileScores() == null ? "" : MessageFormat.format("{0}", String.format(AppConfig.FORMAT_LOCALE, "%.0f", response.getProfileScores().getGlobal())));

        addStats(DRI, response, container);
        addStats(PHY, response, container);
        addStats(VIT, response, container);
        addStats(TIR, response, container);
        addStats(PAS, response, container);
        addStats(DEF, response, container);
    }

    @Override
    public void onGetBundleExtra(Bundle extras) {

        if (extras != null) {
            // A missing key yields a null string, which Gson turns into a null response.
            response = AppGson.getInstance().getGson().fromJson(extras.getString("EXTRA_ANIM_DETAILS"), AnimDetail.class);
        }
    }

    /**
     * Builds one skill row for index and appends it to container. Each score lookup falls back to
     * 0 when the profile scores or that skill are absent. An index outside DRI..DEF still adds a
     * row, with an empty label and zeros.
     */
    private void addStats(int index, AnimDetail response, LinearLayoutCompat container) {

        if (response != null) {

            // The row is inflated with a null root, so the XML root's layout attributes are not
            // applied and container supplies default layout params when the row is added.
            View child = getLayoutInflater().inflate(R.layout.anim_profile_item, null);

            View marker = child.findViewById(R.id.marker);
            AppCompatSeekBar seek = child.findViewById(R.id.item_progress);
            AppCompatTextView spec = child.findViewById(R.id.item_spec);
            AppCompatTextView goal = child.findViewById(R.id.item_goal);
            AppCompatTextView level = child.findViewById(R.id.item_level);

            String strSpec = "";
            int goalMax = 0;
            int seekBarValue = 0;
            int strLevel = 0;

            switch (index) {

                case DRI: {
                    strSpec = StringUtils.getString(R.string.txt_dri_no_dots);
                    goalMax = response.getProfileScores() != null && response.getProfileScores().getDribbling() != null ? response.getProfileScores().getDribbling().getGoal() : 0;
                    seekBarValue = response.getProfileScores() != null && response.getProfileScores().getDribbling() != null ? response.getProfileScores().getDribbling().getProgress() : 0;
                    strLevel = response.getProfileScores() != null && response.getProfileScores().getDribbling() != null ? response.getProfileScores().getDribbling().getLevel() : 0;
                    break;
                }

                case PHY: {
                    strSpec = StringUtils.getString(R.string.txt_phy_no_dots);
                    goalMax = response.getProfileScores() != null && response.getProfileScores().getPhysicality() != null ? response.getProfileScores().getPhysicality().getGoal() : 0;
                    seekBarValue = response.getProfileScores() != null && response.getProfileScores().getPhysicality() != null ? response.getProfileScores().getPhysicality().getProgress() : 0;
                    strLevel = response.getProfileScores() != null && response.getProfileScores().getPhysicality() != null ? response.getProfileScores().getPhysicality().getLevel() : 0;
                    break;
                }

                // VIT reads the pace scores.
                case VIT: {
                    strSpec = StringUtils.getString(R.string.txt_vit_no_dots);
                    goalMax = response.getProfileScores() != null && response.getProfileScores().getPace() != null ? response.getProfileScores().getPace().getGoal() : 0;
                    seekBarValue = response.getProfileScores() != null && response.getProfileScores().getPace() != null ? response.getProfileScores().getPace().getProgress() : 0;
                    strLevel = response.getProfileScores() != null && response.getProfileScores().getPace() != null ? response.getProfileScores().getPace().getLevel() : 0;
                    break;
                }

                // TIR reads the shooting scores.
                case TIR: {
                    strSpec = StringUtils.getString(R.string.txt_sho_no_dots);
                    goalMax = response.getProfileScores() != null && response.getProfileScores().getShooting() != null ? response.getProfileScores().getShooting().getGoal() : 0;
                    seekBarValue = response.getProfileScores() != null && response.getProfileScores().getShooting() != null ? response.getProfileScores().getShooting().getProgress() : 0;
                    strLevel = response.getProfileScores() != null && response.getProfileScores().getShooting() != null ? response.getProfileScores().getShooting().getLevel() : 0;
                    break;
                }

                case PAS: {
                    strSpec = StringUtils.getString(R.string.txt_pas_no_dots);
                    goalMax = response.getProfileScores() != null && response.getProfileScores().getPassing() != null ? response.getProfileScores().getPassing().getGoal() : 0;
                    seekBarValue = response.getProfileScores() != null && response.getProfileScores().getPassing() != null ? response.getProfileScores().getPassing().getProgress() : 0;
                    strLevel = response.getProfileScores() != null && response.getProfileScores().getPassing() != null ? response.getProfileScores().getPassing().getLevel() : 0;
                    break;
                }

                case DEF: {
                    strSpec = StringUtils.getString(R.string.txt_def_no_dots);
                    goalMax = response.getProfileScores() != null && response.getProfileScores().getDefending() != null ? response.getProfileScores().getDefending().getGoal() : 0;
                    seekBarValue = response.getProfileScores() != null && response.getProfileScores().getDefending() != null ? response.getProfileScores().getDefending().getProgress() : 0;
                    strLevel = response.getProfileScores() != null && response.getProfileScores().getDefending() != null ? response.getProfileScores().getDefending().getLevel() : 0;
                    break;
                }
            }

            // Tints the progress drawable with the accent color. SRC_IN keeps the drawable's shape
            // and alpha but replaces its color.
            seek.getProgressDrawable().setColorFilter(ColorUtils.getColor(R.color.general_accent_1_color), PorterDuff.Mode.SRC_IN);

            // change the color of thumb of SeekBar
            seek.getThumb().setColorFilter(ColorUtils.getColor(R.color.general_accent_1_color), PorterDuff.Mode.SRC_IN);

            // set listener to disable drag events
            seek.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch, so the user can never move the bar;
                    // only the delayed setProgress below moves it.
                    return true;
                }
            });

            // set listener to show marker view during progress change of SeekBar
            seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {

                    // This also fires for the programmatic setProgress, which is how the marker
                    // comes to follow the value set after the delay.
                    updateMarker(seek, marker, String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            int finalGoalMax = goalMax;
            int finalSeekBarValue = seekBarValue;
            // Deferring the fill gives the row time to be added and laid out, since updateMarker
            // reads the bar's measured width.
            int delay = 300; // delay in milliseconds

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    // Max is set before progress because setProgress clamps to the current max.
                    // With the default max of 100, a progress of 150 toward a 200 goal would be
                    // cut to 100. A goal of 0 clamps progress to 0.
                    seek.setMax(finalGoalMax);
                    seek.setProgress(finalSeekBarValue);

                }
            }, delay);

            spec.setText(strSpec);
            // MessageFormat formats the integer with locale grouping, so a goal of 1200 appears as
            // "1,200" in an English locale, followed by a space and the points unit string.
            goal.setText(MessageFormat.format("{0} {1}", goalMax, StringUtils.getString(R.string.anim_profile_pts)));
            level.setText(String.valueOf(strLevel));

            container.addView(child);
        }
    }

    /**
     * Writes the progress text into the marker and places its arrow and label horizontally. The
     * placement runs in a post so that the label's width reflects the new text.
     */
    private void updateMarker(final SeekBar seekBar, View marker, String progress) {

        AppCompatTextView markerProgress = marker.findViewById(R.id.marker_progress);
        View arrow = marker.findViewById(R.id.marker_arrow);

        // Usable track width inside the bar's left and right padding.
        final int width = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        // Start of the track in pixels. The dp term converts 0 dp and so adds 0, leaving just the
        // left padding.
        final int progressStart = Math.round(convertDpToPixel(0, getCompactActivity())) + seekBar.getPaddingLeft();
        // Pixel position of the progress, e.g. padding 16, width 400, progress 30 of max 120 gives
        // 16 + 400 * 30 / 120 = 116. Integer math; a max of 0 keeps the start position.
        final int progressPx = seekBar.getMax() == 0 ? progressStart : progressStart + width * seekBar.getProgress() / seekBar.getMax();

        markerProgress.setText(progress);

        markerProgress.post(() -> {
            // The display size gives the screen width, which serves as the right bound for the
            // label.
            WindowManager wm = (WindowManager) getCompactActivity().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // The arrow sits at the progress point, shifted left by the thumb offset.
            arrow.setX(progressPx - seekBar.getThumbOffset());

            // If half the label would extend left of the padding, the label starts 20 px left of
            // the arrow instead of being centred. For example, progressPx 30, a label 80 px wide
            // and padding 16 give 30 - 40 - 16 = -26, which takes this branch. The right-hand case
            // ends the label 20 px past the arrow's right edge. Otherwise the label is centred on
            // progressPx.
            if (progressPx - markerProgress.getWidth() / 2 - seekBar.getPaddingLeft() < 0) {
                markerProgress.setX(arrow.getX() - 20);
            } else if (progressPx + markerProgress.getWidth() / 2 + seekBar.getPaddingRight() > size.x) {
                markerProgress.setX(arrow.getX() - markerProgress.getWidth() + 20 + arrow.getWidth());
            } else {
                markerProgress.setX(progressPx - markerProgress.getWidth() / 2.0f);
            }
        });
    }

    @SuppressWarnings("SameParameterValue")
    private static float convertDpToPixel(float dp, Context context) {

        if (context == null || context.getResources() == null)
            return 0;

        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

}
