/*
 * Shows one training session's details, read from the fragment arguments, as five sections: a two-
 * or three-cell "worked stats" strip, an edit button, a two-column grid of the remaining stats,
 * switchable highlight tabs and a strip of nearby users. onFragmentReady passes the stored details
 * to addData, which fills every section in a fixed order. The worked and other-stats sections both
 * derive from getWorkedStats, so a stat shown in the strip is left out of the grid. A successful
 * edit replaces the stored details, rebuilds all sections from them and posts them on the app bus.
 */
package com.peltania.gui.fragments.session;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.peltania.R;
import com.peltania.config.AppConfig;
import com.peltania.config.StatsType;
import com.peltania.config.TrainingType;
import com.peltania.databinding.SessionAroundUserBinding;
import com.peltania.databinding.SessionDetailsAroundContentBinding;
import com.peltania.databinding.SessionDetailsHighlightsContentBinding;
import com.peltania.databinding.SessionTrainingFragmentBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.session.highlights.HighLightsBallsFragment;
import com.peltania.gui.fragments.session.highlights.HighLightsDistanceFragment;
import com.peltania.gui.fragments.session.highlights.HighLightsSprintsFragment;
import com.peltania.gui.fragments.session.stats.adapter.SessionStatsAdapter;
import com.peltania.gui.screen.progress.ProgressScreen;
import com.peltania.gui.screen.session.around.SessionAroundScreen;
import com.peltania.gui.screen.session.edit.SessionTrainingEditScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.gui.view.StatsSectionsShape;
import com.peltania.logic.models.SessionAround;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.local.ProgressionStatItem;
import com.peltania.logic.models.local.WorkedStatItem;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetSessionAroundObs;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.bus.AppBusProvider;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.image.AppImage;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SessionTrainingFragment extends BaseFragment<SessionTrainingFragmentBinding, BaseViewModel> {
    /**
     * The session shown by every section; set from the arguments in onBundle and replaced when the
     * edit screen returns new details. The worked-stat cell callbacks read this field rather than
     * their parameter.
     */
    private SessionDetails sessionDetails;

    public SessionTrainingFragment() {
    }

    /**
     * Stores the details under "EXTRA_SESSION_DETAILS", the same key onBundle reads, so the
     * fragment can rebuild its state from its arguments.
     */
    public static SessionTrainingFragment newInstance(SessionDetails sessionDetails) {
        return (SessionTrainingFragment) (new FragmentBridge.Builder(new SessionTrainingFragment()))
                .addExtra("EXTRA_SESSION_DETAILS", sessionDetails).build().get();
    }

    /**
     * A null bundle leaves sessionDetails null. Each section builder then skips its work, and
     * addAround hides its block.
     */
    protected void onBundle(Bundle bundle) {
        if (bundle != null) {
            this.sessionDetails = (SessionDetails) bundle.getParcelable("EXTRA_SESSION_DETAILS");
        }

    }

    protected SessionTrainingFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return SessionTrainingFragmentBinding.inflate(inflater, container, false);
    }

    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    protected void onFragmentReady(SessionTrainingFragmentBinding fragmentView, BaseViewModel viewModel) {
        addData(fragmentView, getSessionDetails());
    }

    /**
     * Called once when the view is ready and again after an edit. Each builder takes the same
     * details object, so all sections show one session.
     */
    private void addData(SessionTrainingFragmentBinding binding, SessionDetails sessionDetails) {
        addWorkedStats(binding, sessionDetails);
        addStatsCompletedOn(binding, sessionDetails);
        addOtherStats(binding, sessionDetails);
        addHighlights(binding.itemHighlights, sessionDetails);
        addAround(binding.itemAround, sessionDetails);
    }

    /**
     * With no training types the strip is hidden. Otherwise getWorkedStats picks the cells:
     * PASSING alone gives [PASS_COUNT, DISTANCE], which uses two sections; SHOOTING plus PHY gives
     * four stats, trimmed to three, which uses three sections. A null details object changes
     * nothing.
     */
    private void addWorkedStats(SessionTrainingFragmentBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            List<String> trainingTypes = sessionDetails.getTrainingType() != null ? sessionDetails.getTrainingType() : new ArrayList<>();
            if (!trainingTypes.isEmpty()) {
                binding.itemStatsWorkedParent.setVisibility(View.VISIBLE);
                final List<StatsType> workedStats = getWorkedStats(sessionDetails);
                // Missing positions stay null. addStatValue turns a null type into a blank title
                // and value, so unrecognised training types still yield a two-section strip with
                // empty cells.
                final StatsType leftStatsType = !workedStats.isEmpty() ? workedStats.get(0) : null;
                final StatsType midStatsType = workedStats.size() > 1 ? workedStats.get(1) : null;
                final StatsType rightStatsType = workedStats.size() > 2 ? workedStats.get(2) : null;
                // The builder gets the colour, a 90dp height and the session's canUpdate flag as
                // read by BooleanUtils.
                StatsSectionsShape.Builder builder = binding.itemStatsWorked.getBuilder(Color.parseColor("#a78a57"), ConvertUtils.dp2px(90f), BooleanUtils.read(sessionDetails.isCanUpdate()), false);
                if (workedStats.size() <= 2) {
                    // Two sections are used for zero, one or two stats. Only the left and mid
                    // entries are read here.
                    builder.addRegisterTwoSections(new StatsSectionsShape.TwoSectionsCallback() {
                        // The two-section layout has a separate infoIcon, and the record cup goes
                        // there.
                        public void initLeftSide(View container, ShapeableImageView icon, ShapeableImageView infoIcon, MaterialTextView title, MaterialTextView value) {
                            SessionTrainingFragment.this.addStatValue(SessionTrainingFragment.this.sessionDetails, leftStatsType, container, infoIcon, title, value);
                        }

                        public void initRightSide(View container, ShapeableImageView icon, ShapeableImageView infoIcon, MaterialTextView title, MaterialTextView value) {
                            SessionTrainingFragment.this.addStatValue(SessionTrainingFragment.this.sessionDetails, midStatsType, container, infoIcon, title, value);
                        }
                    });
                } else {
                    // Three sections are used for three or more stats. Only the first three
                    // entries are read.
                    builder.addRegisterThreeSections(new StatsSectionsShape.ThreeSectionsCallback() {
                        // This layout passes a single icon, so addStatValue draws the record cup
                        // in that icon view.
                        public void initLeftSide(View container, ShapeableImageView icon, MaterialTextView title, MaterialTextView value) {
                            SessionTrainingFragment.this.addStatValue(SessionTrainingFragment.this.sessionDetails, leftStatsType, container, icon, title, value);
                        }

                        public void initMidSide(View container, ShapeableImageView icon, MaterialTextView title, MaterialTextView value) {
                            SessionTrainingFragment.this.addStatValue(SessionTrainingFragment.this.sessionDetails, midStatsType, container, icon, title, value);
                        }

                        public void initRightSide(View container, ShapeableImageView icon, MaterialTextView title, MaterialTextView value) {
                            SessionTrainingFragment.this.addStatValue(SessionTrainingFragment.this.sessionDetails, rightStatsType, container, icon, title, value);
                        }
                    });
                }
            } else {
                binding.itemStatsWorkedParent.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Fills one strip cell. The value string comes from getWorkedStatValue and goes through
     * AppUtils.spannableStringBuilder with the space character and AppConfig.SMALL_COEFFICIENT.
     * The info icon shows only when the session's record list contains the stat key, lowercased in
     * the default locale. A tap opens the progression screen only if the type is non-null and the
     * session can be updated.
     */
    private void addStatValue(SessionDetails sessionDetails, StatsType statsType, View container, ShapeableImageView infoIcon, MaterialTextView title, MaterialTextView value) {
        title.setText(statsType != null ? statsType.getString() : "");
        value.setText(AppUtils.spannableStringBuilder(getWorkedStatValue(sessionDetails, statsType), ' ', AppConfig.SMALL_COEFFICIENT));
        // A null or empty record list gives false. So does a null stat type.
        boolean hasRecord = Optional.ofNullable(sessionDetails.getRecordsList()).filter((records) -> {
            return !records.isEmpty();
        }).map((records) -> {
            return statsType != null && records.contains(statsType.getKey().toLowerCase(Locale.getDefault()));
        }).orElse(false);
        infoIcon.setImageResource(R.drawable.record_cup_icon);
        infoIcon.setVisibility(!hasRecord ? View.GONE : View.VISIBLE);
        container.setOnClickListener((v) -> {
            if (statsType != null && BooleanUtils.read(sessionDetails.isCanUpdate())) {
                ProgressScreen.openScreen(new ProgressionStatItem(statsType.getAttribute(), statsType.getIcon(), statsType.getString()));
            }

        });
    }

    /**
     * Maps each training-type key, in list order, to its stats: PASSING to pass count, SHOOTING to
     * shot count and speed, PHY to distance and sprint count, DRIBBLE to dribble duration, PACE to
     * sprint speed. Unknown keys add nothing. A repeated key adds its stats again.
     */
    private List<StatsType> getWorkedStats(SessionDetails sessionDetails) {
        List<StatsType> stats = new ArrayList();
        if (sessionDetails != null) {
            List<String> trainingTypes = sessionDetails.getTrainingType() != null ? sessionDetails.getTrainingType() : new ArrayList();
            Iterator iterator = ((List) trainingTypes).iterator();

            while (iterator.hasNext()) {
                String trainingType = (String) iterator.next();
                if (trainingType.equals(TrainingType.PASSING.getKey())) {
                    stats.add(StatsType.PASS_COUNT);
                } else if (trainingType.equals(TrainingType.SHOOTING.getKey())) {
                    stats.add(StatsType.SHOT_COUNT);
                    stats.add(StatsType.SHOT_SPEED);
                } else if (trainingType.equals(TrainingType.PHY.getKey())) {
                    stats.add(StatsType.DISTANCE);
                    stats.add(StatsType.SPRINT_COUNT);
                } else if (trainingType.equals(TrainingType.DRIBBLE.getKey())) {
                    stats.add(StatsType.DRIBBLE_DURATION);
                } else if (trainingType.equals(TrainingType.PACE.getKey())) {
                    stats.add(StatsType.SPRINT_SPEED);
                }
            }

            // A single worked stat is paired with distance; four are trimmed to three.
            if (stats.size() == 1) {
                // Example: DRIBBLE alone gives [DRIBBLE_DURATION, DISTANCE]. A lone stat is never
                // DISTANCE, because PHY always adds two.
                stats.add(StatsType.DISTANCE);
            } else if (stats.size() == 4) {
                // Removes the first SPRINT_COUNT only. Four stats without it, such as SHOOTING,
                // DRIBBLE and PACE, stay at four, and lists of five or more are not trimmed.
                stats.remove(StatsType.SPRINT_COUNT);
            }
        }

        return stats;
    }

    /**
     * Picks the session getter matching the type and formats it with the enum constant name as the
     * type identifier. Null input, or a type outside the seven worked stats (for example
     * ACTIVITY), gives "".
     */
    private String getWorkedStatValue(SessionDetails sessionDetails, StatsType statsType) {
        if (sessionDetails != null && statsType != null) {
            if (statsType.equals(StatsType.PASS_COUNT)) {
                return StatsType.Companion.getFormattedValueWithUnit(statsType.name(), sessionDetails.getPassCount(), false);
            }

            if (statsType.equals(StatsType.SHOT_COUNT)) {
                return StatsType.Companion.getFormattedValueWithUnit(statsType.name(), sessionDetails.getShotCount(), false);
            }

            if (statsType.equals(StatsType.SHOT_SPEED)) {
                return StatsType.Companion.getFormattedValueWithUnit(statsType.name(), sessionDetails.getShotSpeed(), false);
            }

            if (statsType.equals(StatsType.DISTANCE)) {
                return StatsType.Companion.getFormattedValueWithUnit(statsType.name(), sessionDetails.getDistance(), false);
            }

            if (statsType.equals(StatsType.SPRINT_COUNT)) {
                return StatsType.Companion.getFormattedValueWithUnit(statsType.name(), sessionDetails.getSprintCount(), false);
            }

            if (statsType.equals(StatsType.DRIBBLE_DURATION)) {
                return StatsType.Companion.getFormattedValueWithUnit(statsType.name(), sessionDetails.getTimeWithBall(), false);
            }

            if (statsType.equals(StatsType.SPRINT_SPEED)) {
                return StatsType.Companion.getFormattedValueWithUnit(statsType.name(), sessionDetails.getSprintSpeed(), false);
            }
        }

        return "";
    }

    /**
     * The edit button appears only for an updatable session that has no training types. The tap
     * handler captures the details passed in at build time.
     */
    private void addStatsCompletedOn(SessionTrainingFragmentBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            List<String> trainingTypes = sessionDetails.getTrainingType() != null ? sessionDetails.getTrainingType() : new ArrayList();
            binding.itemEdit.setVisibility(BooleanUtils.read(sessionDetails.isCanUpdate()) && ((List) trainingTypes).isEmpty() ? View.VISIBLE : View.GONE);
            binding.itemEdit.setOnClickListener((v) -> {
                // The result code is ignored. Only a result intent carrying
                // "EXTRA_SESSION_DETAILS" triggers the update.
                this.getAppActivity().startActivityForResult(SessionTrainingEditScreen.getOpenScreen(sessionDetails), (resultCode, data) -> {
                    if (data != null && data.getExtras() != null && data.hasExtra("EXTRA_SESSION_DETAILS")) {
                        // The field is set before addData runs, because the worked-stat callbacks
                        // read the field.
                        this.setSessionDetails((SessionDetails) data.getExtras().getParcelable("EXTRA_SESSION_DETAILS"));
                        this.addData(binding, this.getSessionDetails());
                        // Broadcasts the updated details so other listeners on the app bus can
                        // refresh.
                        AppBusProvider.Companion.getInstance().postObject(this.getSessionDetails());
                    }

                });
            });
        }

    }

    /**
     * Builds the grid from every stat not already in the strip, in a fixed order, and formats each
     * with its key. AVG_SHOT_SPEED, ACTIVITY and RUNNING_TIME never come from getWorkedStats, so
     * they are always listed. A SPRINT_COUNT trimmed from a four-stat strip lands here.
     */
    private void addOtherStats(SessionTrainingFragmentBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            List<StatsType> workedStats = getWorkedStats(sessionDetails);
            final List<WorkedStatItem> stats = new ArrayList();
            if (!workedStats.contains(StatsType.SHOT_COUNT)) {
                stats.add(new WorkedStatItem(StatsType.SHOT_COUNT, StatsType.Companion.getFormattedValueWithUnit(StatsType.SHOT_COUNT.getKey(), sessionDetails.getShotCount(), false)));
            }

            if (!workedStats.contains(StatsType.SHOT_SPEED)) {
                stats.add(new WorkedStatItem(StatsType.SHOT_SPEED, StatsType.Companion.getFormattedValueWithUnit(StatsType.SHOT_SPEED.getKey(), sessionDetails.getShotSpeed(), false)));
            }

            if (!workedStats.contains(StatsType.AVG_SHOT_SPEED)) {
                stats.add(new WorkedStatItem(StatsType.AVG_SHOT_SPEED, StatsType.Companion.getFormattedValueWithUnit(StatsType.AVG_SHOT_SPEED.getKey(), sessionDetails.getAvgShotSpeed(), false)));
            }

            if (!workedStats.contains(StatsType.DRIBBLE_DURATION)) {
                stats.add(new WorkedStatItem(StatsType.DRIBBLE_DURATION, StatsType.Companion.getFormattedValueWithUnit(StatsType.DRIBBLE_DURATION.getKey(), sessionDetails.getTimeWithBall(), false)));
            }

            if (!workedStats.contains(StatsType.PASS_COUNT)) {
                stats.add(new WorkedStatItem(StatsType.PASS_COUNT, StatsType.Companion.getFormattedValueWithUnit(StatsType.PASS_COUNT.getKey(), sessionDetails.getPassCount(), false)));
            }

            if (!workedStats.contains(StatsType.DISTANCE)) {
                stats.add(new WorkedStatItem(StatsType.DISTANCE, StatsType.Companion.getFormattedValueWithUnit(StatsType.DISTANCE.getKey(), sessionDetails.getDistance(), false)));
            }

            if (!workedStats.contains(StatsType.ACTIVITY)) {
                stats.add(new WorkedStatItem(StatsType.ACTIVITY, StatsType.Companion.getFormattedValueWithUnit(StatsType.ACTIVITY.getKey(), sessionDetails.getActivity(), false)));
            }

            if (!workedStats.contains(StatsType.SPRINT_COUNT)) {
                stats.add(new WorkedStatItem(StatsType.SPRINT_COUNT, StatsType.Companion.getFormattedValueWithUnit(StatsType.SPRINT_COUNT.getKey(), sessionDetails.getSprintCount(), false)));
            }

            if (!workedStats.contains(StatsType.SPRINT_SPEED)) {
                stats.add(new WorkedStatItem(StatsType.SPRINT_SPEED, StatsType.Companion.getFormattedValueWithUnit(StatsType.SPRINT_SPEED.getKey(), sessionDetails.getSprintSpeed(), false)));
            }

            if (!workedStats.contains(StatsType.AVG_SPRINT_SPEED)) {
                // Computed as distance over playing time. For example, 1200 over 600 gives 2. A
                // zero playing time gives 0 instead of dividing.
                stats.add(new WorkedStatItem(StatsType.AVG_SPRINT_SPEED, StatsType.Companion.getFormattedValueWithUnit(StatsType.AVG_SPRINT_SPEED.getKey(), sessionDetails.getPlayingTime() != 0 ? sessionDetails.getDistance() / sessionDetails.getPlayingTime() : 0, false)));
            }

            if (!workedStats.contains(StatsType.RUNNING_TIME)) {
                stats.add(new WorkedStatItem(StatsType.RUNNING_TIME, StatsType.Companion.getFormattedValueWithUnit(StatsType.RUNNING_TIME.getKey(), sessionDetails.getTimeRunning(), false)));
            }

            // Nested scrolling is off so the grid scrolls with its parent. The grid has two
            // columns with 8dp spacing.
            binding.itemStats.setNestedScrollingEnabled(false);
            binding.itemStats.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
            binding.itemStats.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(8.0F), false));
            // The adapter receives the session and its canUpdate flag. Selecting an item opens the
            // progression screen, with an empty attribute, icon 0 and an empty title when the item
            // has no type.
            binding.itemStats.setAdapter(new SessionStatsAdapter(this.getOwner(), sessionDetails, true, BooleanUtils.read(sessionDetails.isCanUpdate()), stats, new BaseSelectListener<WorkedStatItem>() {
                public void onSelect(WorkedStatItem item) {
                    StatsType type = item.getStatsType();
                    ProgressionStatItem statItem = new ProgressionStatItem(type != null ? type.getAttribute() : "", type != null ? type.getIcon() : 0, type != null ? type.getString() : "");
                    ProgressScreen.openScreen(statItem);
                }
            }));
        }

    }

    /**
     * Each radio button swaps the matching highlight fragment into the container, using the child
     * fragment manager. executePendingTransactions applies the swap at once, not on a later frame.
     */
    private void addHighlights(final SessionDetailsHighlightsContentBinding binding, SessionDetails sessionDetails) {
        if (sessionDetails != null) {
            binding.itemHighLights.setOnCheckedChangeListener((group, checkedId) -> {
                FragmentManager fm = this.getChildFragmentManager();
                FragmentTransaction ts;
                // The three branches differ only in the fragment class. An unknown checked id
                // leaves the container unchanged.
                if (checkedId == R.id.item_high_lights_distance) {
                    ts = fm.beginTransaction();
                    ts.replace(binding.itemHighLightsContainer.getId(), HighLightsDistanceFragment.newInstance(sessionDetails));
                    ts.commitAllowingStateLoss();
                    fm.executePendingTransactions();
                } else if (checkedId == R.id.item_high_lights_balls) {
                    ts = fm.beginTransaction();
                    ts.replace(binding.itemHighLightsContainer.getId(), HighLightsBallsFragment.newInstance(sessionDetails));
                    ts.commitAllowingStateLoss();
                    fm.executePendingTransactions();
                } else if (checkedId == R.id.item_high_lights_sprints) {
                    ts = fm.beginTransaction();
                    ts.replace(binding.itemHighLightsContainer.getId(), HighLightsSprintsFragment.newInstance(sessionDetails));
                    ts.commitAllowingStateLoss();
                    fm.executePendingTransactions();
                }

            });
            ((RadioButton) binding.itemHighLights.getChildAt(0)).setChecked(true);
        }

    }

    /**
     * Runs only for an updatable session; otherwise the block is hidden. A lookup of nearby users
     * runs, tied to this fragment's owner. An empty result or a failure hides the block.
     */
    private void addAround(final SessionDetailsAroundContentBinding binding, final SessionDetails sessionDetails) {
        if (sessionDetails != null && BooleanUtils.read(sessionDetails.isCanUpdate())) {
            (new GetSessionAroundObs(sessionDetails.getId(), new BaseObs.BaseObsCallback<List<SessionAround>>() {
                public void onSuccess(final List<SessionAround> response) {
                    // The block shows only when the response has at least one user.
                    binding.getRoot().setVisibility(response.isEmpty() ? View.GONE : View.VISIBLE);
                    if (!response.isEmpty()) {
                        binding.itemAroundLocation.setText(sessionDetails.getGameLocation());
                        // A missing start or stop date falls back to the current time, so the
                        // range still renders.
                        Date sd = sessionDetails.getStartDate() != null ? sessionDetails.getStartDate() : new Date();
                        Date ed = sessionDetails.getStopDate() != null ? sessionDetails.getStopDate() : new Date();
                        DateTime start = new DateTime(sd.getTime(), DateTimeZone.getDefault());
                        DateTime end = new DateTime(ed.getTime(), DateTimeZone.getDefault());
                        // Both times use the locale's short time style in the default zone, giving
                        // a range such as "10:00 - 11:30".
                        DateTimeFormatter fmt = DateTimeFormat.shortTime().withLocale(Locale.getDefault());
                        binding.itemAroundDuration.setText(String.format(Locale.getDefault(), "%s - %s", new Object[]{start.toString(fmt), end.toString(fmt)}));
                        // The lambda below cannot change a local int, so the count of avatars
                        // added is kept in an AtomicInteger.
                        final AtomicInteger count = new AtomicInteger(0);
                        // Clears avatars from any earlier build so a rerun does not stack them.
                        binding.itemAroundUsersContainer.removeAllViews();
                        // Shows at most five avatars at 32dp each. A right margin of -16 pixels
                        // overlaps neighbours. Users without a photo get the default profile icon.
                        response.stream().limit(5L).forEach((data) -> {
                            SessionAroundUserBinding bindingView = SessionAroundUserBinding.inflate(SessionTrainingFragment.this.getLayoutInflater(), binding.itemAroundUsersContainer, false);
                            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ConvertUtils.dp2px(32.0F), ConvertUtils.dp2px(32.0F));
                            params.rightMargin = -16;
                            bindingView.getRoot().setLayoutParams(params);
                            if (data.getPhoto() != null && !data.getPhoto().isEmpty()) {
                                AppImage.INSTANCE.image(data.getPhoto(), bindingView.userIcon, true);
                            } else {
                                bindingView.userIcon.setImageResource(R.drawable.profile_user_body_icon);
                            }

                            binding.itemAroundUsersContainer.addView(bindingView.getRoot());
                            count.incrementAndGet();
                        });
                        // Counts users not shown: 8 results with 5 avatars gives "+3". The label
                        // is hidden when all users fit.
                        binding.itemAroundUsersCount.setText(MessageFormat.format("+{0}", response.size() - count.get()));
                        binding.itemAroundUsersCount.setVisibility(count.get() < response.size() ? View.VISIBLE : View.GONE);
                        // "See" opens the full list with the whole response, not just the five
                        // avatars shown.
                        binding.itemAroundSee.setOnClickListener((v) -> {
                            SessionAroundScreen.openScreen(sessionDetails, response);
                        });
                    }

                }

                public void onFailure(Throwable throwable) {
                    binding.getRoot().setVisibility(View.GONE);
                }
            })).start(this.getOwner());
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }

    }

    private SessionDetails getSessionDetails() {
        return this.sessionDetails;
    }

    /**
     * Used only by the edit result handler, before addData rebuilds the sections.
     */
    private void setSessionDetails(SessionDetails sessionDetails) {
        this.sessionDetails = sessionDetails;
    }
}
