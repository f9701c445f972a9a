/*
 * Loads one session's summary from the server and fills a multi-section report screen with it.
 * newInstance puts the SessionDetails into the arguments, onBundle reads them back, and
 * onFragmentReady starts a GetSessionSummaryObs request for that session's id. On success addData
 * hands the same SessionSummary to six section fillers (physical, technical, comment, records,
 * stats, analysis), each writing to its own sub-binding. isUserSession, derived from the stored
 * details, decides whether rows show a forward arrow and open the progression screen, and which
 * label wording is used. The records section collapses to three rows behind a toggle, and the
 * analysis section builds its tab content only when a tab is checked.
 */
package com.peltania.gui.fragments.session.report;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.StatsType;
import com.peltania.databinding.SessionRecordItemBinding;
import com.peltania.databinding.SessionReportAnalysisAiBinding;
import com.peltania.databinding.SessionReportAnalysisContentBinding;
import com.peltania.databinding.SessionReportAnalysisStatsBinding;
import com.peltania.databinding.SessionReportCommContentBinding;
import com.peltania.databinding.SessionReportFragmentBinding;
import com.peltania.databinding.SessionReportPhysicalContentBinding;
import com.peltania.databinding.SessionReportRecordsContentBinding;
import com.peltania.databinding.SessionReportStatsContentBinding;
import com.peltania.databinding.SessionReportTechnicalContentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.dialogs.AppDialogs;
import com.peltania.gui.screen.progress.ProgressScreen;
import com.peltania.gui.screen.stats.ExploreStatsScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionRecord;
import com.peltania.logic.models.SessionSummary;
import com.peltania.logic.models.local.ProgressionStatItem;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetSessionSummaryObs;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.generic.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Uses the plain BaseViewModel with no state of its own; the only instance state is
 * sessionDetails, which feeds both the summary request and every isUserSession check.
 */
public class SessionReportFragment extends BaseFragment<SessionReportFragmentBinding, BaseViewModel> {

    //Creates a new fragment instance carrying the session details
    public static SessionReportFragment newInstance(SessionDetails sessionDetails) {
        // The extra key here must stay identical to the key read in onBundle, or the details
        // arrive as null. The cast is needed because the builder's get() result is typed more
        // broadly than this class.
        return (SessionReportFragment)
                new FragmentBridge.Builder(new SessionReportFragment())
                        .addExtra("EXTRA_SESSION_DETAILS", sessionDetails)
                        .build()
                        .get();
    }

    /**
     * Stays null when the fragment has no arguments. addGetSummary calls getId() on it without a
     * check, so a fragment built without newInstance fails when the request starts, while
     * isUserSession treats null as not the user's session.
     */
    private SessionDetails sessionDetails;

    @Override
    protected void onBundle(@Nullable Bundle arguments) {

        if (arguments != null) {
            // Same key as newInstance; a missing extra leaves the field null.
            sessionDetails = arguments.getParcelable("EXTRA_SESSION_DETAILS");
        }

    }

    @Override
    protected SessionReportFragmentBinding getView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return SessionReportFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(@NonNull LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(@NonNull SessionReportFragmentBinding binding, @NonNull BaseViewModel viewModel) {
        // The only trigger for loading: the request is made once per call here, and the binding is
        // captured by the callbacks below to fill the sections later.
        addGetSummary(binding, sessionDetails);
    }

    private void addGetSummary(@NonNull SessionReportFragmentBinding binding, @NonNull SessionDetails sessionDetails) {

        // The request is keyed by the session id. Its callbacks pair a loader shown at start with
        // a loader hidden when done, fill the report on success and pass failures to the shared
        // error manager. It is started with the fragment's owner.
        new GetSessionSummaryObs(sessionDetails.getId(), new BaseObs.BaseObsCallback<SessionSummary>() {

            @Override
            public void onStart() {
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(SessionSummary toResponse) {
                addData(binding, toResponse);
            }

            @Override
            public void onFailure(Throwable error) {
                // On failure nothing is filled, so the sections keep whatever the layout shows by
                // default; no retry is made here.
                AppErrorManager.getInstance().errorManager(error);
            }

        })
                .start(getOwner());

    }

    /**
     * Each filler writes only to its own sub-binding and reads only the summary and
     * sessionDetails, so this order carries no data dependency between sections.
     */
    private void addData(@NonNull SessionReportFragmentBinding binding, @NonNull SessionSummary sessionSummary) {
        addPhysicalData(binding, sessionSummary);
        addTechnicalData(binding, sessionSummary);
        addCommData(binding, sessionSummary);
        addRecordsData(binding, sessionSummary);
        addStatsData(binding, sessionSummary);
        addAnalysisData(binding, sessionSummary);
    }

    /**
     * Five rows follow one pattern: an arrow icon only for the user's own session, the formatted
     * value with unit passed to spannableStringBuilder with a space separator, the extra-small
     * size coefficient and the lighter text colour, a record badge, and a click that opens the
     * progression screen only for the user's own session. A sixth block wires the info dialog.
     */
    private void addPhysicalData(@NonNull SessionReportFragmentBinding binding, @NonNull SessionSummary sessionSummary) {

        SessionReportPhysicalContentBinding physicalContent = binding.sessionReportPhysicalContent;
        // Read once here; the click lambdas below capture this value, so they do not re-check
        // sessionDetails when tapped.
        boolean canUpdate = isUserSession();

        {

            // Passing 0 as the resource removes the end icon, so rows of someone else's session
            // show no arrow hint.
            physicalContent.itemDistanceLabel.setIconEnd(canUpdate ? R.drawable.baseline_arrow_forward_24 : 0);

            physicalContent.itemDistance.setText(AppUtils.spannableStringBuilder(
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.DISTANCE.getKey(), sessionSummary.getDistance(), false)
                    , ' '
                    , AppConfig.EXTRA_SMALL_COEFFICIENT
                    , ColorUtils.getColor(R.color.general_txt_lighter)
                    , false
            ));

            // The badge is shown only when the summary reports a first-place record for this stat
            // key; otherwise it is GONE and takes no space.
            physicalContent.itemDistanceRecord.setVisibility(sessionSummary.is1RecordForKey(StatsType.DISTANCE.getKey()) ? View.VISIBLE : View.GONE);

            // The listener is attached in both cases, so taps on another user's session are simply
            // ignored instead of falling through to a parent view.
            physicalContent.itemDistanceParent.setOnClickListener(view -> {
                if (canUpdate) {
                    // The first argument is a short code passed as it stands to
                    // ProgressionStatItem, together with the stat's icon and display string.
                    ProgressScreen.openScreen(new ProgressionStatItem("di", StatsType.DISTANCE.getIcon(), StatsType.DISTANCE.getString(), false));
                }
            });

        }

        {

            // Maximum sprint row, keyed by SPRINT_SPEED for its value, badge and progression
            // target.
            physicalContent.itemMaxSprintLabel.setIconEnd(canUpdate ? R.drawable.baseline_arrow_forward_24 : 0);

            physicalContent.itemMaxSprint.setText(AppUtils.spannableStringBuilder(
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.SPRINT_SPEED.getKey(), sessionSummary.getSprintSpeed(), false)
                    , ' '
                    , AppConfig.EXTRA_SMALL_COEFFICIENT
                    , ColorUtils.getColor(R.color.general_txt_lighter)
                    , false
            ));

            physicalContent.itemMaxSprintRecord.setVisibility(sessionSummary.is1RecordForKey(StatsType.SPRINT_SPEED.getKey()) ? View.VISIBLE : View.GONE);

            physicalContent.itemMaxSprintParent.setOnClickListener(view -> {
                if (canUpdate) {
                    ProgressScreen.openScreen(new ProgressionStatItem("vs", StatsType.SPRINT_SPEED.getIcon(), StatsType.SPRINT_SPEED.getString(), false));
                }
            });

        }

        {

            // Activity row, keyed by ACTIVITY throughout.
            physicalContent.itemActivityLabel.setIconEnd(canUpdate ? R.drawable.baseline_arrow_forward_24 : 0);

            physicalContent.itemActivity.setText(AppUtils.spannableStringBuilder(
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.ACTIVITY.getKey(), sessionSummary.getActivity(), false)
                    , ' '
                    , AppConfig.EXTRA_SMALL_COEFFICIENT
                    , ColorUtils.getColor(R.color.general_txt_lighter)
                    , false
            ));

            physicalContent.itemActivityRecord.setVisibility(sessionSummary.is1RecordForKey(StatsType.ACTIVITY.getKey()) ? View.VISIBLE : View.GONE);

            physicalContent.itemActivityParent.setOnClickListener(view -> {
                if (canUpdate) {
                    ProgressScreen.openScreen(new ProgressionStatItem("ac", StatsType.ACTIVITY.getIcon(), StatsType.ACTIVITY.getString(), false));
                }
            });

        }

        {

            // The row named race displays the running time value and opens RUNNING_TIME
            // progression.
            physicalContent.itemRaceLabel.setIconEnd(canUpdate ? R.drawable.baseline_arrow_forward_24 : 0);

            physicalContent.itemRace.setText(AppUtils.spannableStringBuilder(
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.RUNNING_TIME.getKey(), sessionSummary.getTimeRunning(), false)
                    , ' '
                    , AppConfig.EXTRA_SMALL_COEFFICIENT
                    , ColorUtils.getColor(R.color.general_txt_lighter)
                    , false
            ));

            physicalContent.itemRaceRecord.setVisibility(sessionSummary.is1RecordForKey(StatsType.RUNNING_TIME.getKey()) ? View.VISIBLE : View.GONE);

            physicalContent.itemRaceParent.setOnClickListener(view -> {
                if (canUpdate) {
                    ProgressScreen.openScreen(new ProgressionStatItem("ru", StatsType.RUNNING_TIME.getIcon(), StatsType.RUNNING_TIME.getString(), false));
                }
            });

        }

        {

            // The sprints row shows the sprint count, not the speed shown by the max sprint row
            // above.
            physicalContent.itemSprintsLabel.setIconEnd(canUpdate ? R.drawable.baseline_arrow_forward_24 : 0);

            physicalContent.itemSprints.setText(AppUtils.spannableStringBuilder(
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.SPRINT_COUNT.getKey(), sessionSummary.getSprintCount(), false)
                    , ' '
                    , AppConfig.EXTRA_SMALL_COEFFICIENT
                    , ColorUtils.getColor(R.color.general_txt_lighter)
                    , false
            ));

            physicalContent.itemSprintsRecord.setVisibility(sessionSummary.is1RecordForKey(StatsType.SPRINT_COUNT.getKey()) ? View.VISIBLE : View.GONE);

            physicalContent.itemSprintsParent.setOnClickListener(view -> {
                if (canUpdate) {
                    ProgressScreen.openScreen(new ProgressionStatItem("vc", StatsType.SPRINT_COUNT.getIcon(), StatsType.SPRINT_COUNT.getString(), false));
                }
            });

        }

        {

            // The info button works for any session; it shows a general dialog built from the
            // physical report title and message with an OK button that has no listener attached.
            physicalContent.itemInfo.setOnClickListener(v -> {

                String title = getString(R.string.session_details_physical_report_info_title);
                String message = getString(R.string.session_details_physical_report_info_message);

                AppDialogs.getInstance().general(title, message)
                        .withPositiveButtonListener(getString(R.string.button_ok), null)
                        .show();

            });

        }

    }

    /**
     * Same row pattern as the physical section, with one exception: the balls played row never
     * gets an arrow and its tap does nothing, whoever owns the session.
     */
    private void addTechnicalData(@NonNull SessionReportFragmentBinding binding, @NonNull SessionSummary sessionSummary) {

        SessionReportTechnicalContentBinding technicalContent = binding.sessionReportTechnicalContent;
        boolean canUpdate = isUserSession();

        {

            // Hard-coded to 0, unlike the other rows, so this row never shows the arrow.
            technicalContent.itemBallonsLabel.setIconEnd(0);

            technicalContent.itemBallons.setText(AppUtils.spannableStringBuilder(
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.BALLS_PLAYED.getKey(), sessionSummary.getBallsPlayed(), false)
                    , ' '
                    , AppConfig.EXTRA_SMALL_COEFFICIENT
                    , ColorUtils.getColor(R.color.general_txt_lighter)
                    , false
            ));

            technicalContent.itemBallonsRecord.setVisibility(sessionSummary.is1RecordForKey(StatsType.BALLS_PLAYED.getKey()) ? View.VISIBLE : View.GONE);

            technicalContent.itemBallonsParent.setOnClickListener(view -> {
            });

        }

        {

            // Maximum shot row, keyed by SHOT_SPEED for value, badge and progression.
            technicalContent.itemMaxShotLabel.setIconEnd(canUpdate ? R.drawable.baseline_arrow_forward_24 : 0);

            technicalContent.itemMaxShot.setText(AppUtils.spannableStringBuilder(
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.SHOT_SPEED.getKey(), sessionSummary.getShotSpeed(), false)
                    , ' '
                    , AppConfig.EXTRA_SMALL_COEFFICIENT
                    , ColorUtils.getColor(R.color.general_txt_lighter)
                    , false
            ));

            technicalContent.itemMaxShotRecord.setVisibility(sessionSummary.is1RecordForKey(StatsType.SHOT_SPEED.getKey()) ? View.VISIBLE : View.GONE);

            technicalContent.itemMaxShotParent.setOnClickListener(view -> {
                if (canUpdate) {
                    ProgressScreen.openScreen(new ProgressionStatItem("ss", StatsType.SHOT_SPEED.getIcon(), StatsType.SHOT_SPEED.getString(), false));
                }
            });

        }

        {

            // Pass count row, keyed by PASS_COUNT throughout.
            technicalContent.itemPassesLabel.setIconEnd(canUpdate ? R.drawable.baseline_arrow_forward_24 : 0);

            technicalContent.itemPasses.setText(AppUtils.spannableStringBuilder(
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.PASS_COUNT.getKey(), sessionSummary.getPassCount(), false)
                    , ' '
                    , AppConfig.EXTRA_SMALL_COEFFICIENT
                    , ColorUtils.getColor(R.color.general_txt_lighter)
                    , false
            ));

            technicalContent.itemPassesRecord.setVisibility(sessionSummary.is1RecordForKey(StatsType.PASS_COUNT.getKey()) ? View.VISIBLE : View.GONE);

            technicalContent.itemPassesParent.setOnClickListener(view -> {
                if (canUpdate) {
                    ProgressScreen.openScreen(new ProgressionStatItem("pc", StatsType.PASS_COUNT.getIcon(), StatsType.PASS_COUNT.getString(), false));
                }
            });

        }

        {

            // Shot count row, keyed by SHOT_COUNT throughout.
            technicalContent.itemShotsLabel.setIconEnd(canUpdate ? R.drawable.baseline_arrow_forward_24 : 0);

            technicalContent.itemShots.setText(AppUtils.spannableStringBuilder(
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.SHOT_COUNT.getKey(), sessionSummary.getShotCount(), false)
                    , ' '
                    , AppConfig.EXTRA_SMALL_COEFFICIENT
                    , ColorUtils.getColor(R.color.general_txt_lighter)
                    , false
            ));

            technicalContent.itemShotsRecord.setVisibility(sessionSummary.is1RecordForKey(StatsType.SHOT_COUNT.getKey()) ? View.VISIBLE : View.GONE);

            technicalContent.itemShotsParent.setOnClickListener(view -> {
                if (canUpdate) {
                    ProgressScreen.openScreen(new ProgressionStatItem("sc", StatsType.SHOT_COUNT.getIcon(), StatsType.SHOT_COUNT.getString(), false));
                }
            });

        }

        {

            // Duration row; its value and badge come from TIME_WITH_BALL.
            technicalContent.itemDurationLabel.setIconEnd(canUpdate ? R.drawable.baseline_arrow_forward_24 : 0);

            technicalContent.itemDuration.setText(AppUtils.spannableStringBuilder(
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.TIME_WITH_BALL.getKey(), sessionSummary.getTimeWithBall(), false)
                    , ' '
                    , AppConfig.EXTRA_SMALL_COEFFICIENT
                    , ColorUtils.getColor(R.color.general_txt_lighter)
                    , false
            ));

            technicalContent.itemDurationRecord.setVisibility(sessionSummary.is1RecordForKey(StatsType.TIME_WITH_BALL.getKey()) ? View.VISIBLE : View.GONE);

            technicalContent.itemDurationParent.setOnClickListener(view -> {
                if (canUpdate) {
                    ProgressScreen.openScreen(new ProgressionStatItem("dd", StatsType.DRIBBLE_DURATION.getIcon(), StatsType.DRIBBLE_DURATION.getString(), false));
                }
            });

        }

        {

            // Same dialog pattern as the physical section, using the technical report title and
            // message.
            technicalContent.itemInfo.setOnClickListener(v -> {

                String title = getString(R.string.session_details_technical_report_info_title);
                String message = getString(R.string.session_details_technical_report_info_message);

                AppDialogs.getInstance().general(title, message)
                        .withPositiveButtonListener(getString(R.string.button_ok), null)
                        .show();

            });

        }

    }

    /**
     * Shows the session's free-text description, hiding the whole card when there is none.
     */
    private void addCommData(@NonNull SessionReportFragmentBinding binding, @NonNull SessionSummary sessionSummary) {

        SessionReportCommContentBinding commContent = binding.sessionReportCommContent;

        // TextUtils.isEmpty is true for both null and "", so either hides the card; the text is
        // still assigned below in both cases.
        commContent.getRoot().setVisibility(!TextUtils.isEmpty(sessionSummary.getDescription()) ? View.VISIBLE : View.GONE);

        // Wording differs for the user's own session versus a guest's.
        commContent.itemCommLabel.setText(getString(isUserSession() ? R.string.session_details_your_comment : R.string.session_details_comment));

        commContent.itemComm.setText(sessionSummary.getDescription());

    }

    /**
     * Renders ranked records as rows in a container, collapsed to three with a See More toggle
     * when there are more.
     */
    private void addRecordsData(@NonNull SessionReportFragmentBinding binding, @NonNull SessionSummary sessionSummary) {

        SessionReportRecordsContentBinding recordsContent = binding.sessionReportRecordsContent;

        // A null list is treated as empty, so the section hides instead of failing on isEmpty
        // below.
        List<SessionRecord> recordList = sessionSummary.getRecordsList() != null ? sessionSummary.getRecordsList() : new ArrayList<>();

        recordsContent.getRoot().setVisibility(recordList.isEmpty() ? View.GONE : View.VISIBLE);
        // Clearing first keeps a second call from stacking a new set of rows on top of the old
        // ones.
        recordsContent.itemContainer.removeAllViews();

        if (!recordList.isEmpty()) {

            int totalRecords = recordList.size();
            // Toggled by the 'See More' button
            final boolean[] showAll = {false};

            // Rebuilds every visible row from scratch on each toggle. With 5 records, collapsed
            // gives displayCount 3 and rows 0 to 2; expanded gives 5 and rows 0 to 4. displayCount
            // is passed on so the last shown row gets no bottom margin.
            Runnable updateRecordsUI = () -> {

                recordsContent.itemContainer.removeAllViews();

                // Show the first 3 records unless expanded
                int displayCount = showAll[0] ? totalRecords : Math.min(3, totalRecords);

                // Rows come from the front of the list in its given order, so which records
                // survive collapsing depends on how the server orders them.
                for (int i = 0; i < displayCount; i++) {
                    addRecordItemView(recordsContent, sessionSummary, recordList.get(i), i, displayCount);
                }

                // Label and arrow icon swap together with the state, so the button always offers
                // the opposite action.
                recordsContent.itemMore.setText(showAll[0] ? R.string.txt_see_less : R.string.txt_see_more);
                recordsContent.itemMore.setIconResource(showAll[0] ? R.drawable.baseline_arrow_up_white_24 : R.drawable.baseline_arrow_down_white_24);

                // With 3 or fewer records there is nothing to expand; for example 2 records give
                // displayCount 2 and the button stays hidden.
                recordsContent.itemMore.setVisibility(totalRecords <= 3 ? View.GONE : View.VISIBLE);

            };

            // showAll is a one-element array because a lambda can only capture effectively final
            // locals; mutating its element lets this listener and the Runnable share the flag.
            recordsContent.itemMore.setOnClickListener(view -> {
                showAll[0] = !showAll[0];
                updateRecordsUI.run();
            });

            // Initial display
            updateRecordsUI.run();

            // Show/hide 'See More' based on initial count
            recordsContent.itemMore.setVisibility(totalRecords > 3 ? View.VISIBLE : View.GONE);

        }

    }

    /**
     * Builds one record row: the stat name from the record key, value and unit from the summary,
     * and a rank badge. index and displayedCount are used only to decide the bottom margin.
     */
    private void addRecordItemView(@NonNull SessionReportRecordsContentBinding recordsContent, @NonNull SessionSummary sessionSummary, @NonNull SessionRecord record, int index, int displayedCount) {

        // Inflated without a parent, so the root may have no layout params yet, which the null
        // check below handles.
        SessionRecordItemBinding itemBinding = SessionRecordItemBinding.inflate(getLayoutInflater());

        // The label comes from StatsType's lookup for the record key.
        itemBinding.itemLabel.setText(StatsType.Companion.getValue(record.getKey()));

        // Value and unit are joined with one space, which is the separator then handed to
        // spannableStringBuilder; for example value text 12 and unit text u give "12 u".
        String formattedValueWithUnit = sessionSummary.valueForRecord(record.getKey()) + " " + sessionSummary.valueUnitForRecord(record.getKey());
        itemBinding.itemValue.setText(AppUtils.spannableStringBuilder(formattedValueWithUnit, ' ', AppConfig.SMALL_COEFFICIENT, Color.WHITE, false));

        // The rank number followed by whatever suffix getOrdinalSuffix returns for it.
        String rankText = record.getRank() + AppUtils.getOrdinalSuffix(record.getRank());
        // Rank 1 uses the fixed record string; every other rank is formatted into the performance
        // string with the device's default locale.
        String finalRankText = record.getRank() == 1 ? itemBinding.getRoot().getContext().getString(R.string.session_details_record) : String.format(Locale.getDefault(), itemBinding.getRoot().getContext().getString(R.string.session_details_performance), rankText);
        itemBinding.itemIndicator.setText(finalRankText);

        // Ranks 1 to 3 each set their own icon, background tint and text colour. Any other rank
        // only clears the icon, keeping the layout's own tint and colour.
        switch (record.getRank()) {

            case 1: {

                itemBinding.itemIndicator.setIconResource(R.drawable.game_record_indicator);
                itemBinding.itemIndicator.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#494029")));
                itemBinding.itemIndicator.setTextColor(Color.parseColor("#F3C541"));

                break;
            }

            case 2: {

                itemBinding.itemIndicator.setIconResource(R.drawable.session_record_2);
                itemBinding.itemIndicator.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#16FFFFFF")));
                itemBinding.itemIndicator.setTextColor(Color.parseColor("#FFFFFF"));

                break;
            }

            case 3: {

                itemBinding.itemIndicator.setIconResource(R.drawable.session_record_3);
                itemBinding.itemIndicator.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4C322B")));
                itemBinding.itemIndicator.setTextColor(Color.parseColor("#FF8A4C"));

                break;
            }

            default:
                itemBinding.itemIndicator.setIconResource(0);
                break;

        }

        // The cast assumes any params present are MarginLayoutParams, which bottomMargin below
        // needs.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemBinding.getRoot().getLayoutParams();

        // A view inflated without a parent usually has no params, so full width and wrap-content
        // height are used as defaults.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Spacing between items, none after the last one
        layoutParams.bottomMargin = index < displayedCount - 1 ? ConvertUtils.dp2px(16) : 0;
        // The params must be set back on the view before adding it, or the new margin has no
        // effect.
        itemBinding.getRoot().setLayoutParams(layoutParams);

        // Rows are appended in loop order, matching their order in the list.
        recordsContent.itemContainer.addView(itemBinding.getRoot());

    }

    /**
     * Four tiles use the same value formatting as the report rows but have no arrow or badge. Each
     * tap opens ExploreStatsScreen with the whole summary and that tile's key, with no ownership
     * check.
     */
    private void addStatsData(@NonNull SessionReportFragmentBinding binding, @NonNull SessionSummary sessionSummary) {

        SessionReportStatsContentBinding statsContent = binding.sessionReportStatsContent;

        {

            statsContent.itemDistance.setText(AppUtils.spannableStringBuilder(
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.DISTANCE.getKey(), sessionSummary.getDistance(), false)
                    , ' '
                    , AppConfig.EXTRA_SMALL_COEFFICIENT
                    , ColorUtils.getColor(R.color.general_txt_lighter)
                    , false
            ));

            statsContent.itemDistanceParent.setOnClickListener(view -> {

                ExploreStatsScreen.openScreen(sessionSummary, StatsType.DISTANCE.getKey());

            });

        }

        {

            statsContent.itemBalls.setText(AppUtils.spannableStringBuilder(
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.BALLS_PLAYED.getKey(), sessionSummary.getBallsPlayed(), false)
                    , ' '
                    , AppConfig.EXTRA_SMALL_COEFFICIENT
                    , ColorUtils.getColor(R.color.general_txt_lighter)
                    , false
            ));

            statsContent.itemBallsParent.setOnClickListener(view -> {

                ExploreStatsScreen.openScreen(sessionSummary, StatsType.BALLS_PLAYED.getKey());

            });

        }

        {

            // This tile's value and target key both come from SPRINT_SPEED.
            statsContent.itemSprints.setText(AppUtils.spannableStringBuilder(
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.SPRINT_SPEED.getKey(), sessionSummary.getSprintSpeed(), false)
                    , ' '
                    , AppConfig.EXTRA_SMALL_COEFFICIENT
                    , ColorUtils.getColor(R.color.general_txt_lighter)
                    , false
            ));

            statsContent.itemSprintsParent.setOnClickListener(view -> {

                ExploreStatsScreen.openScreen(sessionSummary, StatsType.SPRINT_SPEED.getKey());

            });

        }

        {

            statsContent.itemActivity.setText(AppUtils.spannableStringBuilder(
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.ACTIVITY.getKey(), sessionSummary.getActivity(), false)
                    , ' '
                    , AppConfig.EXTRA_SMALL_COEFFICIENT
                    , ColorUtils.getColor(R.color.general_txt_lighter)
                    , false
            ));

            statsContent.itemActivityParent.setOnClickListener(view -> {

                ExploreStatsScreen.openScreen(sessionSummary, StatsType.ACTIVITY.getKey());

            });

        }

    }

    /**
     * Sets ownership-dependent title and tab labels, then builds tab content only when a tab
     * becomes checked, replacing what was there.
     */
    private void addAnalysisData(@NonNull SessionReportFragmentBinding binding, @NonNull SessionSummary sessionSummary) {

        SessionReportAnalysisContentBinding analysisContent = binding.sessionReportAnalysisContent;

        analysisContent.itemTitle.setText(getString(isUserSession() ? R.string.session_details_takeaways : R.string.session_details_guest_takeaways));

        analysisContent.itemTabGame.setText(getString(isUserSession() ? R.string.session_details_your_game : R.string.session_details_guest_game));
        analysisContent.itemTabProfile.setText(getString(isUserSession() ? R.string.session_details_your_profile : R.string.session_details_guest_profile));

        // Registered before the first tab is checked at the end of this method, so that check
        // fires the listener and builds the initial content.
        analysisContent.itemTabsGroup.setOnCheckedChangeListener((group, checkedId) -> {

            // Only one tab's content is in the container at a time.
            analysisContent.itemContainer.removeAllViews();

            if (checkedId == R.id.item_tab_game) {

                // Inflated afresh on every switch, so returning to a tab rebuilds it from the
                // summary.
                SessionReportAnalysisAiBinding itemBinding = SessionReportAnalysisAiBinding.inflate(getLayoutInflater());

                itemBinding.itemAi.setText(sessionSummary.getCoachAnalysisAi());
                analysisContent.itemContainer.addView(itemBinding.getRoot());

            } else if (checkedId == R.id.item_tab_profile) {

                SessionReportAnalysisStatsBinding itemBinding = SessionReportAnalysisStatsBinding.inflate(getLayoutInflater());

                // Each of the six values falls back to 0 when the summary has no style, so all
                // three bars then animate to 0.
                double explosiveness = sessionSummary.getStyle() != null ? sessionSummary.getStyle().getExplosiveness() : 0;
                double endurance = sessionSummary.getStyle() != null ? sessionSummary.getStyle().getEndurance() : 0;

                double colective = sessionSummary.getStyle() != null ? sessionSummary.getStyle().getColective() : 0;
                double individual = sessionSummary.getStyle() != null ? sessionSummary.getStyle().getIndividual() : 0;

                double offensive = sessionSummary.getStyle() != null ? sessionSummary.getStyle().getOffensive() : 0;
                double defensive = sessionSummary.getStyle() != null ? sessionSummary.getStyle().getDefensive() : 0;

                // Each bar shows the larger of a pair of opposing traits; for example
                // explosiveness 0.7 and endurance 0.4 give bar 1 a target of 0.7. Which side of
                // the pair won is not passed to the bar here.
                float newStats1Value = (float) Math.max(explosiveness, endurance);
                float newStats2Value = (float) Math.max(individual, colective);
                float newStats3Value = (float) Math.max(offensive, defensive);

                AnimatorSet animatorSet = new AnimatorSet();

                // The property name "value" makes ObjectAnimator call the view's setValue(float)
                // on each frame. The start value is the freshly inflated view's current value.
                ObjectAnimator animatorStats1 = ObjectAnimator.ofFloat(itemBinding.itemStats1, "value", itemBinding.itemStats1.getValue(), newStats1Value);
                ObjectAnimator animatorStats2 = ObjectAnimator.ofFloat(itemBinding.itemStats2, "value", itemBinding.itemStats2.getValue(), newStats2Value);
                ObjectAnimator animatorStats3 = ObjectAnimator.ofFloat(itemBinding.itemStats3, "value", itemBinding.itemStats3.getValue(), newStats3Value);

                // All three bars animate at once over 400 ms.
                animatorSet.playTogether(animatorStats1, animatorStats2, animatorStats3);
                animatorSet.setDuration(400);
                animatorSet.start();

                // The stat views are display-only, swallow touches
                itemBinding.itemStats1.setOnTouchListener((v, event) -> true);
                itemBinding.itemStats2.setOnTouchListener((v, event) -> true);
                itemBinding.itemStats3.setOnTouchListener((v, event) -> true);

                // Added after the animation has started; the animator drives the views whether or
                // not they are attached yet.
                analysisContent.itemContainer.addView(itemBinding.getRoot());

            }

        });

        ((RadioButton) analysisContent.itemTabsGroup.getChildAt(0)).setChecked(true);

    }

    /**
     * False when sessionDetails is null or when BooleanUtils.read returns false for its update
     * flag; this single check drives arrows, navigation and label wording across the report.
     */
    private boolean isUserSession() {
        return sessionDetails != null && BooleanUtils.read(sessionDetails.isCanUpdate());
    }

}
