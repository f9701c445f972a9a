/*
 * Shows one of the user's sessions side by side with a follower's session and highlights the
 * better value in each stat. openScreen packs the session details and the chosen comparison into
 * intent extras, onBundle reads them back, and onScreenReady starts addGetData. addGetData fetches
 * both sessions in one request and, on success, puts the own session first and passes both to
 * addPlayers and addStatsData. addPlayers fills the two avatars and names and wires the follower
 * slot so that picking someone else clears the view and runs addGetData again. As a result the
 * request, player and stats steps can run many times on the same screen.
 */
package com.peltania.gui.screen.session.compare;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.databinding.CompareFollowerScreenBinding;
import com.peltania.databinding.CompareItemBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.fragments.session.compare.control.SessionCompareControl;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.LookupComparison;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionResponse;
import com.peltania.logic.models.local.StatsComparedItem;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetGameComparisonObs;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.metric.AppMetricUtils;
import com.google.android.material.textview.MaterialTextView;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class CompareFollowerScreen extends BaseScreen<CompareFollowerScreenBinding, BaseViewModel> {

    /**
     * Static entry point that builds the Intent through ActivityBridge; the two extra keys must
     * match the strings onBundle reads, or both fields stay null.
     */
    public static void openScreen(final SessionDetails gameDetails, final LookupComparison comparison) {
        //region OPEN
        final Intent intent = new Intent(getIntentContext(), CompareFollowerScreen.class);
        getIntentContext().startActivity(new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_SESSION_DETAILS", gameDetails)
                .addExtra("EXTRA_COMPARISON", comparison)
                .build()
                .get());
        //endregion
    }

    /**
     * Set only in onBundle and read by onScreenReady through addGetData, which calls getId on
     * both, so the screen expects to be opened through openScreen.
     */
    private SessionDetails gameDetails;
    private LookupComparison comparison;

    @Override
    protected void onBundle(final Bundle bundle) {
        // Without a bundle both fields keep their null defaults.
        if (bundle != null) {
            this.gameDetails = bundle.getParcelable("EXTRA_SESSION_DETAILS");
            this.comparison = bundle.getParcelable("EXTRA_COMPARISON");
        }
    }

    @Override
    protected CompareFollowerScreenBinding getView(final LayoutInflater inflater) {
        return CompareFollowerScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(final LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(final CompareFollowerScreenBinding bind, final BaseViewModel viewModel) {
        addActionBar(bind.toolbarApp.toolbar, "");

        addGetData(bind, gameDetails, comparison);
    }

    /**
     * Sends one GetGameComparisonObs request whose id argument joins both ids with a comma, for
     * example own session 12 and comparison 40 give "12,40". The callbacks show and hide the
     * loader, route errors to the app-wide manager and, on success, refresh the players and the
     * stat rows.
     */
    private void addGetData(final CompareFollowerScreenBinding bind,
                            final SessionDetails gameDetails,
                            final LookupComparison comparison) {
        new GetGameComparisonObs(gameDetails.getId() + "," + comparison.getId(), new BaseObs.BaseObsCallback<SessionResponse>() {
            @Override
            public void onStart() {
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
                // Runs on success and failure alike, so a failed or short load leaves the follower
                // slot open for another pick.
                bind.itemFollower.setEnabled(true);
            }

            @Override
            public void onSuccess(final SessionResponse response) {
                // Captured for the comparator below so the own session can be found among the
                // results.
                final int myId = gameDetails.getId();
                // Own session first, the compared one after it
                final List<Session> sessions = (response.getResults() != null ? response.getResults() : new ArrayList<Session>())
                        .stream()
                        .filter(Objects::nonNull)
                        .sorted((item1, item2) -> {
                            // Moves the session whose id equals myId to the front and treats every
                            // other pair as equal; sorting an ordered stream is stable, so the
                            // rest keep response order. For example, results [40, 12] with myId 12
                            // become [12, 40].
                            if (item1.getId() == myId) {
                                return -1;
                            } else if (item2.getId() == myId) {
                                return 1;
                            }

                            return 0;
                        })
                        .toList();

                // With fewer than two sessions, for example only the own one, players and stats
                // are left as they were; after a reselect that means empty stats and the "-"
                // placeholder.
                if (sessions.size() >= 2) {
                    addPlayers(bind, gameDetails, comparison);
                    addStatsData(bind, sessions.get(0), sessions.get(1));
                }
            }

            @Override
            public void onFailure(final Throwable throwable) {
                // Only reports the error; the loader is hidden and the follower slot is re-enabled
                // in onDone.
                AppErrorManager.getInstance().errorManager(throwable);
            }
        }).start(getOwner());
    }

    private void addPlayers(final CompareFollowerScreenBinding bind,
                            final SessionDetails gameDetails,
                            final LookupComparison comparison) {
        // The own avatar comes from the stored profile image rather than from the session details,
        // cropped to a circle by Glide.
        Glide.with(getContext()).asDrawable()
                .load(DataManager.getInstance().getProfileImage())
                .circleCrop()
                .into(new CustomTarget<Drawable>() {
                    // Nothing is done on clear, so the view keeps the last drawable it was given.
                    @Override
                    public void onLoadCleared(@Nullable final Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull final Drawable drawable, @Nullable final Transition<? super Drawable> transition) {
                        bind.itemMeImage.setImageDrawable(drawable);
                        // The "me" label is set inside the image callback, so it appears together
                        // with the avatar.
                        bind.itemMeName.setText(getString(R.string.comparison_me));
                    }
                });

        // The follower's name is shown at once, while the photo arrives asynchronously.
        bind.itemFollowerName.setText(comparison.getName());
        Glide.with(getContext()).asDrawable()
                .load(comparison.getPhoto())
                .circleCrop()
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable final Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull final Drawable drawable, @Nullable final Transition<? super Drawable> transition) {
                        bind.itemFollowerImage.setImageDrawable(drawable);
                    }
                });

        // Picking another follower wipes the stats, blanks the follower slot to "-" and disables
        // the tap while the new comparison loads. The request's end enables it again.
        bind.itemFollower.setOnClickListener(v -> new SessionCompareControl(this).selectAFollower(gameDetails, (gameDetailsLocal, comparisonLocal) -> {
            bind.itemStats.removeAllViews();

            // Resource id 0 clears the image, so no old avatar stays during the new load.
            bind.itemFollowerImage.setImageResource(0);
            bind.itemFollowerName.setText("-");

            bind.itemFollower.setEnabled(false);

            addGetData(bind, gameDetailsLocal, comparisonLocal);
        }));
        // Enabled here after a successful load, as it is at the end of every request in addGetData.
        bind.itemFollower.setEnabled(true);
    }

    /**
     * Suppresses the lint warning about text built in code, as the winner bullets are concatenated
     * to values below.
     */
    @SuppressLint("SetTextI18n")
    private void addStatsData(final CompareFollowerScreenBinding bind,
                              final Session sessionMe,
                              final Session sessionFollower) {
        if (sessionMe != null && sessionFollower != null) {
            // One formatter serves both sides, day/month/year in the device locale; a missing
            // start date falls back to the current time, so that side shows today's date.
            final SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            //region ME
            {
                // Date
                final Date myGameDate = sessionMe.getStartDate() != null ? sessionMe.getStartDate() : new Date();

                // A null session type shows as empty text rather than "null".
                bind.itemMeGameType.setText(sessionMe.getSessionType() != null ? sessionMe.getSessionType() : "");
                bind.itemMeGameTime.setText(formatter.format(myGameDate));
            }
            //endregion

            //region FOLLOWER
            {
                // Date
                final Date followerGameDate = sessionFollower.getStartDate() != null ? sessionFollower.getStartDate() : new Date();

                bind.itemFollowerGameType.setText(sessionFollower.getSessionType() != null ? sessionFollower.getSessionType() : "");
                bind.itemFollowerGameTime.setText(formatter.format(followerGameDate));
            }
            //endregion

            final List<StatsComparedItem> items = Arrays.asList(
                    new StatsComparedItem(getString(R.string.txt_duration), sessionMe.getDuration(), sessionFollower.getDuration()),
                    new StatsComparedItem(getString(R.string.txt_distance), sessionMe.getDistance(), sessionFollower.getDistance()),
                    new StatsComparedItem(getString(R.string.txt_max_sprint), sessionMe.getSprintSpeed(), sessionFollower.getSprintSpeed()),
                    new StatsComparedItem(getString(R.string.txt_sprints), sessionMe.getSprintCount(), sessionFollower.getSprintCount()),
                    new StatsComparedItem(getString(R.string.txt_activity), Math.round(sessionMe.getActivity() * 100.0), Math.round(sessionFollower.getActivity() * 100.0)),
                    new StatsComparedItem(getString(R.string.txt_race), sessionMe.getTimeRunning(), sessionFollower.getTimeRunning()),
                    new StatsComparedItem(getString(R.string.txt_balls_touched), sessionMe.getPassCount() + sessionMe.getShotCount(), sessionFollower.getPassCount() + sessionFollower.getShotCount()),
                    new StatsComparedItem(getString(R.string.txt_passes), sessionMe.getPassCount(), sessionFollower.getPassCount()),
                    new StatsComparedItem(getString(R.string.txt_shoots), sessionMe.getShotCount(), sessionFollower.getShotCount()),
                    new StatsComparedItem(getString(R.string.txt_max_shoot), sessionMe.getShotSpeed(), sessionFollower.getShotSpeed()),
                    new StatsComparedItem(getString(R.string.txt_possession), sessionMe.getTimeWithBall(), sessionFollower.getTimeWithBall())
            );

            // Converters are keyed by the same localized label strings given to each
            // StatsComparedItem above, so the lookup in the loop matches. Labels without an entry,
            // such as sprints, passes, shots and balls touched (passes plus shots, e.g. 5 + 3
            // gives 8), fall back to plain "%.0f".
            final Map<String, Function<Double, String>> converterMap = new HashMap<>();
            // Seconds to hours and minutes: 6600 gives hour 1 and minute 50, so "1h50"; leftover
            // seconds are not shown, and a null value counts as 0.
            converterMap.put(getString(R.string.txt_duration), aDouble -> {
                // Duration: 1h50
                final int duration = aDouble != null ? aDouble.intValue() : 0;

                final int hour = duration / 3600;
                final int minute = duration % 3600 / 60;
                final int seconds = duration % 60;

                return String.format(Locale.getDefault(), "%dh%02d", hour, minute);
            });
            converterMap.put(getString(R.string.txt_distance), AppMetricUtils::getConvertedDistanceWithoutUnit);
            // The factor 3.6 turns metres per second into kilometres per hour, matching the km/h
            // unit set later, e.g. 7.5 becomes "27.0".
            converterMap.put(getString(R.string.txt_max_sprint), aDouble -> {
                return String.format(Locale.getDefault(), "%.1f", aDouble * 3.6);
            });
            converterMap.put(getString(R.string.txt_max_shoot), aDouble -> {
                return String.format(Locale.getDefault(), "%.1f", aDouble * 3.6);
            });
            // Activity arrives already scaled by 100 and rounded when the item is built, e.g.
            // 0.734 becomes 73 and prints as "73%".
            converterMap.put(getString(R.string.txt_activity), aDouble -> {
                return String.format(Locale.getDefault(), "%.0f%%", aDouble);
            });
            // Over an hour the hour is shown before minutes: 3710 seconds give 1, 1 and 50, so
            // "1:01'50\""; 110 seconds give minute 1 and seconds 50, so "1'50\"". Fractions of a
            // second are cut off by intValue.
            converterMap.put(getString(R.string.txt_race), aDouble -> {
                // Duration: 1'50"
                // Duration: 1:01'50"
                final int duration = aDouble != null ? aDouble.intValue() : 0;

                final int hour = duration / 3600;
                final int minute = duration % 3600 / 60;
                final int seconds = duration % 60;

                if (hour > 0) {
                    return String.format(Locale.getDefault(), "%d:%02d'%02d\"", hour, minute, seconds);
                } else {
                    return String.format(Locale.getDefault(), "%d'%02d\"", minute, seconds);
                }
            });
            // Possession uses the same minutes-and-seconds layout as running time, e.g. 95 seconds
            // give "1'35\"".
            converterMap.put(getString(R.string.txt_possession), aDouble -> {
                // Duration: 1'50"
                // Duration: 1:01'50"
                final int duration = aDouble != null ? aDouble.intValue() : 0;

                final int hour = duration / 3600;
                final int minute = duration % 3600 / 60;
                final int seconds = duration % 60;

                if (hour > 0) {
                    return String.format(Locale.getDefault(), "%d:%02d'%02d\"", hour, minute, seconds);
                } else {
                    return String.format(Locale.getDefault(), "%d'%02d\"", minute, seconds);
                }
            });

            // Clearing first keeps a repeated load from stacking a second set of rows under the
            // first.
            bind.itemStats.removeAllViews();
            // Rows appear in the order of the items list above.
            for (final StatsComparedItem item : items) {
                // Inflated with the stats container as parent for its layout params but not
                // attached, so styling is done before addView at the end.
                final CompareItemBinding itemBinding = CompareItemBinding.inflate(getLayoutInflater(), bind.itemStats, false);

                final String label = item.getItemLabel();
                itemBinding.label.setText(label);

                final Function<Double, String> method = converterMap.get(label);

                // The device locale decides the digits and decimal separator of both the converted
                // and the fallback text.
                final String itemValueText1 = method != null ? method.apply(item.getItemValue1()) : String.format(Locale.getDefault(), "%.0f", item.getItemValue1());
                itemBinding.value1.setText(itemValueText1);

                final String itemValueText2 = method != null ? method.apply(item.getItemValue2()) : String.format(Locale.getDefault(), "%.0f", item.getItemValue2());
                itemBinding.value2.setText(itemValueText2);

                // The winner is chosen from the raw values, not the formatted text, so two values
                // that print the same can still have a winner, e.g. durations 6600 and 6630 both
                // show "1h50" but the second wins.
                final double value1 = item.getItemValue1();
                final double value2 = item.getItemValue2();

                // Only distance, sprint speed and shot speed carry a unit label; every other row
                // hides both unit views with GONE so they take no space.
                if (label.equals(getString(R.string.txt_distance))) {

                    itemBinding.value1Unit.setText(AppMetricUtils.getConvertedDistanceUnit());
                    itemBinding.value2Unit.setText(AppMetricUtils.getConvertedDistanceUnit());

                    itemBinding.value1Unit.setVisibility(View.VISIBLE);
                    itemBinding.value2Unit.setVisibility(View.VISIBLE);

                } else if (label.equals(getString(R.string.txt_max_sprint))) {

                    itemBinding.value1Unit.setText(getString(R.string.unit_km_hour));
                    itemBinding.value2Unit.setText(getString(R.string.unit_km_hour));

                    itemBinding.value1Unit.setVisibility(View.VISIBLE);
                    itemBinding.value2Unit.setVisibility(View.VISIBLE);

                } else if (label.equals(getString(R.string.txt_max_shoot))) {

                    itemBinding.value1Unit.setText(getString(R.string.unit_km_hour));
                    itemBinding.value2Unit.setText(getString(R.string.unit_km_hour));

                    itemBinding.value1Unit.setVisibility(View.VISIBLE);
                    itemBinding.value2Unit.setVisibility(View.VISIBLE);

                } else {
                    itemBinding.value1Unit.setVisibility(View.GONE);
                    itemBinding.value2Unit.setVisibility(View.GONE);
                }

                // A higher value wins in every row. The winner gets the gradient and a bullet on
                // the side facing the other value, e.g. "12 •" on the left and "• 12" on the
                // right; the other value, or both on a tie, are set to white.
                if (value1 > value2) {
                    applyGradientToTextView(itemBinding.value1);
                    // Reads back the text set above, so the bullet is added to the already
                    // formatted value.
                    itemBinding.value1.setText(MessageFormat.format("{0} •", itemBinding.value1.getText().toString()));
                    itemBinding.value2.setTextColor(Color.WHITE);
                } else if (value2 > value1) {
                    itemBinding.value1.setTextColor(Color.WHITE);
                    applyGradientToTextView(itemBinding.value2);
                    itemBinding.value2.setText(MessageFormat.format("• {0}", itemBinding.value2.getText().toString()));
                } else {
                    itemBinding.value1.setTextColor(Color.WHITE);
                    itemBinding.value2.setTextColor(Color.WHITE);
                }

                bind.itemStats.addView(itemBinding.getRoot());
            }
        }
    }


    /**
     * Builds a vertical gradient running from the top of the text down to its text size, with
     * three evenly spaced colour stops (null positions) where the first and last match, so the
     * middle band differs; CLAMP repeats the edge colours past the ends.
     */
    private void applyGradientToTextView(final MaterialTextView textView) {
        final LinearGradient gradient = new LinearGradient(
                0, 0, 0, textView.getTextSize(), new int[]{
                Color.parseColor("#F3C541"),
                Color.parseColor("#FFEDBB"),
                Color.parseColor("#F3C541"),
        }, null, Shader.TileMode.CLAMP);

        // The shader is set on the view's own paint and draws over the text colour; invalidate
        // redraws the view with it.
        textView.getPaint().setShader(gradient);
        textView.invalidate();
    }
}
