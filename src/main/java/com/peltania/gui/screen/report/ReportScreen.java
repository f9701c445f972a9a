/*
 * Shows a monthly report: a Report arrives as an intent extra, its details are fetched from the
 * server, and the first result fills a fixed series of blocks (stats, subscribe prompt,
 * progressions, impressive performances, division, best session, share). openScreen and
 * getOpenScreen pack the report, onBundle unpacks it, and onScreenReady sets the title and starts
 * GetReportDetailsObs, whose success callback hands the details to addPopulateData. Most blocks
 * after the stats block appear only when DataManager reports a premium user, and the subscribe
 * prompt appears only when it does not. The best-session block makes a second request and fills
 * either a training or a match layout, using two addStatValue overloads to fill the
 * StatsSectionsShape sections. When the details item is null, every block except the subscribe
 * prompt is hidden.
 */
package com.peltania.gui.screen.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.GameType;
import com.peltania.config.StatsType;
import com.peltania.config.TrainingType;
import com.peltania.data.DataManager;
import com.peltania.databinding.ReportImpressiveBlockItemBinding;
import com.peltania.databinding.ReportImpressiveExplainContentBinding;
import com.peltania.databinding.ReportProgressBlockItemBinding;
import com.peltania.databinding.ReportProgressionExplainContentBinding;
import com.peltania.databinding.ReportScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screen.profile.purchase.PurchaseScreen;
import com.peltania.gui.screen.session.details.SessionDetailsScreen;
import com.peltania.gui.view.StatsSectionsShape;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.BestPerformance;
import com.peltania.logic.models.BiggestProgress;
import com.peltania.logic.models.Report;
import com.peltania.logic.models.ReportDetails;
import com.peltania.logic.models.ReportDetailsResponse;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionDetailsResponse;
import com.peltania.logic.models.Strength;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetReportDetailsObs;
import com.peltania.logic.server.obs.GetSessionDetailsObs;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.bridge.ActivityBridge;
import com.peltania.utils.date.AppDate;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.metric.AppMetricUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Screen for one monthly report, built on BaseScreen with the plain BaseViewModel; all state is
 * the report field plus whatever the two requests put into the binding.
 */
public class ReportScreen extends BaseScreen<ReportScreenBinding, BaseViewModel> {

    /**
     * Filled by onBundle from the "EXTRA_REPORT" extra; onScreenReady reads it straight away, so
     * onBundle must have run first with a bundle that holds the extra.
     */
    private Report report;

    /**
     * Starts the screen for the given report; a null report is silently ignored and no activity is
     * started.
     */
    public static void openScreen(Report report) {

        // The early return keeps a null report from ever reaching the extra, so a screen opened
        // this way always has a non-null report to read.
        if (report == null) {
            return;
        }

        Intent intent = new Intent(getIntentContext(), ReportScreen.class);

        // The report travels as the "EXTRA_REPORT" extra, the same key onBundle reads back, so the
        // two strings must stay identical.
        getIntentContext().startActivity(new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_REPORT", report)
                .build().get());
    }

    /**
     * Builds the same intent as openScreen but returns it instead of starting it, so the caller
     * decides when to launch.
     */
    public static Intent getOpenScreen(Report report) {
        // Returns null for a null report, so callers have to check the result before passing it to
        // startActivity.
        if (report == null) {
            return null;
        }

        Intent intent = new Intent(getIntentContext(), ReportScreen.class);
        return new ActivityBridge.Builder(getIntentContext(), intent)
                .addExtra("EXTRA_REPORT", report)
                .build()
                .get();
    }

    @Override
    protected void onBundle(final Bundle bundle) {
        // A null bundle leaves report unset, and onScreenReady will then dereference it when it
        // builds the title.
        if (bundle != null) {
            // Reads the report back as a Parcelable under the key used by both open methods.
            report = bundle.getParcelable("EXTRA_REPORT");
        }
    }

    @Override
    protected ReportScreenBinding getView(final LayoutInflater inflater) {
        return ReportScreenBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel getViewModel(final LifecycleOwner owner) {
        // No screen-specific model is needed; the explain dialogs each create their own
        // BaseViewModel as well.
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(final ReportScreenBinding binding, final BaseViewModel model) {
        // Reparses the report's month string from the "MM yyy" pattern and reformats it with "MMM
        // yyy", so the toolbar shows the abbreviated month name followed by the year.
        final String titleFromPattern = AppDate.Companion.formatDateFromString("MM yyy", "MMM yyy", report.getMonthDate());
        addActionBar(binding.toolbarApp.toolbar, titleFromPattern);
        // The rest of the screen stays empty until the details request below completes.
        addGetData(binding, report);
    }

    // START Methods for get data
    private void addGetData(final ReportScreenBinding binding, final Report report) {

        if (report == null) {
            return;
        }

        // The loader is shown in onStart and hidden in onDone, while data handling lives only in
        // onSuccess and error reporting only in onFailure.
        new GetReportDetailsObs(report.getId(), new BaseObs.BaseObsCallback<ReportDetailsResponse>() {
            @Override
            public void onStart() {
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(ReportDetailsResponse response) {
                // A null result list is replaced by an empty one, so addPopulateData never sees
                // null, and an empty list makes every item-based block hide itself.
                addPopulateData(binding, response.getResults() == null ? new ArrayList<>() : response.getResults());
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure no block is populated or hidden here; the error goes only to the
                // shared AppErrorManager.
                AppErrorManager.getInstance().errorManager(e);
            }
        }).start(getOwner());
    }
    // END Methods for get data

    // START Methods for populate data
    private void addPopulateData(final ReportScreenBinding binding, final List<ReportDetails> results) {

        // Only the first ReportDetails is used; any further entries in the response are ignored.
        final ReportDetails item = !results.isEmpty() ? results.get(0) : null;

        // Each block sets its own visibility from the same item, so the order below affects only
        // the order of the work, not the result, apart from the best-game block, which finishes
        // later when its own request returns.
        addStatsBlock(binding, item);

        addSubscriberBlock(binding);

        addProgressBlock(binding, item);

        addImpressiveBlock(binding, item);

        addDivisionBlock(binding, item);

        addBestGameBlock(binding, item);

        addShareBlock(binding, item);
    }

    private void addStatsBlock(final ReportScreenBinding binding, final ReportDetails item) {

        // A null item hides the whole stats block; otherwise every tile below is set on each call.
        if (item != null) {

            binding.reportStatsBlock.getRoot().setVisibility(View.VISIBLE);

            // The headline count is the sum of the three session kinds: for example, 3 games, 2
            // runs and 5 trainings give 10 in the sessions string.
            int sessionCount = item.getNbGamesCount() + item.getNbRunningCount() + item.getNbTrainingCount();
            binding.reportStatsBlock.itemSessions.setText(String.format(Locale.getDefault(), StringUtils.getString(R.string.report_details_sessions), sessionCount));

            binding.reportStatsBlock.statsMatch.setText(String.valueOf(item.getNbGamesCount()));
            binding.reportStatsBlock.statsTraining.setText(String.valueOf(item.getNbTrainingCount()));
            binding.reportStatsBlock.statsRunning.setText(String.valueOf(item.getNbRunningCount()));

            binding.reportStatsBlock.cumulativeBalls.itemImage.setImageResource(R.drawable.cumulative_balls);
            binding.reportStatsBlock.cumulativeBalls.itemLabel.setText(StringUtils.getString(R.string.txt_balls_played));
            // Balls played is shots plus passes, formatted with "%.0f" so the total shows with no
            // decimals: for example, 12.0 shots and 30.0 passes show "42".
            binding.reportStatsBlock.cumulativeBalls.itemValue.setText(String.format(Locale.getDefault(),"%.0f", item.getSumShoots()+item.getSumPasses()));

            binding.reportStatsBlock.cumulativeDistance.itemImage.setImageResource(R.drawable.cumulative_distance);
            binding.reportStatsBlock.cumulativeDistance.itemLabel.setText(StringUtils.getString(R.string.txt_distance));
            // The distance comes from AppMetricUtils with its unit attached;
            // spannableStringBuilder then applies EXTRA_SMALL_COEFFICIENT around the space, the
            // same treatment the progress and impressive values get.
            binding.reportStatsBlock.cumulativeDistance.itemValue.setText(AppUtils.spannableStringBuilder(AppMetricUtils.getConvertedDistanceWithUnit(item.getSumDistance()), ' ', AppConfig.EXTRA_SMALL_COEFFICIENT));

            binding.reportStatsBlock.cumulativeShoots.itemImage.setImageResource(R.drawable.cumulative_shots);
            binding.reportStatsBlock.cumulativeShoots.itemLabel.setText(StringUtils.getString(R.string.txt_shoots));
            binding.reportStatsBlock.cumulativeShoots.itemValue.setText(String.format(Locale.getDefault(),"%.0f", item.getSumShoots()));

            binding.reportStatsBlock.cumulativePasses.itemImage.setImageResource(R.drawable.cumulative_passes);
            binding.reportStatsBlock.cumulativePasses.itemLabel.setText(StringUtils.getString(R.string.txt_passes));
            binding.reportStatsBlock.cumulativePasses.itemValue.setText(String.format(Locale.getDefault(),"%.0f", item.getSumPasses()));

            binding.reportStatsBlock.cumulativeGoals.itemImage.setImageResource(R.drawable.cumulative_goals);
            // The plural label is chosen only for more than one goal, so both 0 and 1 use the
            // singular string.
            binding.reportStatsBlock.cumulativeGoals.itemLabel.setText(item.getSumGoals() > 1 ? StringUtils.getString(R.string.feed_goals) : StringUtils.getString(R.string.feed_goal));
            binding.reportStatsBlock.cumulativeGoals.itemValue.setText(String.format(Locale.getDefault(),"%.0f", item.getSumGoals()));

            binding.reportStatsBlock.cumulativeAssists.itemImage.setImageResource(R.drawable.cumulative_assists);
            // Assists follow the same rule as goals: the plural appears only above 1.
            binding.reportStatsBlock.cumulativeAssists.itemLabel.setText(item.getSumAssists() > 1 ? StringUtils.getString(R.string.feed_assists) : StringUtils.getString(R.string.feed_assist));
            binding.reportStatsBlock.cumulativeAssists.itemValue.setText(String.format(Locale.getDefault(),"%.0f", item.getSumAssists()));
        } else {
            binding.reportStatsBlock.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * The subscribe prompt is the inverse of the premium checks used by the other blocks: it is
     * shown only to non-premium users and does not depend on the report data.
     */
    private void addSubscriberBlock(final ReportScreenBinding binding) {
        binding.reportSubscribeBlock.getRoot().setVisibility(DataManager.getInstance().isPremiumUser() ? View.GONE : View.VISIBLE);
        binding.reportSubscribeBlock.itemSubscribe.setOnClickListener(view -> {
            // Opens the purchase screen with "monthly_report" as its argument string.
            PurchaseScreen.openScreen("monthly_report");
        });
    }

    private void addProgressBlock(final ReportScreenBinding binding, final ReportDetails item) {
        // The block needs a non-null item, a non-empty progression list and a premium user;
        // failing any of these hides it.
        final boolean isVisible = item != null && item.getBiggestProgressions() != null && !item.getBiggestProgressions().isEmpty() && DataManager.getInstance().isPremiumUser();
        if (isVisible) {
            binding.reportProgressBlock.getRoot().setVisibility(View.VISIBLE);

            binding.reportProgressBlock.getRoot().setVisibility(View.VISIBLE);
            // Old rows are removed first, so populating again does not stack duplicate rows under
            // earlier ones.
            binding.reportProgressBlock.itemContainer.removeAllViews();

            for (BiggestProgress bestProgress : item.getBiggestProgressions()) {

                // Inflated with attachToRoot set to false so the container's layout params apply,
                // then added explicitly at the end of the loop.
                ReportProgressBlockItemBinding itemBinding = ReportProgressBlockItemBinding.inflate(getLayoutInflater(), binding.reportProgressBlock.itemContainer, false);

                // Null labels and game types become empty strings before the StatsType and
                // GameType lookups.
                String type = bestProgress.getAttributeLabel() != null ? bestProgress.getAttributeLabel() : "";
                String gameType = bestProgress.getGameType() != null ? bestProgress.getGameType() : "";

                itemBinding.itemStatType.setText(StatsType.Companion.getValue(type));
                itemBinding.itemStatImage.setImageResource(StatsType.Companion.getIcon(type));

                itemBinding.itemMatchType.setText(GameType.Companion.getValue(gameType));

                // The new value gets the spannable unit styling; the old value beside it is plain
                // formatted text.
                itemBinding.itemNewValue.setText(AppUtils.spannableStringBuilder(StatsType.Companion.getFormattedValueWithUnit(type, bestProgress.getValue(), false), ' ', AppConfig.EXTRA_SMALL_COEFFICIENT));
                itemBinding.itemOldValue.setText(StatsType.Companion.getFormattedValueWithUnit(type, bestProgress.getOldValue(), false));

                // A missing old-value date falls back to the current time, so the row then shows
                // the current month.
                Date dateMonth = bestProgress.getOldValueDate() != null ? bestProgress.getOldValueDate() : new Date();
                // The month is formatted as "MMM yyy", and MessageFormat appends a colon after it.
                itemBinding.itemDate.setText(MessageFormat.format("{0}:", AppDate.DATE.fromMilliseconds(dateMonth.getTime(), "MMM yyy")));

                binding.reportProgressBlock.itemContainer.addView(itemBinding.getRoot());

            }
        } else {
            binding.reportProgressBlock.getRoot().setVisibility(View.GONE);
        }

        // The info listener is attached even when the block is hidden; it opens a dialog holding
        // only the explain layout and a close button.
        binding.reportProgressBlock.itemInfo.setOnClickListener(view -> {
            ReportProgressionExplainContentBinding explainContentBinding = ReportProgressionExplainContentBinding.inflate(getLayoutInflater());
            explainContentBinding.setModel(new BaseViewModel(getOwner()));

            // The empty title and message leave the dialog text to the inflated explain view; the
            // close button has no listener of its own.
            AppDialogs.getInstance()
                    .general("", "")
                    .withView(explainContentBinding.getRoot())
                    .withPositiveButtonListener(getString(R.string.button_close), null)
                    .show();
        });
    }

    private void addImpressiveBlock(final ReportScreenBinding binding, final ReportDetails item) {
        // The visibility rule matches the progress block: a non-null item, a non-empty
        // best-performance list and a premium user.
        final boolean isVisible = item != null && item.getBestPerformances() != null && !item.getBestPerformances().isEmpty() && DataManager.getInstance().isPremiumUser();
        if (isVisible) {
            binding.reportImpressiveBlock.getRoot().setVisibility(View.VISIBLE);

            // The header inserts the number of performances into the most-impressive format
            // string: for example, 4 entries give the string's pattern filled with 4.
            binding.reportImpressiveBlock.itemStatsCount.setText(String.format(Locale.getDefault(), getString(R.string.report_details_most_impressive), item.getBestPerformances().size()));
            binding.reportImpressiveBlock.itemContainer.removeAllViews();

            for (BestPerformance impressive : item.getBestPerformances()) {
                ReportImpressiveBlockItemBinding itemBinding = ReportImpressiveBlockItemBinding.inflate(getLayoutInflater(), binding.reportImpressiveBlock.itemContainer, false);

                String type = impressive.getAttributeLabel() != null ? impressive.getAttributeLabel() : "";
                String gameType = impressive.getGameType() != null ? impressive.getGameType() : "";

                // A missing session date falls back to 0 ms, not to the current time as in the
                // progress block, and is formatted as "dd MMM".
                long createdDate = impressive.getSessionDate() != null ? impressive.getSessionDate().getTime() : 0;

                double recordValue = impressive.getValue();
                double oldValue = impressive.getOldValue();

                itemBinding.itemDate.setText(AppDate.DATE.fromMilliseconds(createdDate, "dd MMM"));
                // The game type is shown after a bullet character so it reads as a suffix to the
                // date.
                itemBinding.itemMatchType.setText(MessageFormat.format("\u2022 {0}", GameType.Companion.getValue(gameType)));

                // The same isRecord reading chooses both the card background and, below, which of
                // the two record sub-layouts is shown.
                itemBinding.itemCard.setBackgroundResource(BooleanUtils.read(impressive.isRecord()) ? R.drawable.report_impressive_record_item : R.drawable.report_impressive_no_record_item);

                itemBinding.itemStatType.setText(StatsType.Companion.getValue(type));
                itemBinding.itemStatImage.setImageResource(StatsType.Companion.getIcon(type));
                itemBinding.itemValue.setText(AppUtils.spannableStringBuilder(StatsType.Companion.getFormattedValueWithUnit(type, recordValue, false), ' ', AppConfig.EXTRA_SMALL_COEFFICIENT));
                if (BooleanUtils.read(impressive.isRecord())) {
                    itemBinding.itemRecordParent.setVisibility(View.VISIBLE);
                    itemBinding.itemRecordBeatParent.setVisibility(View.GONE);


                    // Colors the "record" text with a two-color gradient using the same pair that
                    // the division block uses.
                    AppUtils.txtGradientColor(itemBinding.itemRecordTxt, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));

                    // An old value of exactly 0.0 hides the gain row but keeps its space
                    // (INVISIBLE). Otherwise the gain is the new value minus the old: for example,
                    // 12.5 and 10 show "+ " and the formatted 2.5.
                    if (oldValue != 0.0) {
                        itemBinding.itemRecordValueTxt.setText(MessageFormat.format("+ {0}", StatsType.Companion.getFormattedValueWithUnit(type, recordValue - oldValue, false)));
                        ((View) itemBinding.itemRecordValueTxt.getParent()).setVisibility(View.VISIBLE);
                    } else {
                        ((View) itemBinding.itemRecordValueTxt.getParent()).setVisibility(View.INVISIBLE);
                    }
                } else {
                    // For a non-record entry, the block shows the record still to beat instead of
                    // a gain.
                    itemBinding.itemRecordParent.setVisibility(View.GONE);
                    itemBinding.itemRecordBeatParent.setVisibility(View.VISIBLE);

                    // The figure shown is getRecordValue, which is separate from both value and
                    // oldValue.
                    itemBinding.itemRecordValue.setText(StatsType.Companion.getFormattedValueWithUnit(type, impressive.getRecordValue(), false));
                }

                binding.reportImpressiveBlock.itemContainer.addView(itemBinding.getRoot());
            }
        } else {
            binding.reportImpressiveBlock.getRoot().setVisibility(View.GONE);
        }

        // As in the progress block, the explain dialog is wired whether or not the block is
        // visible.
        binding.reportImpressiveBlock.itemInfo.setOnClickListener(view -> {
            ReportImpressiveExplainContentBinding explainContentBinding = ReportImpressiveExplainContentBinding.inflate(getLayoutInflater());
            explainContentBinding.setModel(new BaseViewModel(getOwner()));

            AppDialogs.getInstance()
                    .general("", "")
                    .withView(explainContentBinding.getRoot())
                    .withPositiveButtonListener(getString(R.string.button_close), null)
                    .show();
        });
    }

    private void addDivisionBlock(final ReportScreenBinding binding, final ReportDetails item) {
        // Shown only with a non-empty championship result and a premium user.
        final boolean isVisible = item != null && !TextUtils.isEmpty(item.getChampionshipResult()) && DataManager.getInstance().isPremiumUser();
        if (isVisible) {
            binding.reportDivisionBlock.getRoot().setVisibility(View.VISIBLE);

            int currentDivision = item.getCurrentDiv();
            // Both neighbouring positions are computed up front, but only the DOWN branch uses
            // lowerDivision and positionLower.
            int lowerDivision = currentDivision - 1;

            String positionLower = getDivisionPosition(lowerDivision);
            String positionCurrent = getDivisionPosition(currentDivision);
            String championshipResult = item.getChampionshipResult();

            // Division 1 has its own strings: "UP" selects the reached and promote texts, and any
            // other result selects the staying and stay texts.
            if (currentDivision == 1) {
                binding.reportDivisionBlock.itemDivisionValue.setText(String.valueOf(currentDivision));
                binding.reportDivisionBlock.itemDivisionValueInfo.setText(String.format(Locale.getDefault(), getString(R.string.report_details_division_value_info), currentDivision));

                // The comparison with "UP" is exact and case-sensitive, like the switch cases
                // below.
                binding.reportDivisionBlock.itemDivisionTitle.setText(championshipResult.equals("UP") ? StringUtils.getString(R.string.report_details_reached) : StringUtils.getString(R.string.report_details_staying));
                binding.reportDivisionBlock.itemDivisionSubtitle.setText(String.format(Locale.getDefault(), getString(R.string.report_details_division), positionCurrent));

                binding.reportDivisionBlock.itemDivisionInfoTitle.setText(championshipResult.equals("UP") ? StringUtils.getString(R.string.report_details_division_1_promote_title) : StringUtils.getString(R.string.report_details_division_1_stay_title));
                binding.reportDivisionBlock.itemDivisionInfoMessage.setText(championshipResult.equals("UP") ? StringUtils.getString(R.string.report_details_division_1_promote_message) : StringUtils.getString(R.string.report_details_division_1_stay_message));

                binding.reportDivisionBlock.itemDivisionValue.setBackgroundResource(R.drawable.report_division_badge_red);
                binding.reportDivisionBlock.itemDivisionCard.setImageResource(R.drawable.report_division_card_red);

                binding.reportDivisionBlock.itemDivisionTitle.setTextColor(Color.parseColor("#FD395E"));
                AppUtils.txtGradientColor(binding.reportDivisionBlock.itemDivisionValueInfo, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));
            } else {
                // Exact, case-sensitive match on the result string; a value other than "UP",
                // "SAME" or "DOWN" matches no case and sets no text, leaving the block visible
                // with its layout defaults.
                switch (championshipResult) {
                    case "UP":
                        binding.reportDivisionBlock.itemDivisionValue.setText(String.valueOf(currentDivision));
                        binding.reportDivisionBlock.itemDivisionValueInfo.setText(String.format(Locale.getDefault(), getString(R.string.report_details_division_value_info), currentDivision));

                        binding.reportDivisionBlock.itemDivisionTitle.setText(StringUtils.getString(R.string.report_details_reached));
                        binding.reportDivisionBlock.itemDivisionSubtitle.setText(String.format(Locale.getDefault(), getString(R.string.report_details_division), positionCurrent));

                        binding.reportDivisionBlock.itemDivisionInfoTitle.setText(StringUtils.getString(R.string.report_details_division_promote_title));
                        binding.reportDivisionBlock.itemDivisionInfoMessage.setText(StringUtils.getString(R.string.report_details_division_promote_message));

                        binding.reportDivisionBlock.itemDivisionValue.setBackgroundResource(R.drawable.report_division_badge_red);
                        binding.reportDivisionBlock.itemDivisionCard.setImageResource(R.drawable.report_division_card_red);

                        binding.reportDivisionBlock.itemDivisionTitle.setTextColor(Color.parseColor("#FD395E"));
                        AppUtils.txtGradientColor(binding.reportDivisionBlock.itemDivisionValueInfo, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));
                        break;

                    case "SAME":
                        binding.reportDivisionBlock.itemDivisionValue.setText(String.valueOf(currentDivision));
                        binding.reportDivisionBlock.itemDivisionValueInfo.setText(String.format(Locale.getDefault(), getString(R.string.report_details_division_value_info), currentDivision));

                        binding.reportDivisionBlock.itemDivisionTitle.setText(StringUtils.getString(R.string.report_details_staying));
                        binding.reportDivisionBlock.itemDivisionSubtitle.setText(String.format(Locale.getDefault(), getString(R.string.report_details_division), positionCurrent));
                        // Only the SAME branch also puts the gradient on the subtitle; every
                        // branch applies it to the value-info text.
                        AppUtils.txtGradientColor(binding.reportDivisionBlock.itemDivisionSubtitle, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));

                        binding.reportDivisionBlock.itemDivisionInfoTitle.setText(StringUtils.getString(R.string.report_details_division_stay_title));
                        binding.reportDivisionBlock.itemDivisionInfoMessage.setText(StringUtils.getString(R.string.report_details_division_stay_message));

                        binding.reportDivisionBlock.itemDivisionValue.setBackgroundResource(R.drawable.report_division_badge_red);
                        binding.reportDivisionBlock.itemDivisionCard.setImageResource(R.drawable.report_division_card_red);

                        binding.reportDivisionBlock.itemDivisionTitle.setTextColor(Color.parseColor("#FD395E"));
                        AppUtils.txtGradientColor(binding.reportDivisionBlock.itemDivisionValueInfo, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));
                        break;

                    case "DOWN":
                        // DOWN shows currentDivision minus 1 in the badge, value info and
                        // subtitle: for example, getCurrentDiv() of 4 shows 3 and the text of
                        // position_3.
                        binding.reportDivisionBlock.itemDivisionValue.setText(String.valueOf(lowerDivision));
                        binding.reportDivisionBlock.itemDivisionValueInfo.setText(String.format(Locale.getDefault(), getString(R.string.report_details_division_value_info), lowerDivision));

                        binding.reportDivisionBlock.itemDivisionTitle.setText(StringUtils.getString(R.string.report_details_relegated));
                        binding.reportDivisionBlock.itemDivisionSubtitle.setText(String.format(Locale.getDefault(), getString(R.string.report_details_division), positionLower));

                        binding.reportDivisionBlock.itemDivisionInfoTitle.setText(StringUtils.getString(R.string.report_details_division_retrograde_title));
                        binding.reportDivisionBlock.itemDivisionInfoMessage.setText(StringUtils.getString(R.string.report_details_division_retrograde_message));

                        // DOWN is the only branch that uses the blue badge and card drawables and
                        // a single color for both gradient ends.
                        binding.reportDivisionBlock.itemDivisionValue.setBackgroundResource(R.drawable.report_division_badge_blue);
                        binding.reportDivisionBlock.itemDivisionCard.setImageResource(R.drawable.report_division_card_blue);

                        binding.reportDivisionBlock.itemDivisionTitle.setTextColor(Color.parseColor("#76a2c2"));
                        AppUtils.txtGradientColor(binding.reportDivisionBlock.itemDivisionValueInfo, Color.parseColor("#76a2c2"), Color.parseColor("#76a2c2"));
                        break;
                }
            }
        } else {
            binding.reportDivisionBlock.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Maps 1 to 10 onto the position_1 to position_10 strings; any other number, including 0 or a
     * negative value, returns an empty string.
     */
    private String getDivisionPosition(final int divisionNumber) {
        if (divisionNumber == 1) {
            return StringUtils.getString(R.string.position_1);
        } else if (divisionNumber == 2) {
            return StringUtils.getString(R.string.position_2);
        } else if (divisionNumber == 3) {
            return StringUtils.getString(R.string.position_3);
        } else if (divisionNumber == 4) {
            return StringUtils.getString(R.string.position_4);
        } else if (divisionNumber == 5) {
            return StringUtils.getString(R.string.position_5);

        } else if (divisionNumber == 6) {
            return StringUtils.getString(R.string.position_6);
        } else if (divisionNumber == 7) {
            return StringUtils.getString(R.string.position_7);
        } else if (divisionNumber == 8) {
            return StringUtils.getString(R.string.position_8);
        } else if (divisionNumber == 9) {
            return StringUtils.getString(R.string.position_9);
        } else if (divisionNumber == 10) {
            return StringUtils.getString(R.string.position_10);
        }
        return "";
    }

    private void addBestGameBlock(final ReportScreenBinding binding, final ReportDetails item) {
        // A best-session id of 0 means there is no session, so no request is made and the block is
        // hidden.
        final boolean isVisible = item != null && item.getBestSession() != 0 && DataManager.getInstance().isPremiumUser();
        if (isVisible) {

            // A second request loads the best session's details; only onSuccess and onFailure are
            // overridden, so the block fills in once this returns, after the rest of the screen.
            new GetSessionDetailsObs(item.getBestSession(), new BaseObs.BaseObsCallback<SessionDetailsResponse>() {
                @Override
                public void onSuccess(SessionDetailsResponse response) {

                    // A null or empty result hides the block and skips the click listener.
                    if (response.getResults() == null || response.getResults().isEmpty()) {
                        binding.reportGameBlock.getRoot().setVisibility(View.GONE);
                        return;
                    }

                    // Only the first session is used, and this local item shadows the
                    // report-details item for the rest of the callback.
                    final SessionDetails item = response.getResults().get(0);
                    // A missing start date falls back to the current time, so the date line then
                    // shows today.
                    final long sessionDate = item.getStartDate() != null ? item.getStartDate().getTime() : System.currentTimeMillis();

                    binding.reportGameBlock.itemDate.setText(AppDate.DATE.fromMilliseconds(sessionDate, "dd MMM yyy"));

                    String gameType = item.getGameType() != null ? item.getGameType() : "";

                    // An empty game type or the TYPE_RU key hides the block. The TYPE_TR key
                    // selects the training layout, and any other type selects the match layout.
                    if (!TextUtils.isEmpty(gameType) && !gameType.equals(GameType.TYPE_RU.getKey())) {
                        if (item.getGameType().equals(GameType.TYPE_TR.getKey())) {
                            binding.reportGameBlock.getRoot().setVisibility(View.VISIBLE);
                            binding.reportGameBlock.itemMatch.setVisibility(View.GONE);
                            binding.reportGameBlock.itemTraining.setVisibility(View.VISIBLE);

                            addSessionTraining(binding, item);
                        } else {
                            binding.reportGameBlock.getRoot().setVisibility(View.VISIBLE);
                            binding.reportGameBlock.itemTraining.setVisibility(View.GONE);
                            binding.reportGameBlock.itemMatch.setVisibility(View.VISIBLE);

                            addSessionMatch(binding, item);
                        }
                    } else {
                        binding.reportGameBlock.getRoot().setVisibility(View.GONE);
                    }

                    // The click listener is set even when the block was just hidden, and it passes
                    // the session id and game type to SessionDetailsScreen.
                    binding.reportGameBlock.getRoot().setOnClickListener(view -> {
                        SessionDetailsScreen.openScreen(item.getId(), item.getGameType());
                    });
                }

                @Override
                public void onFailure(Throwable e) {
                    // On failure the block is hidden and the error is also reported, unlike the
                    // main request, which only reports.
                    binding.reportGameBlock.getRoot().setVisibility(View.GONE);
                    AppErrorManager.getInstance().errorManager(e);
                }
            }).start(getOwner());
        } else {
            binding.reportGameBlock.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Fills the training layout: title, duration from the start and stop dates, and up to three
     * training-type sections.
     */
    private void addSessionTraining(final ReportScreenBinding binding, final SessionDetails item) {
        binding.reportGameBlock.itemTitleTraining.setText(item.getTitle());

        final long dateStart = item.getStartDate() != null ? item.getStartDate().getTime() : System.currentTimeMillis();
        // Each missing date falls back to its own current-time call, so with both missing the
        // duration comes out as about zero.
        final long dateStop = item.getStopDate() != null ? item.getStopDate().getTime() : System.currentTimeMillis();

        // Worked example: a 5,700,000 ms duration is 5,700 s, which is 1 hour and 35 minutes, and
        // the format below shows "1h 35m".
        long durationMilliseconds = dateStop - dateStart;

        long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(durationMilliseconds);
        int hours = (int) (elapsedSeconds / 3600);
        // The cast applies to the remainder before the division, so the integer division by 60
        // drops leftover seconds.
        int minutes = (int) (elapsedSeconds % 3600) / 60;

        // Minutes are zero-padded to two digits, while hours take as many digits as needed.
        String time = String.format(Locale.getDefault(), "%01dh %02dm", hours, minutes);
        binding.reportGameBlock.itemDuration.setText(time);

        List<String> items = item.getTrainingType() != null ? item.getTrainingType() : new ArrayList<>();

        // Only the first three training types are shown; extra entries are ignored, and missing
        // slots are null.
        String mLeft = !items.isEmpty() ? items.get(0) : null;
        String mMid = items.size() > 1 ? items.get(1) : null;
        String mRight = items.size() > 2 ? items.get(2) : null;

        StatsSectionsShape.Builder builder = binding.reportGameBlock.itemStatsTraining.getBuilder(Color.parseColor("#30333C"), ConvertUtils.dp2px(62), false, true);

        // The list size picks the one-, two- or three-section callback, with 3 or more always
        // using three sections; an empty list hides the stats view.
        if (items.size() == 1) {
            builder.addRegisterOneSections(new StatsSectionsShape.OneSectionsCallback() {
                @Override
                public void initSection(View root, ShapeableImageView icon, MaterialTextView label, MaterialTextView value) {
                    addStatValue(mLeft, icon, label, value);
                }
            });

            binding.reportGameBlock.itemStatsTraining.setVisibility(View.VISIBLE);
        } else if (items.size() == 2) {
            builder.addRegisterTwoSections(new StatsSectionsShape.TwoSectionsCallback() {
                @Override
                public void initLeftSide(View root, ShapeableImageView icon, ShapeableImageView iconBackground, MaterialTextView label, MaterialTextView value) {
                    addStatValue(mLeft, icon, label, value);
                }

                @Override
                public void initRightSide(View root, ShapeableImageView icon, ShapeableImageView iconBackground, MaterialTextView label, MaterialTextView value) {
                    addStatValue(mMid, icon, label, value);
                }
            });

            binding.reportGameBlock.itemStatsTraining.setVisibility(View.VISIBLE);
        } else if (items.size() >= 3) {
            builder.addRegisterThreeSections(new StatsSectionsShape.ThreeSectionsCallback() {
                @Override
                public void initLeftSide(View root, ShapeableImageView icon, MaterialTextView label, MaterialTextView value) {
                    addStatValue(mLeft, icon, label, value);
                }

                @Override
                public void initMidSide(View root, ShapeableImageView icon, MaterialTextView label, MaterialTextView value) {
                    addStatValue(mMid, icon, label, value);
                }

                @Override
                public void initRightSide(View root, ShapeableImageView icon, MaterialTextView label, MaterialTextView value) {
                    addStatValue(mRight, icon, label, value);
                }
            });

            binding.reportGameBlock.itemStatsTraining.setVisibility(View.VISIBLE);
        } else {
            binding.reportGameBlock.itemStatsTraining.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the match layout: game type, title, goal and assist counters, and up to three strength
     * sections.
     */
    private void addSessionMatch(final ReportScreenBinding binding, final SessionDetails item) {
        String gameType = item.getGameType() != null ? item.getGameType() : "";
        binding.reportGameBlock.itemGameType.setText(GameType.Companion.getValue(gameType));

        binding.reportGameBlock.itemTitleMatch.setText(item.getTitle());

        // A zero count hides that counter entirely; the plural label below follows the same
        // more-than-one rule as the stats block.
        boolean goalsEnable = item.getGoalsScored() != 0;
        boolean assistsEnable = item.getAssistsDelivered() != 0;

        binding.reportGameBlock.itemGoals.setVisibility(goalsEnable ? View.VISIBLE : View.GONE);
        binding.reportGameBlock.itemGoalsValue.setText(String.valueOf(item.getGoalsScored()));
        binding.reportGameBlock.labelGoals.setText(item.getGoalsScored() > 1 ? StringUtils.getString(R.string.feed_goals) : StringUtils.getString(R.string.feed_goal));

        binding.reportGameBlock.itemAssists.setVisibility(assistsEnable ? View.VISIBLE : View.GONE);
        binding.reportGameBlock.itemAssistsValue.setText(String.valueOf(item.getAssistsDelivered()));
        binding.reportGameBlock.labelAssists.setText(item.getAssistsDelivered() > 1 ? StringUtils.getString(R.string.feed_assists) : StringUtils.getString(R.string.feed_assist));

        // The shared row is hidden only when both counts are zero, and the divider appears only
        // when both are non-zero.
        binding.reportGameBlock.itemParentGoalsAssists.setVisibility(goalsEnable || assistsEnable ? View.VISIBLE : View.GONE);
        binding.reportGameBlock.itemDividerStats.setVisibility(goalsEnable && assistsEnable ? View.VISIBLE : View.GONE);

        // A single visible counter is centred. When both show, goals align to the end and assists
        // to the start, so the two meet at the divider.
        if (goalsEnable && !assistsEnable) {
            binding.reportGameBlock.itemGoals.setGravity(Gravity.CENTER);
        } else if (!goalsEnable && assistsEnable) {
            binding.reportGameBlock.itemAssists.setGravity(Gravity.CENTER);
        } else {
            binding.reportGameBlock.itemGoals.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            binding.reportGameBlock.itemAssists.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }

        // As in the training layout, only the first three strengths are used, and the list size
        // picks how many sections the shape draws.
        List<Strength> items = item.getStrengths() != null ? item.getStrengths() : new ArrayList<>();

        Strength mLeft = !items.isEmpty() ? items.get(0) : null;
        Strength mMid = items.size() > 1 ? items.get(1) : null;
        Strength mRight = items.size() > 2 ? items.get(2) : null;

        // Same builder call as the training stats, except that the last flag is false here and
        // true there.
        StatsSectionsShape.Builder builder = binding.reportGameBlock.itemStatsMatch.getBuilder(Color.parseColor("#30333C"), ConvertUtils.dp2px(62), false, false);

        if (items.size() == 1) {
            builder.addRegisterOneSections(new StatsSectionsShape.OneSectionsCallback() {
                @Override
                public void initSection(View root, ShapeableImageView icon, MaterialTextView label, MaterialTextView value) {
                    addStatValue(mLeft, label, value);
                }
            });

            binding.reportGameBlock.itemStatsMatch.setVisibility(View.VISIBLE);
        } else if (items.size() == 2) {
            builder.addRegisterTwoSections(new StatsSectionsShape.TwoSectionsCallback() {
                @Override
                public void initLeftSide(View root, ShapeableImageView icon, ShapeableImageView iconBackground, MaterialTextView label, MaterialTextView value) {
                    addStatValue(mLeft, label, value);
                }

                @Override
                public void initRightSide(View root, ShapeableImageView icon, ShapeableImageView iconBackground, MaterialTextView label, MaterialTextView value) {
                    addStatValue(mMid, label, value);
                }
            });

            binding.reportGameBlock.itemStatsMatch.setVisibility(View.VISIBLE);
        } else if (items.size() >= 3) {
            builder.addRegisterThreeSections(new StatsSectionsShape.ThreeSectionsCallback() {
                @Override
                public void initLeftSide(View root, ShapeableImageView icon, MaterialTextView label, MaterialTextView value) {
                    addStatValue(mLeft, label, value);
                }

                @Override
                public void initMidSide(View root, ShapeableImageView icon, MaterialTextView label, MaterialTextView value) {
                    addStatValue(mMid, label, value);
                }

                @Override
                public void initRightSide(View root, ShapeableImageView icon, MaterialTextView label, MaterialTextView value) {
                    addStatValue(mRight, label, value);
                }
            });

            binding.reportGameBlock.itemStatsMatch.setVisibility(View.VISIBLE);
        } else {
            binding.reportGameBlock.itemStatsMatch.setVisibility(View.GONE);
        }
    }

    /**
     * Match-section filler: sets the label to 12 and the value to 16 text-size units and clears
     * the label's margins. The icon parameters are never passed in.
     */
    private void addStatValue(final Strength type, final MaterialTextView label, final MaterialTextView value) {
        label.setTextSize(12);
        value.setTextSize(16);

        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        label.setLayoutParams(layoutParams);

        // The strength name picks the StatsType; if the strength or the lookup is null, the label
        // and value are left untouched.
        StatsType statsType = StatsType.Companion.getStatByType(type != null ? type.getName() : null);

        if (type != null && statsType != null) {
            label.setText(statsType.getString());
            // The value is formatted through the resolved type's key and uses SMALL_COEFFICIENT,
            // not the extra-small one used elsewhere on this screen.
            value.setText(AppUtils.spannableStringBuilder(StatsType.Companion.getFormattedValueWithUnit(statsType.getKey(), type.getValue(), false), ' ', AppConfig.SMALL_COEFFICIENT));
        }
    }

    /**
     * Training-section filler: hides the label and shows only the icon and the value text from
     * TrainingType.
     */
    private void addStatValue(final String type, final ShapeableImageView icon, final MaterialTextView label, final MaterialTextView value) {
        label.setVisibility(View.GONE);

        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        label.setLayoutParams(layoutParams);

        value.setTextSize(16);

        icon.setVisibility(View.VISIBLE);
        // A null slot sets image resource 0 and an empty value, so that section appears blank.
        icon.setImageResource(type != null ? TrainingType.Companion.getIcon(type) : 0);
        value.setText(type != null ? TrainingType.Companion.getString(type) : "");
    }

    /**
     * The share block needs a details item and a premium user; the click hands the same item to
     * ReportShareScreen.
     */
    private void addShareBlock(final ReportScreenBinding binding, final ReportDetails item) {

        if (item == null || !DataManager.getInstance().isPremiumUser()) {
            binding.reportShareBlock.getRoot().setVisibility(View.GONE);
            return;
        }

        binding.reportShareBlock.getRoot().setVisibility(View.VISIBLE);
        binding.reportShareBlock.itemShare.setOnClickListener(view -> ReportShareScreen.openScreen(item));
    }
    // END Methods for populate data
}
