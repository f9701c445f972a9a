/*
 * Renders one session's statistics as five stacked sections: up to three strengths, up to three
 * weaknesses to improve, a grid of the remaining stats, switchable highlight tabs and a strip of
 * users around the session. The session details arrive in the argument bundle and are read in
 * onBundle. onFragmentReady then hands them to each section builder in turn, and every builder
 * returns early or hides its section when the details are absent. Tapping a stat opens the
 * progress screen for it. Strength and weakness cells only get that click when the session's
 * can-update flag is set, and the around section is only requested from the server under the same
 * flag.
 */
package com.peltania.gui.fragments.session.stats;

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
import com.peltania.databinding.SessionAroundUserBinding;
import com.peltania.databinding.SessionDetailsAroundContentBinding;
import com.peltania.databinding.SessionDetailsHighlightsContentBinding;
import com.peltania.databinding.SessionStatsFragmentBinding;
import com.peltania.gui.base.BaseSelectListener;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.fragments.session.highlights.HighLightsBallsFragment;
import com.peltania.gui.fragments.session.highlights.HighLightsDistanceFragment;
import com.peltania.gui.fragments.session.highlights.HighLightsSprintsFragment;
import com.peltania.gui.fragments.session.stats.adapter.SessionStatsAdapter;
import com.peltania.gui.screen.progress.ProgressScreen;
import com.peltania.gui.screen.session.around.SessionAroundScreen;
import com.peltania.gui.view.GridSpacingItemDecoration;
import com.peltania.gui.view.StatsSectionsShape;
import com.peltania.logic.models.SessionAround;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.Strength;
import com.peltania.logic.models.Weakness;
import com.peltania.logic.models.local.ProgressionStatItem;
import com.peltania.logic.models.local.WorkedStatItem;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetSessionAroundObs;
import com.peltania.utils.BooleanUtils;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.image.AppImage;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Uses the plain BaseViewModel because the data comes from the argument bundle or from a request
 * started inside the fragment, not from a view model.
 */
public class SessionStatsFragment extends BaseFragment<SessionStatsFragmentBinding, BaseViewModel> {

    /**
     * Stores the details under EXTRA_SESSION_DETAILS, the same key onBundle reads back. Renaming
     * one without the other leaves sessionDetails null, so the sections are not filled.
     */
    @SuppressWarnings("all")
    public static SessionStatsFragment newInstance(SessionDetails sessionDetails) {
        return (SessionStatsFragment) new FragmentBridge
                .Builder(new SessionStatsFragment())
                .addExtra("EXTRA_SESSION_DETAILS", sessionDetails)
                .build()
                .get();
    }

    /**
     * Set only by onBundle. The section builders get it as a parameter, while the cell callbacks
     * read this field directly; both refer to the same object.
     */
    private SessionDetails sessionDetails;

    @Override
    protected void onBundle(Bundle bundle) {
        // With no bundle the field stays null, and each section builder below returns early or
        // hides itself.
        if (bundle != null) {
            sessionDetails = bundle.getParcelable("EXTRA_SESSION_DETAILS");
        }
    }

    @Override
    protected SessionStatsFragmentBinding getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return SessionStatsFragmentBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(SessionStatsFragmentBinding binding, BaseViewModel viewModel) {
        // Each builder fills only its own part of the binding and they share no other state, so
        // they do not depend on one another's results.
        addStrengths(binding, sessionDetails);
        addImprove(binding, sessionDetails);
        addOtherStats(binding, sessionDetails);
        addHighlights(binding, sessionDetails);
        addAround(binding, sessionDetails);
    }

    /**
     * Setup Strength List
     *
     * @param binding - View Binder
     */
    private void addStrengths(SessionStatsFragmentBinding binding, SessionDetails sessionDetails) {
        // No details means no strength cells are registered, and the strengths block keeps its
        // layout visibility.
        if (sessionDetails == null) {
            return;
        }
        // A null strengths list is treated as empty, which hides the whole block below. Only the
        // first three entries are used; for example, a list of five fills cells from entries 0 to
        // 2 and drops the rest.
        List<Strength> strengthList = sessionDetails.getStrengths() != null ? sessionDetails.getStrengths() : new ArrayList<>();
        // A missing position becomes null, and addStrengthValues leaves a null slot's cell
        // untouched.
        Strength strength1 = !strengthList.isEmpty() ? strengthList.get(0) : null;
        Strength strength2 = strengthList.size() > 1 ? strengthList.get(1) : null;
        Strength strength3 = strengthList.size() > 2 ? strengthList.get(2) : null;
        // The builder gets the green accent, a height of 90 dp converted to pixels, and the
        // session's can-update flag.
        StatsSectionsShape.Builder strengthBuilder = binding.itemStrengths.getBuilder(
                Color.parseColor("#30D960"),
                ConvertUtils.dp2px(90),
                BooleanUtils.read(sessionDetails.isCanUpdate()),
                false
        );
        // The layout depends on the count. Zero hides the block, one or two use the two-section
        // layout, and three or more use the three-section layout. With exactly one strength the
        // right side gets null and stays as laid out.
        if (strengthList.isEmpty()) {
            binding.strengthsView.setVisibility(View.GONE);
        } else if (strengthList.size() <= 2) {
            // The two-section callbacks supply a separate record icon, and that view is the one
            // passed on as the record badge.
            strengthBuilder.addRegisterTwoSections(new StatsSectionsShape.TwoSectionsCallback() {

                @Override
                public void initLeftSide(View parentView, ShapeableImageView sectionIcon, ShapeableImageView sectionRecordIcon,
                                         MaterialTextView sectionLabel, MaterialTextView sectionValue) {
                    // Reads the field rather than the method parameter; both hold the same details
                    // here.
                    addStrengthValues(SessionStatsFragment.this.sessionDetails, strength1, parentView, sectionRecordIcon, sectionLabel, sectionValue);
                }

                @Override
                public void initRightSide(View parentView, ShapeableImageView sectionIcon, ShapeableImageView sectionRecordIcon,
                                          MaterialTextView sectionLabel, MaterialTextView sectionValue) {
                    addStrengthValues(SessionStatsFragment.this.sessionDetails, strength2, parentView, sectionRecordIcon, sectionLabel, sectionValue);
                }

            });
        } else {
            // The three-section callbacks have no separate record view, so sectionIcon itself is
            // passed as the badge that addStrengthValues may make visible.
            strengthBuilder.addRegisterThreeSections(new StatsSectionsShape.ThreeSectionsCallback() {
                @Override
                public void initLeftSide(View parentView, ShapeableImageView sectionIcon, MaterialTextView sectionLabel, MaterialTextView sectionValue) {
                    addStrengthValues(SessionStatsFragment.this.sessionDetails, strength1, parentView, sectionIcon, sectionLabel, sectionValue);
                }

                @Override
                public void initMidSide(View parentView, ShapeableImageView sectionIcon, MaterialTextView sectionLabel, MaterialTextView sectionValue) {
                    addStrengthValues(SessionStatsFragment.this.sessionDetails, strength2, parentView, sectionIcon, sectionLabel, sectionValue);
                }

                @Override
                public void initRightSide(View parentView, ShapeableImageView sectionIcon, MaterialTextView sectionLabel, MaterialTextView sectionValue) {
                    addStrengthValues(SessionStatsFragment.this.sessionDetails, strength3, parentView, sectionIcon, sectionLabel, sectionValue);
                }
            });
        }
    }

    /**
     * Setup Strength values
     *
     * @param strength - {@link Strength}
     */
    private void addStrengthValues(SessionDetails sessionDetails,
                                   Strength strength,
                                   View parentView,
                                   ShapeableImageView sectionIcon,
                                   MaterialTextView sectionLabel,
                                   MaterialTextView sectionValue) {
        // The name is looked up before the null check, so a missing strength produces a null name.
        // When the strength is missing or its name maps to no StatsType, the cell is left exactly
        // as laid out.
        StatsType statsType = StatsType.Companion.getStatByType(strength != null ? strength.getName() : null);
        if (strength == null || statsType == null) {
            return;
        }
        // The label is the stat's display string, and the value is formatted with its unit before
        // going to spannableStringBuilder with a space separator and AppConfig.SMALL_COEFFICIENT.
        sectionLabel.setText(statsType.getString());
        sectionValue.setText(AppUtils.spannableStringBuilder(
                StatsType.Companion.getFormattedValueWithUnit(statsType.getKey(), strength.getValue(), false),
                ' ',
                AppConfig.SMALL_COEFFICIENT
        ));
        // The badge is only ever set to VISIBLE, never hidden, so a stat that is not a record
        // keeps the layout's visibility. Matching is an exact string compare of each record with
        // the stat key, and a duplicate record simply sets VISIBLE again.
        if (sessionDetails != null && sessionDetails.getRecordsList() != null && !sessionDetails.getRecordsList().isEmpty()) {
            for (String record : sessionDetails.getRecordsList()) {
                if (record.equals(statsType.getKey())) {
                    sectionIcon.setVisibility(View.VISIBLE);
                }
            }
        }
        // Without the can-update flag no listener is attached, so the cell cannot be tapped. The
        // ProgressionStatItem here gets true as a fourth argument, unlike the three-argument form
        // used by the grid.
        if (sessionDetails != null && BooleanUtils.read(sessionDetails.isCanUpdate())) {
            parentView.setOnClickListener(view ->
                    ProgressScreen.openScreen(new ProgressionStatItem(
                            statsType.getAttribute(),
                            statsType.getIcon(),
                            statsType.getString(),
                            true
                    ))
            );
        }
    }

    /**
     * Setup Improve List
     *
     * @param binding - View Binder
     */
    private void addImprove(SessionStatsFragmentBinding binding, SessionDetails sessionDetails) {
        // Mirrors addStrengths, but with the orange accent, the improveView block and Weakness
        // entries.
        if (sessionDetails == null) {
            return;
        }
        // A null list counts as empty, and only the first three weaknesses are shown.
        List<Weakness> weaknessList = sessionDetails.getWeaknesses() != null ? sessionDetails.getWeaknesses() : new ArrayList<>();
        Weakness weakness1 = !weaknessList.isEmpty() ? weaknessList.get(0) : null;
        Weakness weakness2 = weaknessList.size() > 1 ? weaknessList.get(1) : null;
        Weakness weakness3 = weaknessList.size() > 2 ? weaknessList.get(2) : null;
        StatsSectionsShape.Builder weaknessBuilder = binding.itemWeaknesses.getBuilder(
                Color.parseColor("#FF8A4C"),
                ConvertUtils.dp2px(90),
                BooleanUtils.read(sessionDetails.isCanUpdate()),
                false
        );
        // Same split as for strengths: zero hides the block, up to two use two sections, three or
        // more use three sections.
        if (weaknessList.isEmpty()) {
            binding.improveView.setVisibility(View.GONE);
        } else if (weaknessList.size() <= 2) {
            // The record icon parameter is not used here, so weakness cells never get a record
            // badge.
            weaknessBuilder.addRegisterTwoSections(new StatsSectionsShape.TwoSectionsCallback() {

                @Override
                public void initLeftSide(View parentView, ShapeableImageView sectionIcon, ShapeableImageView iconRecord,
                                         MaterialTextView sectionLabel, MaterialTextView sectionValue) {
                    addImproveValues(SessionStatsFragment.this.sessionDetails, weakness1, parentView, sectionLabel, sectionValue);
                }

                @Override
                public void initRightSide(View parentView, ShapeableImageView sectionIcon, ShapeableImageView iconRecord,
                                          MaterialTextView sectionLabel, MaterialTextView sectionValue) {
                    addImproveValues(SessionStatsFragment.this.sessionDetails, weakness2, parentView, sectionLabel, sectionValue);
                }

            });
        } else {
            weaknessBuilder.addRegisterThreeSections(new StatsSectionsShape.ThreeSectionsCallback() {

                @Override
                public void initLeftSide(View parentView, ShapeableImageView sectionIcon, MaterialTextView sectionLabel, MaterialTextView sectionValue) {
                    addImproveValues(SessionStatsFragment.this.sessionDetails, weakness1, parentView, sectionLabel, sectionValue);
                }

                @Override
                public void initMidSide(View parentView, ShapeableImageView sectionIcon, MaterialTextView sectionLabel, MaterialTextView sectionValue) {
                    addImproveValues(SessionStatsFragment.this.sessionDetails, weakness2, parentView, sectionLabel, sectionValue);
                }

                @Override
                public void initRightSide(View parentView, ShapeableImageView sectionIcon, MaterialTextView sectionLabel, MaterialTextView sectionValue) {
                    addImproveValues(SessionStatsFragment.this.sessionDetails, weakness3, parentView, sectionLabel, sectionValue);
                }

            });

        }
    }

    /**
     * Setup Improve values
     *
     * @param weakness - {@link Weakness}
     */
    private void addImproveValues(SessionDetails sessionDetails,
                                  Weakness weakness,
                                  View parentView,
                                  MaterialTextView sectionLabel,
                                  MaterialTextView sectionValue) {
        // Same lookup and early return as addStrengthValues, but without the record check.
        StatsType statsType = StatsType.Companion.getStatByType(weakness != null ? weakness.getName() : null);
        if (weakness == null || statsType == null) {
            return;
        }
        // Label and value are produced exactly as for strengths.
        sectionLabel.setText(statsType.getString());
        sectionValue.setText(AppUtils.spannableStringBuilder(
                StatsType.Companion.getFormattedValueWithUnit(statsType.getKey(), weakness.getValue(), false), ' ', AppConfig.SMALL_COEFFICIENT));
        // As with strengths, the click to the progress screen exists only when the session can be
        // updated.
        if (sessionDetails != null && BooleanUtils.read(sessionDetails.isCanUpdate())) {
            parentView.setOnClickListener(view ->
                    ProgressScreen.openScreen(new ProgressionStatItem(
                            statsType.getAttribute(),
                            statsType.getIcon(),
                            statsType.getString(),
                            true
                    ))
            );
        }
    }

    /**
     * Setup Other Stats List
     *
     * @param binding - View Binder
     */
    private void addOtherStats(SessionStatsFragmentBinding binding, SessionDetails sessionDetails) {
        // No details leaves the grid without an adapter.
        if (sessionDetails == null) {
            return;
        }
        // Gathers the stat types already shown as strengths or weaknesses, so the grid only lists
        // stats not featured above. Unlike the top sections, every entry counts here, not just the
        // first three.
        List<Strength> strengthList = sessionDetails.getStrengths() != null ? sessionDetails.getStrengths() : new ArrayList<>();
        List<Weakness> weaknessList = sessionDetails.getWeaknesses() != null ? sessionDetails.getWeaknesses() : new ArrayList<>();
        List<StatsType> availableList = new ArrayList<>();
        for (Strength strength : strengthList) {
            availableList.add(StatsType.Companion.getStatByType(strength.getName()));
        }
        for (Weakness weakness : weaknessList) {
            availableList.add(StatsType.Companion.getStatByType(weakness.getName()));
        }
        List<WorkedStatItem> statList = new ArrayList<>();
        // Each of the eleven fixed stats is added in this order only when it is absent from
        // availableList. For example, if SHOT_SPEED is a strength and DISTANCE a weakness, the
        // grid gets the other nine.
        if (!availableList.contains(StatsType.SHOT_COUNT)) {
            statList.add(new WorkedStatItem(
                    StatsType.SHOT_COUNT,
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.SHOT_COUNT.getKey(), sessionDetails.getShotCount(), false)
            ));
        }
        if (!availableList.contains(StatsType.SHOT_SPEED)) {
            statList.add(new WorkedStatItem(
                    StatsType.SHOT_SPEED,
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.SHOT_SPEED.getKey(), sessionDetails.getShotSpeed(), false)
            ));
        }
        if (!availableList.contains(StatsType.AVG_SHOT_SPEED)) {
            statList.add(new WorkedStatItem(
                    StatsType.AVG_SHOT_SPEED,
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.AVG_SHOT_SPEED.getKey(), sessionDetails.getAvgShotSpeed(), false)
            ));
        }
        // The dribble-duration cell takes its value from the session's time with the ball.
        if (!availableList.contains(StatsType.DRIBBLE_DURATION)) {
            statList.add(new WorkedStatItem(
                    StatsType.DRIBBLE_DURATION,
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.DRIBBLE_DURATION.getKey(), sessionDetails.getTimeWithBall(), false)
            ));
        }
        if (!availableList.contains(StatsType.PASS_COUNT)) {
            statList.add(new WorkedStatItem(
                    StatsType.PASS_COUNT,
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.PASS_COUNT.getKey(), sessionDetails.getPassCount(), false)
            ));
        }
        if (!availableList.contains(StatsType.DISTANCE)) {
            statList.add(new WorkedStatItem(
                    StatsType.DISTANCE,
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.DISTANCE.getKey(), sessionDetails.getDistance(), false)
            ));
        }
        if (!availableList.contains(StatsType.ACTIVITY)) {
            statList.add(new WorkedStatItem(
                    StatsType.ACTIVITY,
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.ACTIVITY.getKey(), sessionDetails.getActivity(), false)
            ));
        }
        if (!availableList.contains(StatsType.SPRINT_COUNT)) {
            statList.add(new WorkedStatItem(
                    StatsType.SPRINT_COUNT,
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.SPRINT_COUNT.getKey(), sessionDetails.getSprintCount(), false)
            ));
        }
        if (!availableList.contains(StatsType.SPRINT_SPEED)) {
            statList.add(new WorkedStatItem(
                    StatsType.SPRINT_SPEED,
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.SPRINT_SPEED.getKey(), sessionDetails.getSprintSpeed(), false)
            ));
        }
        if (!availableList.contains(StatsType.AVG_SPRINT_SPEED)) {
            statList.add(new WorkedStatItem(
                    StatsType.AVG_SPRINT_SPEED,
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.AVG_SPRINT_SPEED.getKey(), sessionDetails.getAvgSprintSpeed(), false)
            ));
        }
        // Running time comes from the session's time-running value.
        if (!availableList.contains(StatsType.RUNNING_TIME)) {
            statList.add(new WorkedStatItem(
                    StatsType.RUNNING_TIME,
                    StatsType.Companion.getFormattedValueWithUnit(StatsType.RUNNING_TIME.getKey(), sessionDetails.getTimeRunning(), false)
            ));
        }
        // Nested scrolling is off so the grid moves with the surrounding page instead of scrolling
        // on its own.
        binding.itemStats.setNestedScrollingEnabled(false);
        // Two columns, matched by the span count of 2 given to the spacing decoration with its 8
        // dp gap.
        binding.itemStats.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.itemStats.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(8), false));
        // Besides the list, the adapter gets the owner, the session, a true flag and the
        // can-update flag. Whether a tap reaches onSelect is up to the adapter.
        binding.itemStats.setAdapter(new SessionStatsAdapter(getOwner(), sessionDetails, true, BooleanUtils.read(sessionDetails.isCanUpdate()), statList, new BaseSelectListener<WorkedStatItem>() {
            @Override
            public void onSelect(WorkedStatItem item, int index) {
                // A null stat type still opens the progress screen, with an empty attribute, icon
                // 0 and an empty title.
                StatsType statsType = item.getStatsType();
                ProgressScreen.openScreen(new ProgressionStatItem(
                        statsType != null ? statsType.getAttribute() : "",
                        statsType != null ? statsType.getIcon() : 0,
                        statsType != null ? statsType.getString() : ""
                ));
            }
        }));
    }

    /**
     * Setup Highlights Section
     *
     * @param binding -  {@link SessionStatsFragmentBinding}
     */
    private void addHighlights(SessionStatsFragmentBinding binding, SessionDetails sessionDetails) {
        // No details means no tab listener, so the highlights container stays empty.
        if (sessionDetails == null) {
            return;
        }
        // Highlight tabs are child fragments, so they live in this fragment's child manager and go
        // away with it.
        FragmentManager childFragmentManager = getChildFragmentManager();
        SessionDetailsHighlightsContentBinding highlightBinding = binding.sessionDetailsHighlightsContent;
        // The second lambda argument is the checked button's view id, not a position. replace
        // keeps at most one highlights fragment in the container at a time.
        highlightBinding.itemHighLights.setOnCheckedChangeListener((radioGroup, index) -> {

            if (index == R.id.item_high_lights_distance) {
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(highlightBinding.itemHighLightsContainer.getId(), HighLightsDistanceFragment.newInstance(sessionDetails));
                // commitAllowingStateLoss lets the swap go through even after state has been
                // saved. executePendingTransactions then applies it immediately instead of on a
                // later pass.
                transaction.commitAllowingStateLoss();
                childFragmentManager.executePendingTransactions();
            } else if (index == R.id.item_high_lights_balls) {
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(highlightBinding.itemHighLightsContainer.getId(), HighLightsBallsFragment.newInstance(sessionDetails));
                transaction.commitAllowingStateLoss();
                childFragmentManager.executePendingTransactions();
            } else if (index == R.id.item_high_lights_sprints) {
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(highlightBinding.itemHighLightsContainer.getId(), HighLightsSprintsFragment.newInstance(sessionDetails));
                transaction.commitAllowingStateLoss();
                childFragmentManager.executePendingTransactions();
            }

        });
        ((RadioButton) highlightBinding.itemHighLights.getChildAt(0)).setChecked(true);
    }

    /**
     * Setup Around Section
     *
     * @param binding - {@link SessionStatsFragmentBinding}
     */
    private void addAround(SessionStatsFragmentBinding binding, SessionDetails sessionDetails) {
        SessionDetailsAroundContentBinding sectionBinding = binding.sessionDetailsAroundContent;
        // Visibility is first set from the can-update flag alone, then set again from the server's
        // answer.
        sectionBinding.getRoot().setVisibility(sessionDetails != null && BooleanUtils.read(sessionDetails.isCanUpdate()) ? View.VISIBLE : View.GONE);
        if (sessionDetails != null && BooleanUtils.read(sessionDetails.isCanUpdate())) {
            // The request is started against the fragment's owner. Its callbacks capture the
            // section binding and the sessionDetails parameter.
            new GetSessionAroundObs(sessionDetails.getId(), new BaseObs.BaseObsCallback<List<SessionAround>>() {
                @Override
                public void onSuccess(List<SessionAround> responseBody) {
                    // An empty answer hides the whole section and skips the rest.
                    sectionBinding.getRoot().setVisibility(responseBody.isEmpty() ? View.GONE : View.VISIBLE);
                    if (responseBody.isEmpty()) {
                        return;
                    }
                    sectionBinding.itemAroundLocation.setText(sessionDetails.getGameLocation());
                    // A missing start or stop date falls back to the current time, so the range
                    // always renders. For example, a missing stop date shows something like "10:00
                    // - 14:32", with the end being the moment of the answer.
                    Date startDate = sessionDetails.getStartDate() != null ? sessionDetails.getStartDate() : new Date();
                    Date stopDate = sessionDetails.getStopDate() != null ? sessionDetails.getStopDate() : new Date();
                    DateTime startTime = new DateTime(startDate.getTime(), DateTimeZone.getDefault());
                    DateTime stopTime = new DateTime(stopDate.getTime(), DateTimeZone.getDefault());
                    // Times use the short time style of the device locale, in the default time
                    // zone.
                    DateTimeFormatter formatter = DateTimeFormat.shortTime().withLocale(Locale.getDefault());
                    sectionBinding.itemAroundDuration.setText(String.format(
                            Locale.getDefault(),
                            "%s - %s",
                            startTime.toString(formatter),
                            stopTime.toString(formatter)
                    ));
                    // Counts the avatars added. An AtomicInteger is used because the lambda below
                    // can only capture effectively final locals.
                    AtomicInteger limit = new AtomicInteger(0);
                    // Clears avatars left by an earlier answer so they do not pile up.
                    sectionBinding.itemAroundUsersContainer.removeAllViews();
                    // Draws at most five avatars, in response order.
                    responseBody.stream()
                            .limit(5)
                            .forEach(sessionAround -> {
                                SessionAroundUserBinding userBinding = SessionAroundUserBinding.inflate(
                                        getLayoutInflater(),
                                        sectionBinding.itemAroundUsersContainer,
                                        false
                                );
                                // Each avatar is a 32 dp square, and the negative right margin of
                                // 16 pixels makes neighbouring avatars overlap.
                                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ConvertUtils.dp2px(32), ConvertUtils.dp2px(32));
                                params.rightMargin = -16;
                                userBinding.getRoot().setLayoutParams(params);
                                // A null or empty photo URL falls back to the bundled profile
                                // drawable.
                                if (sessionAround.getPhoto() != null && !sessionAround.getPhoto().isEmpty()) {
                                    AppImage.INSTANCE.image(sessionAround.getPhoto(), userBinding.userIcon, true);
                                } else {
                                    userBinding.userIcon.setImageResource(R.drawable.profile_user_body_icon);
                                }
                                sectionBinding.itemAroundUsersContainer.addView(userBinding.getRoot());
                                limit.incrementAndGet();
                            });
                    // Shows the overflow count. For example, eight users give five avatars and
                    // "+3".
                    sectionBinding.itemAroundUsersCount.setText(MessageFormat.format(
                            "+{0}",
                            responseBody.size() - limit.get()
                    ));
                    // With five users or fewer the count would read "+0", so it is hidden.
                    sectionBinding.itemAroundUsersCount.setVisibility(limit.get() < responseBody.size() ? View.VISIBLE : View.GONE);
                    // The see-all action passes the full response, not just the five avatars
                    // drawn.
                    sectionBinding.itemAroundSee.setOnClickListener(v -> {
                        SessionAroundScreen.openScreen(sessionDetails, responseBody);
                    });
                }

                @Override
                public void onFailure(Throwable t) {
                    // A failed request hides the section, the same as an empty answer.
                    sectionBinding.getRoot().setVisibility(View.GONE);
                }
            }).start(getOwner());
        }
    }

}
