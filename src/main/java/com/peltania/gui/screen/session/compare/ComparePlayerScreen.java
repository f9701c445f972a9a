/*
 * Shows a side-by-side stat comparison between one of the user's sessions and a session of another
 * player, fetched as a pair from the server. openScreen packs both models into the intent,
 * onBundle reads them back, and onScreenReady starts the request in addGetData. A successful
 * response with at least two sessions fills the two player headers through addPlayers and builds
 * one row per stat in addStatsData. In each row the higher raw value is marked with a gradient and
 * a bullet. Tapping the follower header picks another game, clears the stats and follower header,
 * and calls addGetData again with the new pair, so the fields read in onBundle are used only for
 * the first load.
 */
package com.peltania.gui.screen.session.compare;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peltania.R;
import com.peltania.data.DataManager;
import com.peltania.databinding.CompareItemBinding;
import com.peltania.databinding.ComparePlayerScreenBinding;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public class ComparePlayerScreen extends BaseScreen<ComparePlayerScreenBinding, BaseViewModel> {

    /**
     * Read once in onBundle and passed to the first addGetData call. Later picks from the follower
     * header never overwrite them.
     */
    private SessionDetails sessionDetails;
    private LookupComparison comparison;

    /**
     * The extra keys here must match the ones read in onBundle, or both fields stay null.
     */
    public static void openScreen(SessionDetails sessionDetails, LookupComparison lookupComparison) {
        Intent intent = new Intent(getIntentContext(), ComparePlayerScreen.class);
        getIntentContext().startActivity(new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_SESSION_DETAILS", sessionDetails)
                .addExtra("EXTRA_COMPARISON", lookupComparison)
                .build()
                .get());
    }

    @Override
    protected void onBundle(Bundle bundle) {
        // With a null bundle both fields stay null, and addGetData dereferences both, so this
        // screen needs these extras to start.
        if (bundle != null) {
            sessionDetails = bundle.getParcelable("EXTRA_SESSION_DETAILS");
            comparison = bundle.getParcelable("EXTRA_COMPARISON");
        }
    }

    @Override
    protected ComparePlayerScreenBinding getView(LayoutInflater layoutInflater) {
        return ComparePlayerScreenBinding.inflate(layoutInflater);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner lifecycleOwner) {
        return new BaseViewModel(lifecycleOwner);
    }

    @Override
    protected void onScreenReady(ComparePlayerScreenBinding binding, BaseViewModel viewModel) {
        // The toolbar is given an empty title.
        addActionBar(binding.toolbarApp.toolbar, "");
        addGetData(binding, sessionDetails, comparison);
    }

    private void addGetData(ComparePlayerScreenBinding binding,
                            SessionDetails sessionDetails, LookupComparison lookupComparison) {
        // The request key joins the two ids with a comma, so session 12 compared with 34 sends
        // "12,34".
        new GetGameComparisonObs(
                sessionDetails.getId() + "," + lookupComparison.getId(),
                new BaseObs.BaseObsCallback<SessionResponse>() {
                    @Override
                    public void onStart() {
                        onShowLoad();
                    }

                    @Override
                    public void onDone() {
                        onHideLoad();
                        // Runs on success and failure alike, so the follower row is enabled again
                        // for another pick.
                        binding.itemFollower.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(SessionResponse data) {
                        // The user's own session goes first, the compared one second
                        List<Session> sessions = (data.getResults() != null ? data.getResults()
                                : new ArrayList<Session>())
                                .stream()
                                .filter(Objects::nonNull)
                                .sorted((c1, c2) -> {
                                    // A session whose id matches the user's sorts before any
                                    // other. Two non-matching sessions compare equal and keep
                                    // their server order, since sorting an ordered stream is
                                    // stable.
                                    if (c1.getId() == sessionDetails.getId())
                                        return -1;
                                    if (c2.getId() == sessionDetails.getId())
                                        return 1;
                                    return 0;
                                })
                                .toList();
                        // Anything under two usable sessions (a null list, nulls filtered out, or
                        // one result) leaves the screen with no players and no stats, and no
                        // error is shown.
                        if (sessions.size() >= 2) {
                            addPlayers(binding, sessionDetails, lookupComparison);
                            // The first session feeds value1 on the left, under the user's header,
                            // and the second feeds value2.
                            addStatsData(binding, sessions.get(0), sessions.get(1));
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Errors go to the shared error manager, and the stats area is not touched
                        // here.
                        AppErrorManager.getInstance().errorManager(error);
                    }
                }
        ).start(getOwner());
    }

    private void addPlayers(ComparePlayerScreenBinding screenBinding,
                            SessionDetails sessionDetails, LookupComparison lookupComparison) {
        Glide.with(getContext())
                .asDrawable()
                .load(DataManager.getInstance().getProfileImage())
                .circleCrop()
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> t) {
                        screenBinding.itemMeImage.setImageDrawable(resource);
                        // The "me" label is set only inside this callback, so it appears once the
                        // profile image has loaded.
                        screenBinding.itemMeName.setText(getString(R.string.comparison_me));
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
        screenBinding.itemFollowerName.setText(lookupComparison.getName());
        Glide.with(getContext())
                .asDrawable()
                .load(lookupComparison.getPhoto())
                .circleCrop()
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> t) {
                        // The follower name is set before the load, so it shows even without a
                        // photo.
                        screenBinding.itemFollowerImage.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
        // Each successful load calls addPlayers again, and setOnClickListener replaces the
        // previous listener, so only one picker handler is active. The picker starts from the
        // session passed in here, which is the one from the latest load.
        screenBinding.itemFollower.setOnClickListener(v -> new SessionCompareControl(this)
                .selectAGame(sessionDetails, (sessionDetails1, lookupComparison1) -> {
                    // Clear the old stats and follower header before the new request, so the
                    // previous comparison doesn't stay on screen while loading. The follower row
                    // stays disabled until the load ends. It is enabled again on success, on
                    // failure, or when fewer than two sessions return.
                    screenBinding.itemStats.removeAllViews();
                    // Resource id 0 leaves the image view with no drawable.
                    screenBinding.itemFollowerImage.setImageResource(0);
                    screenBinding.itemFollowerName.setText("-");
                    screenBinding.itemFollower.setEnabled(false);
                    addGetData(screenBinding, sessionDetails1, lookupComparison1);
                }));
        // The row is enabled only after its listener is in place.
        screenBinding.itemFollower.setEnabled(true);
    }

    private void addStatsData(ComparePlayerScreenBinding binding,
                              Session session1, Session session2) {
        // Both sessions come from a list already filtered of nulls, so calls from onSuccess always
        // pass this check.
        if (session1 != null && session2 != null) {
            // Eleven rows in fixed order. Activity is scaled to a percentage and rounded first, so
            // 0.734 becomes 73. Balls touched is passes plus shots, so 12 passes and 3 shots give
            // 15.
            List<StatsComparedItem> statsList = Arrays.asList(new StatsComparedItem(getString(R.string.txt_duration), session1.getDuration(), session2.getDuration()),
                    new StatsComparedItem(getString(R.string.txt_distance), session1.getDistance(), session2.getDistance()),
                    new StatsComparedItem(getString(R.string.txt_max_sprint), session1.getSprintSpeed(), session2.getSprintSpeed()),
                    new StatsComparedItem(getString(R.string.txt_sprints), session1.getSprintCount(), session2.getSprintCount()),
                    new StatsComparedItem(getString(R.string.txt_activity), Math.round(session1.getActivity() * 100.0), Math.round(session2.getActivity() * 100.0)),
                    new StatsComparedItem(getString(R.string.txt_race), session1.getTimeRunning(), session2.getTimeRunning()),
                    new StatsComparedItem(getString(R.string.txt_balls_touched), session1.getPassCount() + session1.getShotCount(), session2.getPassCount() + session2.getShotCount()),
                    new StatsComparedItem(getString(R.string.txt_passes), session1.getPassCount(), session2.getPassCount()),
                    new StatsComparedItem(getString(R.string.txt_shoots), session1.getShotCount(), session2.getShotCount()),
                    new StatsComparedItem(getString(R.string.txt_max_shoot), session1.getShotSpeed(), session2.getShotSpeed()),
                    new StatsComparedItem(getString(R.string.txt_possession), session1.getTimeWithBall(), session2.getTimeWithBall())
            );
            // Formatters are keyed by the localized label text, the same strings used as row
            // labels, so the lookup in the loop matches each row by its label.
            Map<String, Function<Double, String>> formatters = new HashMap<>();
            // Shows hours and minutes only. 5430 seconds gives 1 hour, then 1830 % 3600 / 60 gives
            // 30 minutes, shown as "1h30". A null value counts as 0 and gives "0h00".
            formatters.put(getString(R.string.txt_duration), value -> {
                int safeDuration = value != null ? value.intValue() : 0;
                int hours = safeDuration / 3600;
                int minutes = (safeDuration % 3600) / 60;
                int seconds = safeDuration % 60;
                return String.format(Locale.getDefault(), "%dh%02d", hours, minutes);
            });
            // Distance is shown without a unit. The user's distance unit is added separately below.
            formatters.put(getString(R.string.txt_distance), AppMetricUtils::getConvertedDistanceWithoutUnit);
            // Speeds are stored in m/s and shown in km/h
            formatters.put(getString(R.string.txt_max_sprint), value -> String.format(Locale.getDefault(), "%.1f", value * 3.6));
            // Same conversion as max sprint, so a shot of 25 m/s shows as 90.0.
            formatters.put(getString(R.string.txt_max_shoot), value -> String.format(Locale.getDefault(), "%.1f", value * 3.6));
            // The value already holds a rounded percentage, so 73 prints as "73%". The %% prints a
            // literal percent sign.
            formatters.put(getString(R.string.txt_activity), value -> String.format(Locale.getDefault(), "%.0f%%", value));
            // Minutes and seconds, with hours in front only when nonzero. 754 seconds gives 12'34"
            // and 3725 seconds gives 1:02'05".
            formatters.put(getString(R.string.txt_race), value -> {
                int safeDuration = value != null ? value.intValue() : 0;
                int hours = safeDuration / 3600;
                int minutes = (safeDuration % 3600) / 60;
                int seconds = safeDuration % 60;
                if (hours > 0)
                    return String.format(Locale.getDefault(), "%d:%02d'%02d\"", hours, minutes, seconds);
                else
                    return String.format(Locale.getDefault(), "%d'%02d\"", minutes, seconds);
            });
            // Same layout as running time, applied to time with the ball.
            formatters.put(getString(R.string.txt_possession), value -> {
                int safeDuration = value != null ? value.intValue() : 0;
                int hours = safeDuration / 3600;
                int minutes = (safeDuration % 3600) / 60;
                int seconds = safeDuration % 60;
                if (hours > 0)
                    return String.format(Locale.getDefault(), "%d:%02d'%02d\"", hours, minutes, seconds);
                else
                    return String.format(Locale.getDefault(), "%d'%02d\"", minutes, seconds);
            });
            // Clearing first keeps repeated successful loads from stacking rows.
            binding.itemStats.removeAllViews();
            for (StatsComparedItem item : statsList) {
                // Inflated without attaching, so the row is filled in first and added to the stats
                // container at the end of the loop.
                CompareItemBinding itemBinding = CompareItemBinding.inflate(getLayoutInflater(), binding.itemStats, false);
                String itemLabel = item.getItemLabel();
                itemBinding.label.setText(itemLabel);
                // Raw values are kept for the winner check, separate from the formatted text.
                double value1 = item.getItemValue1();
                double value2 = item.getItemValue2();
                Function<Double, String> formatter = formatters.get(itemLabel);
                // Rows with no formatter (sprints, balls touched, passes and shots) print as whole
                // numbers, so 15.0 shows as "15".
                String formattedValue1 = formatter != null ? formatter.apply(item.getItemValue1()) : String.format(Locale.getDefault(), "%.0f", item.getItemValue1());
                itemBinding.value1.setText(formattedValue1);
                // Format value 2
                String formattedValue2 = formatter != null ? formatter.apply(item.getItemValue2()) : String.format(Locale.getDefault(), "%.0f", item.getItemValue2());
                itemBinding.value2.setText(formattedValue2);
                // Handle special units
                if (itemLabel.equals(getString(R.string.txt_distance))) {
                    itemBinding.value1Unit.setText(AppMetricUtils.getConvertedDistanceUnit());
                    itemBinding.value2Unit.setText(AppMetricUtils.getConvertedDistanceUnit());
                    itemBinding.value1Unit.setVisibility(View.VISIBLE);
                    itemBinding.value2Unit.setVisibility(View.VISIBLE);
                } else if (itemLabel.equals(getString(R.string.txt_max_sprint))) {
                    itemBinding.value1Unit.setText(getString(R.string.unit_km_hour));
                    itemBinding.value2Unit.setText(getString(R.string.unit_km_hour));
                    itemBinding.value1Unit.setVisibility(View.VISIBLE);
                    itemBinding.value2Unit.setVisibility(View.VISIBLE);
                } else if (itemLabel.equals(getString(R.string.txt_max_shoot))) {
                    itemBinding.value1Unit.setText(getString(R.string.unit_km_hour));
                    itemBinding.value2Unit.setText(getString(R.string.unit_km_hour));
                    itemBinding.value1Unit.setVisibility(View.VISIBLE);
                    itemBinding.value2Unit.setVisibility(View.VISIBLE);
                } else {
                    // All other rows hide both unit views, and GONE also removes the space they
                    // would take.
                    itemBinding.value1Unit.setVisibility(View.GONE);
                    itemBinding.value2Unit.setVisibility(View.GONE);
                }
                // The winner is decided on raw values, so two values that format alike, such as
                // 5430 and 5450 seconds both shown as "1h30", still mark one side. On every row
                // the higher number wins.
                if (value1 > value2) {
                    applyGradientToTextView(itemBinding.value1);
                    // The bullet is added after formatting and goes after the left value. The
                    // right-hand winner gets it before the value instead.
                    itemBinding.value1.setText(MessageFormat.format("{0} •", itemBinding.value1.getText().toString()));
                    // The losing side is set to white explicitly.
                    itemBinding.value2.setTextColor(Color.WHITE);
                } else if (value2 > value1) {
                    itemBinding.value1.setTextColor(Color.WHITE);
                    applyGradientToTextView(itemBinding.value2);
                    itemBinding.value2.setText(MessageFormat.format("• {0}", itemBinding.value2.getText().toString()));
                } else {
                    // On a tie neither side gets the gradient or a bullet.
                    itemBinding.value1.setTextColor(Color.WHITE);
                    itemBinding.value2.setTextColor(Color.WHITE);
                }
                binding.itemStats.addView(itemBinding.getRoot());
            }
        }
    }

    private void applyGradientToTextView(MaterialTextView tv) {
        // The gradient runs top to bottom over one text height through three colour stops, the
        // first and last being the same. CLAMP repeats the edge colour below that height.
        LinearGradient goldGradient = new LinearGradient(
                0,
                0,
                0,
                tv.getTextSize(),
                new int[]{
                        Color.parseColor("#F3C541"),
                        Color.parseColor("#FFEDBB"),
                        Color.parseColor("#F3C541"),
                },
                null,
                Shader.TileMode.CLAMP);
        // A shader on the text paint is used instead of the text colour when drawing, and
        // invalidate forces a redraw so the change shows.
        tv.getPaint().setShader(goldGradient);
        tv.invalidate();
    }
}
