/*
 * Shows one session's movement breakdown. It loads an ExploreActivity for the session passed in at
 * creation and fills three views from activity5min: a ring chart of rest, walk, run and sprint
 * shares, a stacked bar chart with one bar per five-minute block, and a takeaways line. The
 * summary arrives through the fragment arguments in onBundle. onFragmentReady uses it to start the
 * request, and the success callback calls the three renderers in turn. In the bar chart, tapping a
 * bar or dragging bars under a fixed indicator view fills one detail panel with that block's
 * interval and per-movement times. After the first layout, the panel starts on the first block
 * that has any time recorded.
 */
package com.peltania.gui.fragments.stats;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.databinding.ExploreActivityFragmentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.ExploreActivity;
import com.peltania.logic.models.Movement;
import com.peltania.logic.models.SessionSummary;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetExploreActivityObs;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.graph.BarChartStackedRender;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.IntStream;

/**
 * Fragment bound to ExploreActivityFragmentBinding with a plain BaseViewModel. Its only field is
 * the summary; everything else lives in locals captured by the chart listeners.
 */
public class ExploreActivityFragment extends BaseFragment<ExploreActivityFragmentBinding, BaseViewModel> {

    /**
     * Session whose id drives the request. It must be non-null by the time onFragmentReady runs,
     * because addActivityData calls getId on it.
     */
    private SessionSummary summary;

    /**
     * Puts the summary under EXTRA_SESSION_SUMMARY, the same key onBundle reads back. The cast
     * holds because get returns the fragment handed to the builder.
     */
    public static ExploreActivityFragment newInstance(SessionSummary sessionSummary) {
        return (ExploreActivityFragment) new FragmentBridge.Builder(new ExploreActivityFragment())
                .addExtra("EXTRA_SESSION_SUMMARY", sessionSummary)
                .build()
                .get();
    }

    /**
     * Restores the summary from the arguments. A null bundle leaves the field as it was.
     */
    @Override
    protected void onBundle(Bundle destinationBundle) {
        if (destinationBundle != null) {
            summary = (SessionSummary) destinationBundle.getParcelable("EXTRA_SESSION_SUMMARY");
        }
    }

    @Override
    protected ExploreActivityFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return ExploreActivityFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    /**
     * Starts loading as soon as the binding and model exist; no chart is filled until the request
     * succeeds.
     */
    @Override
    protected void onFragmentReady(ExploreActivityFragmentBinding binding, BaseViewModel model) {
        addActivityData(binding, summary);
    }

    /**
     * Runs one request for the session id, bound to the fragment's owner. onStart and onDone show
     * and hide the loading state, onSuccess hands the result to addData, and onFailure passes the
     * error to AppErrorManager, leaving the views unfilled.
     */
    private void addActivityData(ExploreActivityFragmentBinding binding, SessionSummary sessionSummary) {
        new GetExploreActivityObs(sessionSummary.getId(), new BaseObs.BaseObsCallback<ExploreActivity>() {
            @Override
            public void onStart() {
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(ExploreActivity exploreActivity) {
                addData(binding, exploreActivity);
            }

            @Override
            public void onFailure(Throwable t) {
                AppErrorManager.getInstance().errorManager(t);
            }
        }).start(getOwner());
    }

    /**
     * The ring chart and the takeaways sum over the list, so their result does not depend on
     * order. addActivityBarChart sorts the list it receives in place by timestamp before it builds
     * bars.
     */
    private void addData(ExploreActivityFragmentBinding binding, ExploreActivity exploreActivity) {
        addBarChart(binding, exploreActivity);
        addActivityBarChart(binding, exploreActivity);
        addTakeawaysInfo(binding, exploreActivity);
    }

    private void addBarChart(ExploreActivityFragmentBinding binding, ExploreActivity exploreActivity) {
        double totalRest = 0.0, totalWalk = 0.0, totalRun = 0.0, totalSprint = 0.0;
        // A null list counts as empty. The totals then stay 0, and the grandTotal guards below
        // give 0% for every slice instead of dividing by zero.
        List<Movement> movements = exploreActivity.getActivity5min() != null ? exploreActivity.getActivity5min() : new ArrayList<>();
        for (Movement m : movements) {
            totalRest += m.getRest();
            totalWalk += m.getWalk();
            totalRun += m.getRun();
            totalSprint += m.getSprint();
        }
        double grandTotal = totalRest + totalWalk + totalRun + totalSprint;
        String restStr = formatTime(totalRest);
        String walkStr = formatTime(totalWalk);
        String runStr = formatTime(totalRun);
        String sprintStr = formatTime(totalSprint);
        // Example: rest 600, walk 300, run 90 and sprint 10 seconds give a total of 1000, so the
        // shares are 60, 30, 9 and 1. The %.0f format rounds each one on its own, so the shown
        // labels may not add up to 100.
        float restPct = grandTotal > 0 ? (float) (totalRest / grandTotal * 100) : 0f;
        float walkPct = grandTotal > 0 ? (float) (totalWalk / grandTotal * 100) : 0f;
        float runPct = grandTotal > 0 ? (float) (totalRun / grandTotal * 100) : 0f;
        float sprintPct = grandTotal > 0 ? (float) (totalSprint / grandTotal * 100) : 0f;
        binding.itemInactivePercent.setText(String.format(Locale.getDefault(), "(%.0f%%)", restPct));
        binding.itemWalkPercent.setText(String.format(Locale.getDefault(), "(%.0f%%)", walkPct));
        binding.itemRunPercent.setText(String.format(Locale.getDefault(), "(%.0f%%)", runPct));
        binding.itemSprintPercent.setText(String.format(Locale.getDefault(), "(%.0f%%)", sprintPct));
        binding.itemInactive.setText(restStr);
        binding.itemWalk.setText(walkStr);
        binding.itemRun.setText(runStr);
        binding.itemSprint.setText(sprintStr);
        // Ring chart: a hole of radius 80 and a transparent hole colour leave only a thin ring.
        // Labels, values, legend and description are all turned off, so the text views above carry
        // the numbers.
        PieChart pieChart = binding.itemPie;
        pieChart.getDescription().setEnabled(false);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setDrawRoundedSlices(true);
        pieChart.setRotationAngle(90f);
        pieChart.setHoleRadius(80f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleRadius(80f);
        pieChart.getLegend().setEnabled(false);
        // Entries go in the order Inactive, Walk, Run, Sprint. This must match the colour order in
        // setColors, because colours are assigned to slices by position.
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(restPct, "Inactive"));
        entries.add(new PieEntry(walkPct, "Walk"));
        entries.add(new PieEntry(runPct, "Run"));
        entries.add(new PieEntry(sprintPct, "Sprint"));
        PieDataSet set = new PieDataSet(entries, "");
        set.setSliceSpace(8f);
        set.setColors(
                ColorUtils.getColor(R.color.match_activity_inactive),
                ColorUtils.getColor(R.color.match_activity_walk),
                ColorUtils.getColor(R.color.match_activity_run),
                ColorUtils.getColor(R.color.match_activity_sprint)
        );
        set.setDrawValues(false);
        PieData data = new PieData(set);
        pieChart.setData(data);
        pieChart.invalidate();
        pieChart.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the per-block stacked bar chart and wires its tap, drag and initial-selection
     * handlers. All three handlers index into the same sorted list and fill the same detail views.
     */
    private void addActivityBarChart(ExploreActivityFragmentBinding binding, ExploreActivity exploreActivity) {
        DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        // Sorting by the parsed ISO offset timestamps puts the bars in time order, so bar i is the
        // i-th block. An index that does not parse throws DateTimeParseException from the
        // comparator.
        List<Movement> sorted = getSortedData(exploreActivity.getActivity5min() != null ? exploreActivity.getActivity5min() : new ArrayList<>());
        // With no blocks, the panel shows a placeholder and the method returns before any chart
        // setup or listener wiring.
        if (sorted == null || sorted.isEmpty()) {
            binding.itemChartInfoMessage.setText("--");
            return;
        }
        String[] xAxisValues = getXAxisLabels(sorted);
        List<BarEntry> barEntries = new ArrayList<>();
        float maxYValue = 0;
        for (int i = 0; i < sorted.size(); i++) {
            Movement m = sorted.get(i);
            // Stack order is rest, walk, run, sprint, matching the colours and stack labels below.
            // The Movement is passed as the entry data so the listeners can read it back with
            // getData.
            float[] vals = new float[]{
                    (float) m.getRest(),
                    (float) m.getWalk(),
                    (float) m.getRun(),
                    (float) m.getSprint()
            };
            // The tallest stack total becomes the left axis maximum. For example, blocks totalling
            // 280 and 300 seconds give 300, so the tallest bar reaches the top of the chart.
            double total = m.getRest() + m.getWalk() + m.getRun() + m.getSprint();
            if (total > maxYValue) maxYValue = (float) total;
            barEntries.add(new BarEntry(i, vals, m));
        }
        BarChart barChart = binding.itemChart;
        BarDataSet dataSet = new BarDataSet(barEntries, "Activity Segments");
        dataSet.setColors(
                ColorUtils.getColor(R.color.match_activity_inactive),
                ColorUtils.getColor(R.color.match_activity_walk),
                ColorUtils.getColor(R.color.match_activity_run),
                ColorUtils.getColor(R.color.match_activity_sprint)
        );
        dataSet.setStackLabels(new String[]{"Rest", "Walk", "Run", "Sprint"});
        // A transparent highlight keeps a selected bar in its own colours; the indicator view
        // marks the selection instead.
        dataSet.setHighLightColor(Color.TRANSPARENT);
        dataSet.setHighLightAlpha(0);
        BarData barData = new BarData(dataSet);
        barData.setDrawValues(false);
        // Bars sit one unit apart and are 0.5 units wide, which leaves an equal gap between
        // neighbours.
        barData.setBarWidth(0.5f);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Granularity 1 and one label per bar keep the ticks on whole numbers, which are the bar
        // indexes.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xAxisValues.length);
        xAxis.setTextColor(ColorUtils.getColor(R.color.general_txt_gray));
        xAxis.setGridColor(ColorUtils.getColor(R.color.general_txt_gray));
        xAxis.setSpaceMin(0.1f);
        xAxis.setTextSize(12f);
        // The axis runs from -0.5 to the bar count, so the first bar, at 0, has half a unit of
        // margin on its left. moveViewToX(-0.5f) below opens the view at that edge.
        xAxis.setAxisMaximum(xAxisValues.length);
        xAxis.setAxisMinimum(-0.5f);
        // The parent formatter looks up the label at the rounded tick value. The tick nearest 0
        // shows "mm" in place of its own label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValues) {
            @Override
            public String getFormattedValue(float value) {
                if (Math.round(value) == 0) {
                    return "mm";
                }
                return super.getFormattedValue(value);
            }
        });
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 2f);
        leftAxis.setAxisMaximum(maxYValue);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(ColorUtils.getColor(R.color.general_txt_gray));
        leftAxis.setGridColor(ColorUtils.getColor(R.color.general_txt_gray));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(ColorUtils.getColor(R.color.general_txt_gray));
        leftAxis.setZeroLineWidth(1f);
        leftAxis.setTextSize(12f);
        // The left axis keeps its dashed grid lines and zero line, but every label is blanked by
        // returning an empty string.
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        leftAxis.setEnabled(true);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.enableGridDashedLine(10f, 10f, 2f);
        rightAxis.setEnabled(false);
        rightAxis.setTextSize(12f);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        // Dragging is on and scaling is off, so the fixed 12-bar window set below can only be
        // panned, never zoomed.
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.moveViewToX(-0.5f);
        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setPinchZoom(false);
        barChart.setHighlightPerTapEnabled(true);
        barChart.setHighlightPerDragEnabled(true);
        barChart.setNoDataTextColor(ColorUtils.getColor(R.color.general_txt_gray));
        barChart.setNoDataText(getString(R.string.progress_chart_no_data));
        // The custom stacked renderer draws bars with radius 24. It replaces the default renderer
        // before the data is set.
        BarChartStackedRender renderer = new BarChartStackedRender(barChart, barChart.getAnimator(), barChart.getViewPortHandler());
        renderer.setRadius(24f);
        barChart.setRenderer(renderer);
        barChart.setData(barData);
        // Minimum and maximum are both 12, so exactly 12 five-minute bars are always in view and
        // the rest is reached by dragging. They take effect only once the data is set.
        float visibleCount = 12f;
        barChart.setVisibleXRangeMaximum(visibleCount);
        barChart.setVisibleXRangeMinimum(visibleCount);
        barChart.animateY(800, Easing.EaseOutBack);
        barChart.invalidate();
        // Time of the earliest block, used as the reference for minute offsets in the listeners.
        OffsetDateTime firstDate = OffsetDateTime.parse(sorted.get(0).getIndex(), formatter);
        View indicator = binding.itemIndicator;
        // The parent's width is the right-hand bound when the indicator is positioned.
        ViewGroup parent = (ViewGroup) indicator.getParent();
        indicator.setVisibility(!sorted.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        // Tap handler: centres the indicator over the tapped bar and fills the panel from that
        // bar's Movement.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                BarEntry barEntry = (BarEntry) e;
                int idx = (int) barEntry.getX();
                RectF centerPos = new RectF();
                barChart.getBarBounds(barEntry, centerPos);
                // Bar bounds are in chart pixels, so adding the chart's x moves them to the
                // parent's coordinates, and half the indicator width centres it. The result is
                // clamped; for example, a parent 1000 wide and an indicator 40 wide keep x within
                // 0 to 960.
                float targetX = barChart.getX() + centerPos.centerX() - indicator.getWidth() / 2f;
                float minX = 0f;
                float maxX = parent.getWidth() - indicator.getWidth();
                indicator.setX(Math.max(minX, Math.min(targetX, maxX)));
                Movement currentMovement = (Movement) barEntry.getData();
                OffsetDateTime currentDate = OffsetDateTime.parse(currentMovement.getIndex(), formatter);
                long diffMin = ChronoUnit.MINUTES.between(firstDate, currentDate);
                Movement previousMovement = idx != 0 ? sorted.get(idx - 1) : null;
                OffsetDateTime previousDate = previousMovement != null ? OffsetDateTime.parse(previousMovement.getIndex(), formatter) : null;
                long diffPrev = 0L;
                if (previousDate != null) {
                    diffPrev = ChronoUnit.MINUTES.between(firstDate, previousDate);
                }
                String restTime = formatTime(currentMovement.getRest());
                String walkTime = formatTime(currentMovement.getWalk());
                String runTime = formatTime(currentMovement.getRun());
                String sprintTime = formatTime(currentMovement.getSprint());
                // Bar index i covers minutes i*5 to (i+1)*5, taken from the bar's position rather
                // than its timestamp. For example, index 3 shows 15 and 20.
                binding.itemChartInfoMessage.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_interval), idx * 5, (idx + 1) * 5));
                binding.itemChartInactiveValue.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_inactive_value), restTime));
                binding.itemChartWalkValue.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_walk_value), walkTime));
                binding.itemChartRunValue.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_run_value), runTime));
                binding.itemChartSprintValue.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_sprint_value), sprintTime));
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // This last call wins over the earlier true, so a drag pans the chart and does not move
        // the highlight. While panning, onChartTranslate updates the panel instead.
        barChart.setHighlightPerDragEnabled(false);
        barChart.setOnChartGestureListener(new OnChartGestureListener() {
            // Index of the last bar shown while panning, or -1 for none. It stops the panel from
            // being refilled on every translate event while the same bar stays under the
            // indicator.
            private int lastToastedIndex = -1;

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            // Called for each pan step. It finds the bar under the fixed indicator and fills the
            // panel when the indicator reaches a new bar.
            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                float minVisibleX = barChart.getLowestVisibleX();
                float maxVisibleX = barChart.getHighestVisibleX();
                float minAxisX = barChart.getXAxis().getAxisMinimum();
                float maxAxisX = barChart.getXAxis().getAxisMaximum();
                // At the left edge dragging right, or at the right edge dragging left, the view
                // cannot move, so the bar under the indicator is unchanged and nothing is
                // recomputed.
                if ((minVisibleX <= minAxisX && dX > 0) || (maxVisibleX >= maxAxisX && dX < 0)) {
                    return;
                }

                // Find the bar lying under the center of the fixed indicator
                int[] chartLocation = new int[2];
                int[] indicatorLocation = new int[2];
                barChart.getLocationOnScreen(chartLocation);
                indicator.getLocationOnScreen(indicatorLocation);
                // The difference between the two screen positions gives the indicator centre in
                // the chart's own pixel space.
                float indicatorCenterX_onScreen = indicatorLocation[0] + (indicator.getWidth() / 2f);
                float indicatorCenterX_onChart = indicatorCenterX_onScreen - chartLocation[0];
                ViewPortHandler viewPortHandler = barChart.getViewPortHandler();
                // The vertical middle of the content area supplies the y that the transformer
                // needs; only the x result is used.
                float indicatorCenterY_onChart = viewPortHandler.contentTop() + (viewPortHandler.contentHeight() / 2f);
                // Converts the pixel into chart values. Bars sit at x = 0..n-1, so touchPoint.x is
                // a fractional bar index.
                MPPointD touchPoint = barChart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(indicatorCenterX_onChart, indicatorCenterY_onChart);
                double rawIndex = touchPoint.x;
                // Outside the bar range the remembered index is cleared, so the same bar is shown
                // again when the indicator comes back onto it.
                if (rawIndex < 0 || rawIndex > sorted.size() - 1) {
                    lastToastedIndex = -1;
                    return;
                }
                int idx = (int) Math.round(rawIndex);
                // Only a point within 0.1 of a bar centre counts. For example, 2.93 rounds to 3
                // and is 0.07 away, so it is accepted; 2.85 also rounds to 3 but is 0.15 away, so
                // it is ignored and the panel keeps the previous bar between bars.
                if (Math.abs(rawIndex - idx) > 0.1) return;
                if (idx == lastToastedIndex) return;
                lastToastedIndex = idx;
                Movement currentMovement = sorted.get(idx);
                OffsetDateTime currentDate = OffsetDateTime.parse(currentMovement.getIndex(), formatter);
                long diffMin = ChronoUnit.MINUTES.between(firstDate, currentDate);
                Movement previousMovement = idx != 0 ? sorted.get(idx - 1) : null;
                OffsetDateTime previousDate = previousMovement != null ? OffsetDateTime.parse(previousMovement.getIndex(), formatter) : null;
                long diffPrev = 0L;
                if (previousDate != null) {
                    diffPrev = ChronoUnit.MINUTES.between(firstDate, previousDate);
                }
                String restTime = formatTime(currentMovement.getRest());
                String walkTime = formatTime(currentMovement.getWalk());
                String runTime = formatTime(currentMovement.getRun());
                String sprintTime = formatTime(currentMovement.getSprint());
                // Uses the same interval rule as the tap handler: index times 5 to index plus one
                // times 5.
                binding.itemChartInfoMessage.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_interval), idx * 5, (idx + 1) * 5));
                binding.itemChartInactiveValue.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_inactive_value), restTime));
                binding.itemChartWalkValue.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_walk_value), walkTime));
                binding.itemChartRunValue.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_run_value), runTime));
                binding.itemChartSprintValue.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_sprint_value), sprintTime));
            }
        });
        // Placeholder until the posted task or a gesture fills the panel. It stays "--" if no
        // block has any recorded time.
        binding.itemChartInfoMessage.setText("--");
        // Posted so it runs after layout, when the views have widths and screen positions; before
        // layout they are 0.
        barChart.post(() -> {
            BarDataSet set = (BarDataSet) barChart.getBarData().getDataSetByIndex(0);
            // For a stacked entry, getY is the sum of its stack, so this picks the first block
            // with any recorded time.
            Optional<BarEntry> entryOpt = IntStream.range(0, set.getEntryCount())
                    .mapToObj(set::getEntryForIndex)
                    .filter(e -> e.getY() > 0)
                    .findFirst();
            if (entryOpt.isPresent()) {
                BarEntry entry = entryOpt.get();
                // Gives the bar's pixel position in chart coordinates. Adding the chart's screen x
                // and subtracting the parent's moves it into parent coordinates, and it is then
                // centred and clamped as in the tap handler.
                MPPointD pos = barChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(entry.getX(), entry.getY());
                int[] chartLocation = new int[2];
                barChart.getLocationOnScreen(chartLocation);
                int[] parentLocation = new int[2];
                ((ViewGroup) indicator.getParent()).getLocationOnScreen(parentLocation);
                float targetX = (float) pos.x + chartLocation[0] - parentLocation[0] - indicator.getWidth() / 2f;
                float minX = 0f;
                float maxX = ((ViewGroup) indicator.getParent()).getWidth() - indicator.getWidth();
                indicator.setX(Math.max(minX, Math.min(targetX, maxX)));
                Movement m = (Movement) entry.getData();
                OffsetDateTime d = OffsetDateTime.parse(m.getIndex(), formatter);
                long minDiff = ChronoUnit.MINUTES.between(firstDate, d);
                String restTime = formatTime(m.getRest());
                String walkTime = formatTime(m.getWalk());
                String runTime = formatTime(m.getRun());
                String sprintTime = formatTime(m.getSprint());
                // Interval from the entry's x, which is its index in the sorted list, using the
                // same five-minute rule as the listeners.
                binding.itemChartInfoMessage.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_interval), (int) entry.getX() * 5, ((int) entry.getX() + 1) * 5));
                binding.itemChartInactiveValue.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_inactive_value), restTime));
                binding.itemChartWalkValue.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_walk_value), walkTime));
                binding.itemChartRunValue.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_run_value), runTime));
                binding.itemChartSprintValue.setText(String.format(Locale.getDefault(), getString(R.string.session_details_activity_sprint_value), sprintTime));
            }
        });
    }

    /**
     * Makes one label per movement: whole minutes since the first entry, as text cut to at most
     * three characters. For example, entries at +0, +5 and +1005 minutes give "0", "5" and "100".
     * A null or empty list gives an empty array.
     */
    private String[] getXAxisLabels(List<Movement> movements) {
        if (movements == null || movements.isEmpty()) return new String[0];
        DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        OffsetDateTime firstDate = OffsetDateTime.parse(movements.get(0).getIndex(), formatter);
        return movements.stream()
                .map(m -> {
                    OffsetDateTime d = OffsetDateTime.parse(m.getIndex(), formatter);
                    String val = String.valueOf(ChronoUnit.MINUTES.between(firstDate, d));
                    return val.substring(0, Math.min(val.length(), 3));
                })
                .toArray(String[]::new);
    }

    /**
     * Shows the combined run and sprint share of all recorded time. For example, run 94 and sprint
     * 14 out of 1000 gives 10.8, shown as "11%", while the ring labels round the two shares
     * separately to 9% and 1%.
     */
    private void addTakeawaysInfo(ExploreActivityFragmentBinding binding, ExploreActivity exploreActivity) {
        double totalRest = 0.0, totalWalk = 0.0, totalRun = 0.0, totalSprint = 0.0;
        List<Movement> movements = exploreActivity.getActivity5min() != null ? exploreActivity.getActivity5min() : new ArrayList<>();
        for (Movement m : movements) {
            totalRest += m.getRest();
            totalWalk += m.getWalk();
            totalRun += m.getRun();
            totalSprint += m.getSprint();
        }
        double grandTotal = totalRest + totalWalk + totalRun + totalSprint;
        // The grandTotal guard gives 0% when nothing is recorded, as in addBarChart.
        float runPct = grandTotal > 0 ? (float) (totalRun / grandTotal * 100) : 0f;
        float sprintPct = grandTotal > 0 ? (float) (totalSprint / grandTotal * 100) : 0f;
        binding.itemTakeawaysMessage.setText(
                String.format(
                        Locale.getDefault(),
                        getString(R.string.session_details_activity_takeaways_message),
                        String.format(Locale.getDefault(), "%.0f%%", runPct + sprintPct)
                )
        );
    }

    /**
     * Drops the fraction of a second before splitting into minutes and seconds. For example, 125.7
     * becomes 125, which is 2 minutes and 5 seconds. A negative input gives negative parts, such
     * as -65 becoming -1 and -5.
     */
    private String formatTime(double seconds) {
        int totalSeconds = (int) seconds;
        int minutes = totalSeconds / 60;
        int remainingSeconds = totalSeconds % 60;
        return String.format(Locale.getDefault(), "%d\u2019 %d\u2019\u2019", minutes, remainingSeconds);
    }

    /**
     * Sorts the given list in place in ascending timestamp order and returns that same list.
     * List.sort is stable, so entries with equal timestamps keep their order. Both timestamps are
     * parsed on every comparison.
     */
    private List<Movement> getSortedData(List<Movement> data) {
        DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        data.sort((d1, d2) -> {
            OffsetDateTime date1 = OffsetDateTime.parse(d1.getIndex(), formatter);
            OffsetDateTime date2 = OffsetDateTime.parse(d2.getIndex(), formatter);
            return date1.compareTo(date2);
        });
        return data;
    }
}
