/*
 * Shows one monthly activity report, fetched by its numeric id, as a scrolling page of cards.
 * openScreen puts the id in an intent extra, onBundle reads it back, and onCreate inflates the
 * layout, wires the collapsing header and starts the report request with that id. A successful
 * load keeps the first result in reportDetails, then fills the cards one after another. Most cards
 * hide themselves when there is no report or the user is not premium. The best-game card makes a
 * second request for that session's details and fills itself when the answer arrives. The share
 * menu item and the share card both pass the stored report to ReportShareScreen.
 */
package com.peltania.gui.screens.report;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.gridlayout.widget.GridLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.peltania.AppApplication;
import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.config.server.GameType;
import com.peltania.config.server.StatsType;
import com.peltania.config.server.TrainingType;
import com.peltania.databinding.ReportImpressiveBlockItemBinding;
import com.peltania.databinding.ReportProgressBlockItemBinding;
import com.peltania.databinding.ReportScreenBinding;
import com.peltania.global.GlobalUser;
import com.peltania.gui.base.BaseAbstractScreen;
import com.peltania.gui.base.BaseScreen;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screens.profile.additional.premium.FentenoScreen;
import com.peltania.gui.screens.session.details.SessionDetailsScreen;
import com.peltania.gui.view.StatsSectionsShape;
import com.peltania.logic.models.BestPerformance;
import com.peltania.logic.models.BiggestProgress;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.ReportDetails;
import com.peltania.logic.models.ReportDetailsResponse;
import com.peltania.logic.models.Session;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionDetailsResponse;
import com.peltania.logic.models.Strength;
import com.peltania.logic.models.local.StatsItem;
import com.peltania.logic.observers.api.GetReportDetailsObserver;
import com.peltania.logic.observers.api.GetSessionDetailsObserver;
import com.peltania.logic.observers.callback.UserInterfaceCallback;
import com.peltania.utils.date.AppDateUtils;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.metric.AppMetricUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Screen state is three fields: the view binding set in onCreate, the report id read from the
 * launch extras, and the first report returned by the server, which stays null until a load
 * succeeds with at least one result.
 */
public class ReportScreen extends BaseScreen {

    /**
     * Assigned in onCreate before any other method reads it through getBinding, including the app
     * bar offset listener and the network callbacks.
     */
    private ReportScreenBinding binding;
    /**
     * Set only by addPopulateData and read by the share menu action; it goes back to null if a
     * later successful load returns an empty list.
     */
    private ReportDetails reportDetails;
    /**
     * Stays 0 when the screen is started without extras, and that 0 is still sent to the report
     * request.
     */
    private int reportId;

    /**
     * Starts this screen from the application context rather than from an activity, so
     * FLAG_ACTIVITY_NEW_TASK is required; Android refuses a non-activity startActivity call
     * without that flag. The extra key must match the one onBundle reads.
     */
    public static void openScreen(int reportId) {
        Intent intent = new Intent(AppApplication.getInstance(), ReportScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_REPORT_ID", reportId);
        AppApplication.getInstance().startActivity(intent);
    }

    /**
     * Copies the report id out of the launch extras; the key has to stay identical to the one
     * openScreen writes.
     */
    @Override
    public void onBundle(Bundle bundle) {
        // A null bundle leaves reportId at its default of 0.
        if (bundle != null)
            reportId = bundle.getInt("EXTRA_REPORT_ID");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated and set as content before addInitActionBar, because the
        // registered lifecycle callback and its offset listener reach the views through
        // getBinding.
        super.onCreate(savedInstanceState);

        binding = ReportScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        addInitActionBar();

        // The request is started last, so its callbacks only ever find a fully built view tree.
        addGetData(reportId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the report menu, which holds the share action handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.report_details_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The share action passes the current reportDetails unchanged, so before the first
        // successful load, or after a load with no results, ReportShareScreen receives null.
        if (item.getItemId() == R.id.report_share_action) {
            ReportShareScreen.openScreen(getReportDetails());
        }

        // Every item, including share, is also handed to the base class, so toolbar items such as
        // the up button keep their default handling.
        return super.onOptionsItemSelected(item);
    }

    private void addInitActionBar() {
        // Uses the layout's toolbar with an empty title; the name and month are drawn by the
        // collapsing header views instead.
        setActionBar((Toolbar) findViewById(R.id.toolbar), "", true);

        // The offset listener is added and removed through the screen lifecycle callbacks, so the
        // AppBarLayout never keeps a reference to the listener, and through it this activity,
        // after destruction.
        registerScreenLifecycleCallbacks(new BaseAbstractScreen.ScreenLifecycle() {

            // Held in a final field so the exact same instance is passed to add and to remove; the
            // listener list removes by identity and a new instance would not be found.
            final AppBarLayout.OnOffsetChangedListener listener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    // Converts the app bar offset into a collapse factor from 0 (fully expanded)
                    // to 1 (fully collapsed). The offset is negative while scrolling up, hence
                    // Math.abs; for a scroll range of 300 px and an offset of -150, the factor is
                    // 0.5.
                    float factor = ((float) (Math.abs(i))) / ((float) appBarLayout.getTotalScrollRange());
                    // Slides the header to the right by up to 24 dp as the bar collapses; at
                    // factor 0.5 it moves 12 dp.
                    getBinding().itemHeader.setTranslationX(ConvertUtils.dp2px(24f) * factor);//24dp
                    // Title and subtitle shrink linearly from full size to 90 percent; at factor
                    // 0.5 both axes use 0.95, so the text keeps its proportions.
                    getBinding().itemTitle.setScaleX((float) (1.0 - factor * 0.1));
                    getBinding().itemTitle.setScaleY((float) (1.0 - factor * 0.1));
                    getBinding().itemSubTitle.setScaleX((float) (1.0 - factor * 0.1));
                    getBinding().itemSubTitle.setScaleY((float) (1.0 - factor * 0.1));
                    // The header fades out in step with the collapse: opaque when expanded, fully
                    // transparent when collapsed.
                    getBinding().itemHeader.setAlpha(1f - factor);
                }
            };

            @Override
            public void onCreate() {
                // Attached when the screen lifecycle reports creation, which pairs with the
                // removal in onDestroy.
                getBinding().appBarLayout.addOnOffsetChangedListener(listener);
            }

            @Override
            public void onDestroy() {
                // Detached with the same instance that was attached, so no callback runs against a
                // destroyed screen.
                getBinding().appBarLayout.removeOnOffsetChangedListener(listener);
            }
        });
    }

    /**
     * Requests the report for reportId and routes the outcome back to the screen: the shared
     * loader is shown for the duration, failures go to onShowError, and a success is turned into a
     * list for addPopulateData.
     */
    private void addGetData(int reportId) {
        UserInterfaceCallback<ReportDetailsResponse> callback = new UserInterfaceCallback<ReportDetailsResponse>() {

            @Override
            public void onLoadStart() {
                // The boolean is passed to onShowLoad as given; onHideLoad in onLoadDone is the
                // matching call that removes the loader.
                onShowLoad(true);
            }

            @Override
            public void onLoadDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(ReportDetailsResponse data) {

                // A null response or a null results list becomes an empty list, so addPopulateData
                // can call isEmpty without a null check and every card ends up hidden or blank
                // instead of crashing.
                List<ReportDetails> results = data != null && data.getResults() != null ? data.getResults() : new ArrayList<>();
                addPopulateData(results);
            }

            @Override
            public void onFailure(Throwable e) {
                onShowError(e);
            }
        };

        // The observer is given this screen when started; the callback above is the only path
        // through which results reach the views.
        GetReportDetailsObserver observer = new GetReportDetailsObserver(reportId, callback);
        observer.startObserver(this);
    }

    /**
     * Only the first report in the list is used; an empty list stores null, and each block method
     * below checks for null itself, so every card hides or keeps its defaults. The subscriber card
     * does not depend on the report and is always evaluated.
     */
    private void addPopulateData(List<ReportDetails> data) {

        // Overwrites any earlier report, so a reload with no results also clears what the share
        // menu action would send.
        reportDetails = !data.isEmpty() ? data.get(0) : null;

        // The title and subtitle are updated before the cards; each following call touches only
        // its own card, and only the best-game card finishes later, when its own request returns.
        addTitleAndSubtitle(getReportDetails());

        addMonthlyRateBlock(getReportDetails());

        addStatsBlock(getReportDetails());

        addSubscriberBlock();

        addProgressBlock(getReportDetails());

        addImpressiveBlock(getReportDetails());

        addDivisionBlock(getReportDetails());

        addBestGameBlock(getReportDetails());

        addShareBlock(getReportDetails());
    }

    /**
     * Builds the header texts: the title always uses the logged-in user's first name, while the
     * subtitle is only set when a report exists, so with no report it keeps whatever text the
     * layout provides.
     */
    private void addTitleAndSubtitle(ReportDetails reportDetails) {
        //initial set title
        FootbarUser user = GlobalUser.getInstance().getLoggedUser();
        // The localized title template is filled with the first name using the app-wide format
        // locale from AppConfig, so formatting does not depend on the device locale.
        getBinding().itemTitle.setText(String.format(AppConfig.FORMAT_LOCALE, StringUtils.getString(R.string.report_details_title), user.getFirstName()));

        //initial set subtitle
        if (reportDetails != null)
            getBinding().itemSubTitle.setText(AppDateUtils.formatDateFromString("MM yyy", "MMM yyy", reportDetails.getMonthDate()));
    }

    /**
     * Shows the average star rating for the month, hidden when there is no report or the report
     * counts zero games. For an average of 3.46 the stars receive 3.46 while the label shows
     * "3.5", since %.1f rounds to one fractional digit.
     */
    private void addMonthlyRateBlock(ReportDetails reportDetails) {
        if (reportDetails == null || reportDetails.getNbGamesCount() == 0)
            getBinding().reportRatingBlock.getRoot().setVisibility(View.GONE);
        else {
            getBinding().reportRatingBlock.getRoot().setVisibility(View.VISIBLE);
            getBinding().reportRatingBlock.sessionRating.setRating(reportDetails.getAvgStars());
            getBinding().reportRatingBlock.sessionStarsScore.setText(String.format(AppConfig.FORMAT_LOCALE, "%.1f", reportDetails.getAvgStars()));//1 fractional digits
        }

        // The explanation dialog is attached to the card title even when the card is hidden, so
        // the listener is in place whenever a later load makes the card visible.
        getBinding().reportRatingBlock.itemTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inflated without a parent, so the root element's layout attributes are not
                // applied; the view is handed to the dialog as its custom content.
                View content = getLayoutInflater().inflate(R.layout.report_rate_explain_content, null);

                // The dialog gets an empty title and message and relies on the inflated view for
                // its text; the close button's listener is empty, so closing is left entirely to
                // AppDialogs.
                AppDialogs.getInstance()
                        .general("", "")
                        .withView(content)
                        .withPositiveButtonListener(getString(R.string.button_close), new AppDialogs.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Fills the activity summary: the total session count, the per-type counts, and six cumulative
     * tiles for balls, distance, shots, passes, goals and assists. The whole card is hidden when
     * there is no report.
     */
    private void addStatsBlock(ReportDetails reportDetails) {
        if (reportDetails != null) {
            getBinding().reportStatsBlock.getRoot().setVisibility(View.VISIBLE);

            // Total sessions is the sum of the three type counts; 4 games, 2 runs and 3 trainings
            // give 9.
            int nbSessions = reportDetails.getNbGamesCount() + reportDetails.getNbRunningCount() + reportDetails.getNbTrainingCount();
            getBinding().reportStatsBlock.itemSessions.setText(String.format(AppConfig.FORMAT_LOCALE, StringUtils.getString(R.string.report_details_sessions), nbSessions));

            // Each type count is shown as a bare integer string, with its label coming from the
            // layout.
            getBinding().reportStatsBlock.statsMatch.setText(String.valueOf(reportDetails.getNbGamesCount()));
            getBinding().reportStatsBlock.statsTraining.setText(String.valueOf(reportDetails.getNbTrainingCount()));
            getBinding().reportStatsBlock.statsRunning.setText(String.valueOf(reportDetails.getNbRunningCount()));

            getBinding().reportStatsBlock.cumulativeBalls.itemImage.setImageResource(R.drawable.cumulative_balls);
            getBinding().reportStatsBlock.cumulativeBalls.itemLabel.setText(StringUtils.getString(R.string.txt_balls_played));
            // Balls played is derived as shots plus passes, printed with no decimals; 12 shots and
            // 30 passes show "42".
            getBinding().reportStatsBlock.cumulativeBalls.itemValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", reportDetails.getSumShoots() + reportDetails.getSumPasses()));

            getBinding().reportStatsBlock.cumulativeDistance.itemImage.setImageResource(R.drawable.cumulative_distance);
            getBinding().reportStatsBlock.cumulativeDistance.itemLabel.setText(StringUtils.getString(R.string.txt_distance));
            // The distance goes through AppMetricUtils for unit conversion, and the resulting
            // string is passed to the same span helper, with a space and 0.5f, that the progress
            // and performance values use, so all these values render alike.
            getBinding().reportStatsBlock.cumulativeDistance.itemValue.setText(AppUtils.spannableStringBuilder(AppMetricUtils.getConvertedDistanceWithUnit(reportDetails.getSumDistance()), ' ', 0.5f));

            getBinding().reportStatsBlock.cumulativeShoots.itemImage.setImageResource(R.drawable.cumulative_shots);
            getBinding().reportStatsBlock.cumulativeShoots.itemLabel.setText(StringUtils.getString(R.string.txt_shoots));
            // Shots and passes use %.0f, so any fractional part is rounded to a whole number when
            // displayed.
            getBinding().reportStatsBlock.cumulativeShoots.itemValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", reportDetails.getSumShoots()));

            getBinding().reportStatsBlock.cumulativePasses.itemImage.setImageResource(R.drawable.cumulative_passes);
            getBinding().reportStatsBlock.cumulativePasses.itemLabel.setText(StringUtils.getString(R.string.txt_passes));
            getBinding().reportStatsBlock.cumulativePasses.itemValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", reportDetails.getSumPasses()));

            getBinding().reportStatsBlock.cumulativeGoals.itemImage.setImageResource(R.drawable.cumulative_goals);
            // Plural label only when the sum is greater than 1; both 0 and 1 goals use the
            // singular label.
            getBinding().reportStatsBlock.cumulativeGoals.itemLabel.setText((reportDetails.getSumGoals() > 1) ? StringUtils.getString(R.string.feed_goals) : StringUtils.getString(R.string.feed_goal));
            getBinding().reportStatsBlock.cumulativeGoals.itemValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", reportDetails.getSumGoals()));

            getBinding().reportStatsBlock.cumulativeAssists.itemImage.setImageResource(R.drawable.cumulative_assists);
            // Assists follow the same rule: the plural label appears from 2 upward, the singular
            // for 0 and 1.
            getBinding().reportStatsBlock.cumulativeAssists.itemLabel.setText(reportDetails.getSumAssists() > 1 ? StringUtils.getString(R.string.feed_assists) : StringUtils.getString(R.string.feed_assist));
            getBinding().reportStatsBlock.cumulativeAssists.itemValue.setText(String.format(AppConfig.FORMAT_LOCALE, "%.0f", reportDetails.getSumAssists()));

        } else {
            // With no report the stats card disappears completely instead of showing zeros.
            getBinding().reportStatsBlock.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Shows the subscription call-to-action only to users who are not premium; this is decided
     * from GlobalUser alone, independent of any report data.
     */
    private void addSubscriberBlock() {
        getBinding().reportSubscribeBlock.getRoot().setVisibility(GlobalUser.getInstance().isPremiumUser() ? View.GONE : View.VISIBLE);

        // The click handler is set for everyone but can only be used while the card is visible; it
        // passes this activity and the fixed string "monthly_report" to FentenoScreen.
        getBinding().reportSubscribeBlock.itemSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FentenoScreen.openScreen(ReportScreen.this, "monthly_report");
            }
        });
    }

    /**
     * Lists the report's biggest progressions, one inflated row each, with an old value, a new
     * value and the month of the old value. The card is hidden when there is no report, when the
     * list is null or empty, or when the user is not premium.
     */
    private void addProgressBlock(ReportDetails reportDetails) {

        if (reportDetails == null || reportDetails.getBiggestProgressions() == null || reportDetails.getBiggestProgressions().isEmpty() || !GlobalUser.getInstance().isPremiumUser())
            getBinding().reportProgressBlock.getRoot().setVisibility(View.GONE);
        else {

            getBinding().reportProgressBlock.getRoot().setVisibility(View.VISIBLE);
            getBinding().reportProgressBlock.getRoot().setVisibility(View.VISIBLE);

            // Existing rows are removed first, so populating twice does not stack a second copy of
            // every progression under the first.
            getBinding().reportProgressBlock.itemContainer.removeAllViews();//clear previous child adds
            //progress block
            for (BiggestProgress progress : reportDetails.getBiggestProgressions()) {

                // Each row is inflated on its own without a parent and only then added to the
                // container, so the container controls its placement.
                ReportProgressBlockItemBinding _binding = ReportProgressBlockItemBinding.inflate(getLayoutInflater());

                // The attribute label is the key from which StatsType derives the display name,
                // the icon and the unit formatting for the row.
                String strType = progress.getAttributeLabel();

                String gameType = progress.getGameType();//game type attr

                // StatsType maps the attribute key to a readable name and an icon, and GameType
                // maps the game key to the match-type text.
                _binding.itemStatType.setText(StatsType.getValue(strType));
                _binding.itemStatImage.setImageResource(StatsType.getIcon(strType));
                _binding.itemMatchType.setText(GameType.getValue(gameType));

                // New and old values use the same formatter with the same arguments, so both show
                // the same unit; the false flag is passed through as given.
                String strValue = StatsType.getFormattedValueWithUnit(strType, progress.getValue(), false);

                // Only the new value goes through the span helper; the old value is set as plain
                // text.
                _binding.itemNewValue.setText(AppUtils.spannableStringBuilder(strValue, ' ', 0.5f));

                String strOldValue = StatsType.getFormattedValueWithUnit(strType, progress.getOldValue(), false);

                _binding.itemOldValue.setText(strOldValue);
                // Prints the month of the old value followed by a colon, in "MMM yyy" form.
                // getOldValueDate must be non-null for every progression, because getTime is
                // called on it without a check.
                _binding.itemDate.setText(MessageFormat.format("{0}:", AppDateUtils.DATE.fromMilliseconds(progress.getOldValueDate().getTime(), "MMM yyy")));

                getBinding().reportProgressBlock.itemContainer.addView(_binding.getRoot());
            }
        }

        // Like the rating card, the info dialog listener is attached whether or not the card ended
        // up visible.
        getBinding().reportProgressBlock.itemInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The explanation content is inflated without a parent and becomes the dialog's
                // custom view.
                View content = getLayoutInflater().inflate(R.layout.report_progresion_explain_content, null);

                AppDialogs.getInstance()
                        .general("", "")
                        .withView(content)
                        .withPositiveButtonListener(getString(R.string.button_close), new AppDialogs.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Lists the best performances of the month, with a header that shows how many there are,
     * hidden under the same rules as the progress card: no report, a null or empty list, or a user
     * who is not premium.
     */
    private void addImpressiveBlock(ReportDetails reportDetails) {

        if (reportDetails == null || reportDetails.getBestPerformances() == null || reportDetails.getBestPerformances().isEmpty() || !GlobalUser.getInstance().isPremiumUser())
            getBinding().reportImpressiveBlock.getRoot().setVisibility(View.GONE);
        else {
            getBinding().reportImpressiveBlock.getRoot().setVisibility(View.VISIBLE);

            // The header count is the list size inserted into a localized template with the app's
            // format locale; for three performances the template receives 3.
            getBinding().reportImpressiveBlock.itemStatsCount.setText(String.format(AppConfig.FORMAT_LOCALE, getString(R.string.report_details_most_impressive), reportDetails.getBestPerformances().size()));

            // Cleared before the loop, so a repeated load replaces the rows instead of adding to
            // them.
            getBinding().reportImpressiveBlock.itemContainer.removeAllViews();//clear previous child adds

            //best performance block
            for (BestPerformance performance : reportDetails.getBestPerformances()) {

                ReportImpressiveBlockItemBinding _binding = ReportImpressiveBlockItemBinding.inflate(getLayoutInflater());

                String strType = performance.getAttributeLabel();//stat attr
                String gameType = performance.getGameType();//game type attr

                // The date and match type are only set when both the game type and the session
                // date are present; otherwise those two views keep the text the row layout
                // defines.
                if (gameType != null && performance.getSessionDate() != null) {
                    // The session date is shown as day and abbreviated month, without a year.
                    _binding.itemDate.setText(AppDateUtils.DATE.fromMilliseconds(performance.getSessionDate().getTime(), "dd MMM"));
                    // Prefixes the match type with a bullet character so it reads as a
                    // continuation of the date next to it.
                    _binding.itemMatchType.setText(MessageFormat.format("\u2022 {0}", GameType.getValue(gameType)));
                }

                // The row background is picked from the record flag, and the same flag later
                // decides which footer, record or record-to-beat, is visible.
                _binding.itemCard.setBackgroundResource((performance.IsRecord()) ? R.drawable.report_impressive_record_item : R.drawable.report_impressive_no_record_item);

                _binding.itemStatType.setText(StatsType.getValue(strType));

                _binding.itemStatImage.setImageResource(StatsType.getIcon(strType));

                // The main value goes through the same formatter and span helper as the progress
                // rows, so units are styled the same way.
                String strValue = StatsType.getFormattedValueWithUnit(strType, performance.getValue(), false);

                _binding.itemValue.setText(AppUtils.spannableStringBuilder(strValue, ' ', 0.5f));

                // Record branch: shows the record footer, hides the record-to-beat footer, and
                // paints the record text with a two-colour gradient through AppUtils.
                if (performance.IsRecord()) {
                    _binding.itemRecordParent.setVisibility(View.VISIBLE);
                    _binding.itemRecordBeatParent.setVisibility(View.GONE);

                    //make gradient text color
                    AppUtils.txtGradientColor(_binding.itemRecordTxt, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));

                    // With an old value of 0 there is no previous figure to compare, so the
                    // improvement line's parent is made INVISIBLE rather than GONE and its space
                    // in the layout is kept.
                    if (performance.getOldValue() == 0)
                        ((View) _binding.itemRecordValueTxt.getParent()).setVisibility(View.INVISIBLE);
                    else {
                        // The improvement is the new value minus the old one, formatted with the
                        // stat's unit; a value of 12.5 against an old 10 gives a difference of
                        // 2.5, shown after "+ ".
                        double currentDiff = (performance.getValue() - performance.getOldValue());
                        String strNewRecordValue = StatsType.getFormattedValueWithUnit(strType, currentDiff, false);
                        _binding.itemRecordValueTxt.setText(MessageFormat.format("+ {0}", strNewRecordValue));
                        ((View) _binding.itemRecordValueTxt.getParent()).setVisibility(View.VISIBLE);
                    }

                } else {
                    // Non-record branch: the record-to-beat footer is shown instead, holding the
                    // record value formatted with the stat's unit.
                    _binding.itemRecordParent.setVisibility(View.GONE);
                    _binding.itemRecordBeatParent.setVisibility(View.VISIBLE);

                    String strRecordValue = StatsType.getFormattedValueWithUnit(strType, performance.getRecordValue(), false);
                    _binding.itemRecordValue.setText(strRecordValue);
                }

                getBinding().reportImpressiveBlock.itemContainer.addView(_binding.getRoot());
            }
        }

        // Opens the explanation dialog for this card; attached regardless of the card's
        // visibility.
        getBinding().reportImpressiveBlock.itemInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View content = getLayoutInflater().inflate(R.layout.report_impressive_explain_content, null);

                AppDialogs.getInstance()
                        .general("", "")
                        .withView(content)
                        .withPositiveButtonListener(getString(R.string.button_close), new AppDialogs.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Shows the championship division outcome. It stays hidden unless there is a report with a
     * non-empty championship result and the user is premium; TextUtils.isEmpty rejects null too,
     * so the string switches below never receive null.
     */
    private void addDivisionBlock(ReportDetails reportDetails) {
        if (reportDetails == null || TextUtils.isEmpty(reportDetails.getChampionshipResult()) || !GlobalUser.getInstance().isPremiumUser())//if no present or user is not premium
            getBinding().reportDivisionBlock.getRoot().setVisibility(View.GONE);
        else {
            getBinding().reportDivisionBlock.getRoot().setVisibility(View.VISIBLE);

            // The previous division is derived as the current one minus 1, and both numbers are
            // turned into position strings; for a current division of 4 the previous is 3.
            int division = reportDetails.getCurrentDiv();
            int division_old = division - 1;

            String strDivision_old = getDivisionPosition(division_old);
            String strDivision = getDivisionPosition(division);

            // The result string is matched exactly and case-sensitively against "UP", "SAME" and
            // "DOWN".
            String status = reportDetails.getChampionshipResult();

            // Division 1 has its own texts: "UP" shows the reached title and promotion messages,
            // and any other result, "DOWN" included, shows the staying title and messages. Both
            // cases use the red badge and card.
            switch (division) {
                case 1:

                    getBinding().reportDivisionBlock.itemDivisionValue.setText(String.valueOf(division));
                    getBinding().reportDivisionBlock.itemDivisionValueInfo.setText(String.format(AppConfig.FORMAT_LOCALE, getString(R.string.report_details_division_value_info), division));

                    // The title and both info texts are chosen separately from the same status
                    // test, so they always agree with one another.
                    getBinding().reportDivisionBlock.itemDivisionTitle.setText(status.equals("UP") ? StringUtils.getString(R.string.report_details_reached) : StringUtils.getString(R.string.report_details_staying));
                    getBinding().reportDivisionBlock.itemDivisionSubtitle.setText(String.format(AppConfig.FORMAT_LOCALE, getString(R.string.report_details_division), strDivision));

                    getBinding().reportDivisionBlock.itemDivisionInfoTitle.setText(status.equals("UP") ? StringUtils.getString(R.string.report_details_division_1_promote_title) : StringUtils.getString(R.string.report_details_division_1_stay_title));
                    getBinding().reportDivisionBlock.itemDivisionInfoMessage.setText(status.equals("UP") ? StringUtils.getString(R.string.report_details_division_1_promote_message) : StringUtils.getString(R.string.report_details_division_1_stay_message));

                    getBinding().reportDivisionBlock.itemDivisionValue.setBackgroundResource(R.drawable.report_division_badge_red);
                    getBinding().reportDivisionBlock.itemDivisionCard.setImageResource(R.drawable.report_division_card_red);

                    // Division 1 sets a fixed title colour and a gradient on the value-info text,
                    // the same pair of colours used in the UP and SAME cases.
                    getBinding().reportDivisionBlock.itemDivisionTitle.setTextColor(Color.parseColor("#FD395E"));
                    AppUtils.txtGradientColor(getBinding().reportDivisionBlock.itemDivisionValueInfo, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));

                    break;

                default:

                    // For any division other than 1 the visuals follow the status; a status
                    // outside the three known values leaves the card visible but with only what
                    // the layout defines.
                    switch (status) {

                        case "UP": {
                            // UP displays the current division number and its position text, with
                            // the promotion title and message and the red styling.
                            getBinding().reportDivisionBlock.itemDivisionValue.setText(String.valueOf(division));
                            getBinding().reportDivisionBlock.itemDivisionValueInfo.setText(String.format(AppConfig.FORMAT_LOCALE, getString(R.string.report_details_division_value_info), division));

                            getBinding().reportDivisionBlock.itemDivisionTitle.setText(StringUtils.getString(R.string.report_details_reached));
                            getBinding().reportDivisionBlock.itemDivisionSubtitle.setText(String.format(AppConfig.FORMAT_LOCALE, getString(R.string.report_details_division), strDivision));

                            getBinding().reportDivisionBlock.itemDivisionInfoTitle.setText(StringUtils.getString(R.string.report_details_division_promote_title));
                            getBinding().reportDivisionBlock.itemDivisionInfoMessage.setText(StringUtils.getString(R.string.report_details_division_promote_message));

                            getBinding().reportDivisionBlock.itemDivisionValue.setBackgroundResource(R.drawable.report_division_badge_red);
                            getBinding().reportDivisionBlock.itemDivisionCard.setImageResource(R.drawable.report_division_card_red);

                            getBinding().reportDivisionBlock.itemDivisionTitle.setTextColor(Color.parseColor("#FD395E"));
                            AppUtils.txtGradientColor(getBinding().reportDivisionBlock.itemDivisionValueInfo, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));
                            break;
                        }

                        // SAME also displays the current division; unlike UP, it additionally
                        // paints the subtitle with the gradient.
                        case "SAME": {
                            getBinding().reportDivisionBlock.itemDivisionValue.setText(String.valueOf(division));
                            getBinding().reportDivisionBlock.itemDivisionValueInfo.setText(String.format(AppConfig.FORMAT_LOCALE, getString(R.string.report_details_division_value_info), division));

                            getBinding().reportDivisionBlock.itemDivisionTitle.setText(StringUtils.getString(R.string.report_details_staying));
                            getBinding().reportDivisionBlock.itemDivisionSubtitle.setText(String.format(AppConfig.FORMAT_LOCALE, getString(R.string.report_details_division), strDivision));
                            AppUtils.txtGradientColor(getBinding().reportDivisionBlock.itemDivisionSubtitle, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));

                            getBinding().reportDivisionBlock.itemDivisionInfoTitle.setText(StringUtils.getString(R.string.report_details_division_stay_title));
                            getBinding().reportDivisionBlock.itemDivisionInfoMessage.setText(StringUtils.getString(R.string.report_details_division_stay_message));

                            getBinding().reportDivisionBlock.itemDivisionValue.setBackgroundResource(R.drawable.report_division_badge_red);
                            getBinding().reportDivisionBlock.itemDivisionCard.setImageResource(R.drawable.report_division_card_red);

                            getBinding().reportDivisionBlock.itemDivisionTitle.setTextColor(Color.parseColor("#FD395E"));
                            AppUtils.txtGradientColor(getBinding().reportDivisionBlock.itemDivisionValueInfo, Color.parseColor("#FBAD7A"), Color.parseColor("#FD395E"));
                            break;
                        }

                        // DOWN displays the derived previous division, current minus 1, instead of
                        // the current one: a current division of 4 shows 3 and the third position
                        // string. It uses the blue badge and card and a single colour for both
                        // gradient ends.
                        case "DOWN": {
                            getBinding().reportDivisionBlock.itemDivisionValue.setText(String.valueOf(division_old));
                            getBinding().reportDivisionBlock.itemDivisionValueInfo.setText(String.format(AppConfig.FORMAT_LOCALE, getString(R.string.report_details_division_value_info), division_old));

                            getBinding().reportDivisionBlock.itemDivisionTitle.setText(StringUtils.getString(R.string.report_details_relegated));
                            getBinding().reportDivisionBlock.itemDivisionSubtitle.setText(String.format(AppConfig.FORMAT_LOCALE, getString(R.string.report_details_division), strDivision_old));

                            getBinding().reportDivisionBlock.itemDivisionInfoTitle.setText(StringUtils.getString(R.string.report_details_division_retrograde_title));
                            getBinding().reportDivisionBlock.itemDivisionInfoMessage.setText(StringUtils.getString(R.string.report_details_division_retrograde_message));

                            getBinding().reportDivisionBlock.itemDivisionValue.setBackgroundResource(R.drawable.report_division_badge_blue);
                            getBinding().reportDivisionBlock.itemDivisionCard.setImageResource(R.drawable.report_division_card_blue);

                            getBinding().reportDivisionBlock.itemDivisionTitle.setTextColor(Color.parseColor("#76a2c2"));
                            AppUtils.txtGradientColor(getBinding().reportDivisionBlock.itemDivisionValueInfo, Color.parseColor("#76a2c2"), Color.parseColor("#76a2c2"));
                            break;
                        }
                    }

                    break;

            }

        }
    }

    /**
     * Maps a division number from 1 to 10 to its localized position string; any other number, such
     * as 0 or 11, gives an empty string, so the subtitle template receives "".
     */
    private String getDivisionPosition(int id) {
        return id == 1 ? StringUtils.getString(R.string.position_1) :
                id == 2 ? StringUtils.getString(R.string.position_2) :
                        id == 3 ? StringUtils.getString(R.string.position_3) :
                                id == 4 ? StringUtils.getString(R.string.position_4) :
                                        id == 5 ? StringUtils.getString(R.string.position_5) :
                                                id == 6 ? StringUtils.getString(R.string.position_6) :
                                                        id == 7 ? StringUtils.getString(R.string.position_7) :
                                                                id == 8 ? StringUtils.getString(R.string.position_8) :
                                                                        id == 9 ? StringUtils.getString(R.string.position_9) :
                                                                                id == 10 ? StringUtils.getString(R.string.position_10) : "";
    }

    /**
     * Shows the month's best session as a training or match card, or hides the card. It stays
     * hidden when there is no report, when the best session id is 0 or when the user is not
     * premium; otherwise a second request loads that session's details, and the card's visibility
     * is decided only once the answer arrives.
     */
    private void addBestGameBlock(ReportDetails reportDetails) {
        if (reportDetails == null || reportDetails.getBestSession() == 0 || !GlobalUser.getInstance().isPremiumUser())//if no present or user is not premium
            getBinding().reportGameBlock.getRoot().setVisibility(View.GONE);
        else {

            // Load start and done are left empty, so this secondary request never toggles the
            // shared loader that the report request controls.
            UserInterfaceCallback<SessionDetailsResponse> callback = new UserInterfaceCallback<SessionDetailsResponse>() {

                @Override
                public void onSuccess(SessionDetailsResponse data) {

                    // The card is only shown for a non-null response with a non-empty results
                    // list; anything else hides it.
                    boolean isValid = (data != null && data.getResults() != null && !data.getResults().isEmpty());

                    if (isValid) {
                        getBinding().reportGameBlock.getRoot().setVisibility(View.VISIBLE);

                        GlobalUser.getInstance().getLoggedUser();

                        // Only the first result is used, and it is cast to SessionDetails, so the
                        // results are expected to hold that type.
                        final SessionDetails session = (SessionDetails) data.getResults().get(0);

                        // The date is shown with day, abbreviated month and year; getStartDate
                        // must be non-null here, and the training branch also reads the stop date.
                        getBinding().reportGameBlock.itemDate.setText(AppDateUtils.DATE.fromMilliseconds(session.getStartDate().getTime(), "dd MMM yyy"));
                        getBinding().reportGameBlock.itemGameType.setText(GameType.getValue(session.getGameType()));

                        // Icon bounds of 20 by 24 dp are converted to pixels once and reused for
                        // every drawable in both branches.
                        int ICON_SIZE_WIDTH = ConvertUtils.dp2px(20f);
                        int ICON_SIZE_HEIGHT = ConvertUtils.dp2px(24f);

                        // Sessions whose game type equals GameType.type_ru's type hide the whole
                        // card again, right after it was made visible.
                        if (session.getGameType().equals(GameType.type_ru.getType())) {

                            getBinding().reportGameBlock.getRoot().setVisibility(View.GONE);

                        } else if (session.getGameType().equals(GameType.type_tr.getType())) {

                            getBinding().reportGameBlock.itemTraining.setVisibility(View.VISIBLE);
                            getBinding().reportGameBlock.itemMatch.setVisibility(View.GONE);

                            //set title
                            getBinding().reportGameBlock.itemTitleTraining.setText(session.getTitle());
                            //set stat image
                            Drawable stat_game = ContextCompat.getDrawable(AppApplication.getContext(), GameType.getIcon(session.getGameType()));
                            if (stat_game != null)
                                stat_game.setBounds(0, 0, ICON_SIZE_WIDTH, ICON_SIZE_HEIGHT);

                            Drawable stat_time = ContextCompat.getDrawable(AppApplication.getContext(), R.drawable.feed_stat_time);
                            if (stat_time != null)
                                stat_time.setBounds(0, 0, ICON_SIZE_WIDTH, ICON_SIZE_HEIGHT);

                            Drawable stat_place = ContextCompat.getDrawable(AppApplication.getContext(), R.drawable.feed_stat_position);
                            if (stat_place != null)
                                stat_place.setBounds(0, 0, ICON_SIZE_WIDTH, ICON_SIZE_HEIGHT);

                            // Duration is the stop time minus the start time, split into whole
                            // hours and remaining minutes, with seconds dropped. 5,430,000 ms is
                            // 5430 s, which is 1 h with 1830 s left, or 30 min, so the text reads
                            // "1h 30m"; %02d pads single-digit minutes, so 5 minutes prints "05".
                            long difference = session.getStopDate().getTime() - session.getStartDate().getTime();
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(difference);
                            int hours = (int) (seconds / (60 * 60));
                            int minutes = (int) ((seconds % (60 * 60)) / 60);
                            String time_summary = String.format(AppConfig.FORMAT_LOCALE, "%01dh %02dm", hours, minutes);

                            getBinding().reportGameBlock.itemDuration.setText(time_summary);

                            // A null training-type list counts as empty. The first three entries
                            // are copied into separate final locals because the anonymous
                            // callbacks below can only capture effectively final variables;
                            // missing positions become null.
                            List<String> arrTrainingType = (session.getTrainingType() != null) ? session.getTrainingType() : new ArrayList<>();

                            String trainType1 = arrTrainingType.size() > 0 ? arrTrainingType.get(0) : null;
                            String trainType2 = arrTrainingType.size() > 1 ? arrTrainingType.get(1) : null;
                            String trainType3 = arrTrainingType.size() > 2 ? arrTrainingType.get(2) : null;

                            // One builder is used for the whole training stats strip; the
                            // background colour, the 62 dp height and the two flags are passed as
                            // given.
                            StatsSectionsShape.Builder builderStats = getBinding().reportGameBlock.itemStatsTraining.getBuilder(Color.parseColor("#30333C"), ConvertUtils.dp2px(62f), false, true);
                            /**
                             * stat block
                             */
                            if (arrTrainingType.size() == 1) {

                                builderStats.addRegisterOneSections(new StatsSectionsShape.OneSectionsCallback() {
                                    @Override
                                    public void initSection(View parent, ShapeableImageView imageCenterSide, MaterialTextView itemLabelCenterSide, MaterialTextView itemValueCenterSide) {
                                        // Each section callback fills its slot from one captured
                                        // training type through the icon-based addStatValue
                                        // overload.
                                        addStatValue(trainType1, imageCenterSide, itemLabelCenterSide, itemValueCenterSide);
                                    }
                                });

                                getBinding().reportGameBlock.itemStatsTraining.setVisibility(View.VISIBLE);

                            } else if (arrTrainingType.size() == 2) {

                                builderStats.addRegisterTwoSections(new StatsSectionsShape.TwoSectionsCallback() {
                                    @Override
                                    public void initLeftSide(View parent, ShapeableImageView imgLeftSide, ShapeableImageView imgExtraIconLeftSide, MaterialTextView itemLabelLeftSide, MaterialTextView itemValueLeftSide) {
                                        addStatValue(trainType1, imgLeftSide, itemLabelLeftSide, itemValueLeftSide);
                                    }

                                    @Override
                                    public void initRightSide(View parent, ShapeableImageView imgRightSide, ShapeableImageView imgExtraIconRightSide, MaterialTextView itemLabelRightSide, MaterialTextView itemValueRightSide) {
                                        addStatValue(trainType2, imgRightSide, itemLabelRightSide, itemValueRightSide);
                                    }
                                });

                                getBinding().reportGameBlock.itemStatsTraining.setVisibility(View.VISIBLE);

                            } else if (arrTrainingType.size() >= 3) {

                                builderStats.addRegisterThreeSections(new StatsSectionsShape.ThreeSectionsCallback() {
                                    @Override
                                    public void initLeftSide(View parent, ShapeableImageView imgLeftSide, MaterialTextView itemLabelLeftSide, MaterialTextView itemValueLeftSide) {
                                        addStatValue(trainType1, imgLeftSide, itemLabelLeftSide, itemValueLeftSide);
                                    }

                                    @Override
                                    public void initMidSide(View parent, ShapeableImageView imgMidSide, MaterialTextView itemLabelMidSide, MaterialTextView itemValueMidSide) {
                                        addStatValue(trainType2, imgMidSide, itemLabelMidSide, itemValueMidSide);
                                    }

                                    @Override
                                    public void initRightSide(View parent, ShapeableImageView imgRightSide, MaterialTextView itemLabelRightSide, MaterialTextView itemValueRightSide) {
                                        addStatValue(trainType3, imgRightSide, itemLabelRightSide, itemValueRightSide);
                                    }
                                });

                                getBinding().reportGameBlock.itemStatsTraining.setVisibility(View.VISIBLE);

                            } else getBinding().reportGameBlock.itemStatsTraining.setVisibility(View.GONE);

                        } else {

                            // Match branch: shows the match layout, its title, the star rating and
                            // the goals and assists counts, and builds the strengths strip in the
                            // same way as the training strip.
                            getBinding().reportGameBlock.itemTraining.setVisibility(View.GONE);
                            getBinding().reportGameBlock.itemMatch.setVisibility(View.VISIBLE);

                            //set title
                            getBinding().reportGameBlock.itemTitleMatch.setText(session.getTitle());
                            //set stat image
                            Drawable stat_game = ContextCompat.getDrawable(AppApplication.getContext(), GameType.getIcon(session.getGameType()));
                            if (stat_game != null)
                                stat_game.setBounds(0, 0, ICON_SIZE_WIDTH, ICON_SIZE_HEIGHT);

                            Drawable stat_time = ContextCompat.getDrawable(AppApplication.getContext(), R.drawable.feed_stat_time);
                            if (stat_time != null)
                                stat_time.setBounds(0, 0, ICON_SIZE_WIDTH, ICON_SIZE_HEIGHT);

                            session.getPlayingTime();

                            Drawable stat_place = ContextCompat.getDrawable(AppApplication.getContext(), R.drawable.feed_stat_position);
                            if (stat_place != null)
                                stat_place.setBounds(0, 0, ICON_SIZE_WIDTH, ICON_SIZE_HEIGHT);

                            // The stars and the one-decimal score both come from the same value,
                            // and both are hidden when it is 0 or below, meaning the session was
                            // not rated.
                            float sessionScore = session.getScoreStars();

                            getBinding().reportGameBlock.itemRating.setRating(sessionScore);
                            getBinding().reportGameBlock.itemScore.setText(String.format(AppConfig.FORMAT_LOCALE, "%.1f", sessionScore));

                            //show stars and score only if it's rated
                            getBinding().reportGameBlock.itemRating.setVisibility(sessionScore > 0 ? View.VISIBLE : View.GONE);
                            getBinding().reportGameBlock.itemScore.setVisibility(sessionScore > 0 ? View.VISIBLE : View.GONE);

                            //goals
                            boolean goalsIsValid = session.getGoalsScored() != 0;
                            //assists
                            boolean assistsIsValid = session.getAssistsDelivered() != 0;

                            getBinding().reportGameBlock.itemGoals.setVisibility(goalsIsValid ? View.VISIBLE : View.GONE);
                            getBinding().reportGameBlock.itemGoalsValue.setText(String.valueOf(session.getGoalsScored()));
                            // The same labelling rule as the monthly totals applies: plural only
                            // above 1.
                            getBinding().reportGameBlock.labelGoals.setText((session.getGoalsScored() > 1) ? StringUtils.getString(R.string.feed_goals) : StringUtils.getString(R.string.feed_goal));

                            getBinding().reportGameBlock.itemAssists.setVisibility(assistsIsValid ? View.VISIBLE : View.GONE);
                            getBinding().reportGameBlock.itemAssistsValue.setText(String.valueOf(session.getAssistsDelivered()));
                            getBinding().reportGameBlock.labelAssists.setText((session.getAssistsDelivered() > 1) ? StringUtils.getString(R.string.feed_assists) : StringUtils.getString(R.string.feed_assist));

                            getBinding().reportGameBlock.itemParentGoalsAssists.setVisibility(goalsIsValid || assistsIsValid ? View.VISIBLE : View.GONE);
                            getBinding().reportGameBlock.itemDividerStats.setVisibility(goalsIsValid && assistsIsValid ? View.VISIBLE : View.GONE);

                            // Strengths are handled like training types: a null list counts as
                            // empty, and up to three entries are copied into final locals for the
                            // callbacks.
                            List<Strength> arrStrength = session.getStrengths() != null ? session.getStrengths() : new ArrayList<>();

                            Strength strength1 = arrStrength.size() > 0 ? arrStrength.get(0) : null;
                            Strength strength2 = arrStrength.size() > 1 ? arrStrength.get(1) : null;
                            Strength strength3 = arrStrength.size() > 2 ? arrStrength.get(2) : null;

                            // The last builder flag differs from the training strip (false here,
                            // true there); the other arguments are the same.
                            StatsSectionsShape.Builder builderStats = getBinding().reportGameBlock.itemStatsMatch.getBuilder(Color.parseColor("#30333C"), ConvertUtils.dp2px(62f), false, false);
                            /**
                             * stat block
                             */
                            if (arrStrength.size() == 1) {

                                builderStats.addRegisterOneSections(new StatsSectionsShape.OneSectionsCallback() {
                                    @Override
                                    public void initSection(View parent, ShapeableImageView imageCenterSide, MaterialTextView itemLabelCenterSide, MaterialTextView itemValueCenterSide) {
                                        // Strength sections use the text-only addStatValue
                                        // overload, so the section's image view is left untouched.
                                        addStatValue(strength1, itemLabelCenterSide, itemValueCenterSide);
                                    }
                                });

                                getBinding().reportGameBlock.itemStatsMatch.setVisibility(View.VISIBLE);

                            } else if (arrStrength.size() == 2) {

                                builderStats.addRegisterTwoSections(new StatsSectionsShape.TwoSectionsCallback() {
                                    @Override
                                    public void initLeftSide(View parent, ShapeableImageView imgLeftSide, ShapeableImageView imgExtraIconLeftSide, MaterialTextView itemLabelLeftSide, MaterialTextView itemValueLeftSide) {
                                        addStatValue(strength1, itemLabelLeftSide, itemValueLeftSide);
                                    }

                                    @Override
                                    public void initRightSide(View parent, ShapeableImageView imgRightSide, ShapeableImageView imgExtraIconRightSide, MaterialTextView itemLabelRightSide, MaterialTextView itemValueRightSide) {
                                        addStatValue(strength2, itemLabelRightSide, itemValueRightSide);
                                    }
                                });

                                getBinding().reportGameBlock.itemStatsMatch.setVisibility(View.VISIBLE);

                            } else if (arrStrength.size() >= 3) {

                                builderStats.addRegisterThreeSections(new StatsSectionsShape.ThreeSectionsCallback() {
                                    @Override
                                    public void initLeftSide(View parent, ShapeableImageView imgLeftSide, MaterialTextView itemLabelLeftSide, MaterialTextView itemValueLeftSide) {
                                        addStatValue(strength1, itemLabelLeftSide, itemValueLeftSide);
                                    }

                                    @Override
                                    public void initMidSide(View parent, ShapeableImageView imgMidSide, MaterialTextView itemLabelMidSide, MaterialTextView itemValueMidSide) {
                                        addStatValue(strength2, itemLabelMidSide, itemValueMidSide);
                                    }

                                    @Override
                                    public void initRightSide(View parent, ShapeableImageView imgRightSide, MaterialTextView itemLabelRightSide, MaterialTextView itemValueRightSide) {
                                        addStatValue(strength3, itemLabelRightSide, itemValueRightSide);
                                    }
                                });

                                getBinding().reportGameBlock.itemStatsMatch.setVisibility(View.VISIBLE);

                            } else getBinding().reportGameBlock.itemStatsMatch.setVisibility(View.GONE);
                        }

                        /**
                         * hexagon block
                         */
                        Map<String, StatsItem> orderedData = new LinkedHashMap<>();

                        // Runs after both branches and for every session type that reached this
                        // point; with null strengths the map stays empty and the loop below does
                        // nothing.
                        if (session.getStrengths() != null) {
                            for (Strength strength : session.getStrengths()) {
                                String value = StatsType.getFormattedValueWithUnit(strength.getName(), strength.getValue(), false);
                                // Each item stores the stat's display name as its label and the
                                // unit-formatted value; the leading 0 is passed to StatsItem as
                                // given.
                                orderedData.put(strength.getName(), new StatsItem(0, StatsType.getValue(strength.getName()), value));
                            }
                        }

                        for (Map.Entry<String, StatsItem> item : orderedData.entrySet()) {

                            StatsItem statsItem = item.getValue();

                            // The inflater is taken from the activity that
                            // AppApplication.getCompactActivity returns, not from this screen.
                            LayoutInflater seachInflater = AppApplication.getCompactActivity().getLayoutInflater();

                            // The match stats view is passed as the parent so the hexagon root
                            // gets proper layout params, while attachToRoot false keeps the view
                            // detached.
                            View _view = seachInflater.inflate(R.layout.general_stats_hexagon_view, getBinding().reportGameBlock.itemStatsMatch, false);

                            // GridLayout params are copied from the inflated params, with weight 1
                            // in an undefined row and column, so each cell claims an equal share
                            // of the free space.
                            GridLayout.LayoutParams _params = new GridLayout.LayoutParams(_view.getLayoutParams());
                            _params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                            _params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);

                            ((LinearLayoutCompat) _view).setGravity(Gravity.CENTER);
                            _view.setLayoutParams(_params);

                            FrameLayout _item_parent = _view.findViewById(R.id.item_parent);
                            ShapeableImageView _item_stroke_view = _view.findViewById(R.id.item_stroke_view);

                            AppCompatTextView _item_label = _view.findViewById(R.id.item_label);
                            AppCompatTextView _item_value = _view.findViewById(R.id.item_value);

                            // The hexagon frame is fixed at 100 by 114 dp and gets the glow fill
                            // background, while the stroke image is tinted with the app's accent
                            // colour.
                            LinearLayoutCompat.LayoutParams imageParams = new LinearLayoutCompat.LayoutParams(ConvertUtils.dp2px(100f), ConvertUtils.dp2px(114f));
                            _item_parent.setLayoutParams(imageParams);
                            _item_parent.setBackgroundResource(R.drawable.stats_hexagon_fill_glow);
                            ImageViewCompat.setImageTintList(_item_stroke_view, ColorStateList.valueOf(ColorUtils.getColor(R.color.general_accent_color)));

                            _item_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f);
                            _item_label.setText(statsItem.getItemLabel());

                            _item_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

                            // The value style is picked by comparing the display label with
                            // localized stat names, so it only applies while those label texts
                            // match these string resources exactly.
                            if (statsItem.getItemLabel().equals(StringUtils.getString(R.string.stats_distance))
                                    || statsItem.getItemLabel().equals(StringUtils.getString(R.string.stats_activity))

                                    || statsItem.getItemLabel().equals(StringUtils.getString(R.string.stats_sprint_speed))
                                    || statsItem.getItemLabel().equals(StringUtils.getString(R.string.stats_avg_sprint_speed))

                                    || statsItem.getItemLabel().equals(StringUtils.getString(R.string.stats_shot_speed))
                                    || statsItem.getItemLabel().equals(StringUtils.getString(R.string.stats_avg_shot_speed))) {

                                // Distance, activity and the speed stats split the value at the
                                // default locale's decimal separator and pass 0.7f to the span
                                // helper; dribble duration splits at an apostrophe, and any other
                                // stat is set as plain text.
                                _item_value.setText(AppUtils.spannableStringBuilder(statsItem.getItemValue(), DecimalFormatSymbols.getInstance().getDecimalSeparator(), 0.7f));

                            } else if (statsItem.getItemLabel().equals(StringUtils.getString(R.string.stats_dribble_duration)))
                                _item_value.setText(AppUtils.spannableStringBuilder(statsItem.getItemValue(), '\'', 0.7f));
                            else _item_value.setText(statsItem.getItemValue());
                        }

                        // Tapping the card opens the full session screen; the handler captures the
                        // loaded session from this callback.
                        getBinding().reportGameBlock.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the id and game type are copied into a new Session, which
                                // is all that is handed to SessionDetailsScreen.
                                Session session_7 = new Session();
                                session_7.setId(session.getId());
                                session_7.setGameType(session.getGameType());
                                SessionDetailsScreen.openScreen(session_7);
                            }
                        });

                    } else {
                        getBinding().reportGameBlock.getRoot().setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    // A failed session request hides the card before reporting the error, so no
                    // half-filled best-game card stays on screen.
                    getBinding().reportGameBlock.getRoot().setVisibility(View.GONE);
                    onShowError(e);
                }

                @Override
                public void onLoadStart() {

                }

                @Override
                public void onLoadDone() {

                }
            };

            // The best session id from the report is the only input to this second request.
            new GetSessionDetailsObserver(reportDetails.getBestSession(), callback).startObserver(this);
        }
    }

    /**
     * add stat view
     */
    private void addStatValue(Strength strength, MaterialTextView itemLabel, MaterialTextView itemValue) {

        itemLabel.setTextSize(12f);
        itemValue.setTextSize(16f);

        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);

        itemLabel.setLayoutParams(layoutParams);

        // The strength name is looked up in StatsType, and a null strength looks up a null name;
        // only a match supplies the label string and the unit used to format the value.
        StatsType valueType = StatsType.getStatByType(strength != null ? strength.getName() : null);

        if (strength != null && valueType != null) {
            itemLabel.setText(valueType.getString());
            // The value is formatted with the looked-up type's unit and passed to the span helper
            // with a space and 0.7f.
            itemValue.setText(AppUtils.spannableStringBuilder(StatsType.getFormattedValueWithUnit(valueType.getType(), strength.getValue(), false), ' ', 0.7f));
        }
    }

    /**
     * Fills one training section with an icon and a name instead of a label and a value: the label
     * view is hidden and the icon shown. A null training type sets image resource 0 and empty
     * text, which is what the empty slots of a short list receive.
     */
    private void addStatValue(String trainingType, ShapeableImageView icon, MaterialTextView itemLabel, MaterialTextView itemValue) {
        itemLabel.setVisibility(View.GONE);

        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        itemLabel.setLayoutParams(layoutParams);

        itemValue.setTextSize(16f);

        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(trainingType != null ? TrainingType.getIcon(trainingType) : 0);
        // TrainingType supplies both the icon and the display string for the same type key, so the
        // two always describe the same training.
        itemValue.setText(trainingType != null ? TrainingType.getString(trainingType) : "");
    }

    /**
     * The share card is shown only to premium users who have a loaded report; its button opens the
     * share screen with that report.
     */
    private void addShareBlock(ReportDetails reportDetails) {
        if (reportDetails == null || !GlobalUser.getInstance().isPremiumUser())
            getBinding().reportShareBlock.getRoot().setVisibility(View.GONE);
        else {
            getBinding().reportShareBlock.getRoot().setVisibility(View.VISIBLE);

            // The listener captures the report passed in as a parameter, which is the object
            // stored in the field when the cards were filled.
            getBinding().reportShareBlock.itemShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReportShareScreen.openScreen(reportDetails);
                }
            });
        }
    }

    private ReportScreenBinding getBinding() {
        return binding;
    }

    /**
     * Returns the report kept by addPopulateData: null before the first successful load and after
     * any successful load that returned no results.
     */
    private ReportDetails getReportDetails() {
        return reportDetails;
    }
}
