/*
 * Shows a bar chart of balls played for one session, with a movable indicator and two text lines
 * describing the selected bar, plus a takeaways line. The session summary arrives through the
 * fragment arguments in onBundle, and onFragmentReady uses its id to start a server request. A
 * successful response flows through addData into addBarChart, which sorts the balls by timestamp
 * and builds the chart, and then into addTakeawaysInfo. The info texts and indicator are updated
 * from three places: a tap selection listener, a drag gesture listener, and a posted runnable that
 * picks the first non-zero bar once layout has run.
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
import com.peltania.databinding.ExploreBallsFragmentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Ball;
import com.peltania.logic.models.ExploreKicks;
import com.peltania.logic.models.SessionSummary;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetExploreBallsObs;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.graph.BarChartNonStackedRender;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointD;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.IntStream;

/**
 * Uses a plain BaseViewModel, because all data is loaded directly through GetExploreBallsObs
 * rather than through a model.
 */
public class ExploreBallsFragment extends BaseFragment<ExploreBallsFragmentBinding, BaseViewModel> {

    // <editor-fold defaultstate="collapsed" desc="---Instance---">
    public static ExploreBallsFragment newInstance(SessionSummary summary) {
        // The extra key must match the key read back in onBundle, or summary stays null.
        return (ExploreBallsFragment) new FragmentBridge.Builder(
                new ExploreBallsFragment()
        ).addExtra("EXTRA_SESSION_SUMMARY", summary).build().get();
    }

    /**
     * Set only by onBundle and read when the request starts and when takeaways are shown, so it
     * must be non-null before onFragmentReady runs.
     */
    private SessionSummary summary;

    /**
     * <p>Reads the session summary from the fragment arguments</p>
     *
     * @param savedInstanceState the arguments bundle
     */
    @Override
    protected void onBundle(Bundle savedInstanceState) {
        // With no arguments bundle the field keeps its previous value, which is null for a fresh
        // instance.
        if (savedInstanceState == null) return;

        summary = savedInstanceState.getParcelable("EXTRA_SESSION_SUMMARY");
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="---UI---">

    /**
     * <p>The class which will be injected with the data content</p>
     *
     * @param inflater  the layout inflater
     * @param container the parent view group
     * @return the view instance
     */
    @Override
    protected ExploreBallsFragmentBinding getView(LayoutInflater inflater, ViewGroup container) {
        return ExploreBallsFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * <p>The manager for connecting model's data with layout's UI</p>
     *
     * @param owner the owner
     * @return the base model instance
     */
    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    /**
     * <p>Fragment UI is ready and every attached view should be set using this callback</p>
     *
     * @param view  the view that the application should handle
     * @param model the model that the application should handle
     */
    @Override
    protected void onFragmentReady(ExploreBallsFragmentBinding view, BaseViewModel model) {
        // Loading starts here, so the chart stays empty until the server answers.
        addDistanceData(view, summary);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="---Data---">
    private void addDistanceData(ExploreBallsFragmentBinding view, SessionSummary summary) {
        // The callback shows the loader on start and hides it when done; success builds the views
        // and failure is passed to the shared error manager.
        GetExploreBallsObs getExploreBallsObs = new GetExploreBallsObs(summary.getId(), new BaseObs.BaseObsCallback<ExploreKicks>() {
            @Override
            public void onStart() {
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(ExploreKicks data) {
                addData(view, data);
            }

            @Override
            public void onFailure(Throwable failure) {
                AppErrorManager.getInstance().errorManager(failure);
            }
        });
        // The request is started with the fragment's lifecycle owner.
        getExploreBallsObs.start(getOwner());
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="---Helpers---">

    private void addData(ExploreBallsFragmentBinding view, ExploreKicks exploreKicks) {
        // The chart comes from the server response, while the takeaways line comes from the
        // summary field, not from exploreKicks.
        addBarChart(view, exploreKicks);
        addTakeawaysInfo(view, summary);
    }

    private void addBarChart(ExploreBallsFragmentBinding view, ExploreKicks exploreKicks) {
        // A missing list becomes an empty one, so the empty check below shows placeholders instead
        // of throwing.
        List<Ball> balls = exploreKicks.getBallsPlayed5min() != null ?
                exploreKicks.getBallsPlayed5min() : new ArrayList<>();

        // Sorting happens in place, so the list held by exploreKicks is reordered too.
        List<Ball> sortedData = getSortedData(balls);

        if (sortedData == null || sortedData.isEmpty()) {
            view.itemChartInfoTitle.setText("--");
            view.itemChartInfoMessage.setText("--");
            return;
        }

        // Labels are minutes since the earliest ball, one per sorted entry, so label i matches the
        // bar at x = i.
        String[] xAxisLabels = getXAxisLabels(sortedData);

        // Create dataset
        List<IBarDataSet> dataSets = new ArrayList<>();
        List<BarEntry> distanceEntry = new ArrayList<>();
        float maxDistance = 0f;
        // Each bar's x is its position in the sorted list, which lets the listeners map an x value
        // straight back to sortedData.
        for (int i = 0; i < sortedData.size(); i++) {
            Ball ball = sortedData.get(i);
            float value = ball.getBallsPlayed();

            BarEntry barEntry = new BarEntry(i, value);
            // The Ball is attached to the entry so the tap listener and the posted runnable can
            // read its timestamp back.
            barEntry.setData(ball);
            distanceEntry.add(barEntry);

            // Tracks the tallest bar so the y axis can be sized to fit it.
            if (value > maxDistance) {
                maxDistance = value;
            }
        }

        // Balls
        BarDataSet distanceDataSet = new BarDataSet(distanceEntry, "");
        // Both gradient ends use the same color, so the bars are drawn in one solid color.
        distanceDataSet.setGradientColor(Color.parseColor("#FD395E"), Color.parseColor("#FD395E"));
        // Built-in highlighting is made invisible; the separate indicator view marks the selected
        // bar instead.
        distanceDataSet.setHighLightColor(Color.TRANSPARENT);
        distanceDataSet.setHighLightAlpha(0);
        dataSets.add(distanceDataSet);

        BarData barData = new BarData(dataSets);
        barData.setDrawValues(false);
        barData.setBarWidth(.5f);

        BarChart barChart = view.itemChart;

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Granularity 1 keeps x labels on whole indices, which is what the index formatter
        // expects.
        xAxis.setGranularity(1);
        xAxis.setLabelCount(15);
        xAxis.setTextColor(ColorUtils.getColor(R.color.general_txt_gray));
        xAxis.setGridColor(ColorUtils.getColor(R.color.general_txt_gray));
        xAxis.setSpaceMin(0.1f);
        xAxis.setTextSize(12f);
        // These bounds are replaced further down, where the range is set to 0 through size - 1.
        xAxis.setAxisMaximum(xAxisLabels.length);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLabels) {
            @Override
            public String getFormattedValue(float value) {
                // Rounding maps the axis value to a label index; index 0 shows the fixed text "mm"
                // instead of its minute label, which is always "0" because the first ball is zero
                // minutes from itself.
                int index = Math.round(value);
                if (index == 0) {
                    return "mm";
                } else {
                    return super.getFormattedValue(value);
                }
            }
        });

        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.enableGridDashedLine(10f, 10f, 2f);
        yAxis.setEnabled(true);
        // Two units of headroom above the tallest bar, e.g. a maximum of 14 balls gives an axis
        // top of 16.
        yAxis.setAxisMaximum(maxDistance + 2);
        yAxis.setAxisMinimum(0f);
        yAxis.setTextColor(ColorUtils.getColor(R.color.general_txt_gray));
        yAxis.setGridColor(ColorUtils.getColor(R.color.general_txt_gray));
        yAxis.setDrawZeroLine(true);
        yAxis.setZeroLineColor(ColorUtils.getColor(R.color.general_txt_gray));
        yAxis.setZeroLineWidth(1f);
        yAxis.setTextSize(12f);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Whole-number labels, since ball counts are integers.
                return String.format(Locale.getDefault(), "%.0f", value);
            }
        });

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.enableGridDashedLine(10f, 10f, 2f);
        // The right axis is configured but hidden, so only the left axis is drawn.
        rightAxis.setEnabled(false);
        rightAxis.setTextSize(12f);

        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        // Scaling is off, so the only way to reach hidden bars is horizontal dragging.
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setHighlightFullBarEnabled(false);

        // These calls run after the earlier axis settings and override them, so the x range
        // becomes 0 through size - 1.
        barChart.getXAxis().setAxisMinimum(0f);
        barChart.getXAxis().setAxisMaximum(distanceEntry.size() - 1f);

        // Starts the view at the first bar.
        barChart.moveViewToX(0);

        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setPinchZoom(false);
        barChart.setHighlightPerTapEnabled(true);
        barChart.setHighlightPerDragEnabled(true);

        barChart.setNoDataTextColor(ColorUtils.getColor(R.color.general_txt_gray));
        barChart.setNoDataText(getString(R.string.progress_chart_no_data));

        // The custom renderer replaces the default one before data is set, and draws bars using a
        // radius of 24.
        BarChartNonStackedRender render = new BarChartNonStackedRender(barChart, barChart.getAnimator(), barChart
                .getViewPortHandler());
        render.setRadius(24);

        barChart.setRenderer(render);
        // Data must be set before the visible range calls, which have no effect on an empty chart.
        barChart.setData(barData);
        // This makes sure only 12 entries are visible; it takes effect only once the data is set
        barChart.setVisibleXRangeMaximum(12);
        barChart.setVisibleXRangeMinimum(12);
        // An 800 ms vertical entrance animation.
        barChart.animateY(1000 - 200, Easing.EaseOutBack);
        barChart.invalidate();

        DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        // The earliest timestamp is the zero point for every minute difference computed below;
        // parsing expects ISO offset date-time strings.
        OffsetDateTime firstDate = OffsetDateTime.parse(sortedData.get(0).getIndex(), formatter);

        View indicator = view.itemIndicator;
        ViewGroup parent = (ViewGroup) indicator.getParent();

        // The list is known to be non-empty at this point, so the indicator is made visible.
        indicator.setVisibility(sortedData.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                BarEntry barEntry = (BarEntry) e;
                // The entry's x equals its index in sortedData because the entries were built from
                // the loop counter.
                int index = (int) barEntry.getX();

                RectF rectF = new RectF();
                barChart.getBarBounds(barEntry, rectF);

                // Get x coordinate of the bar
                float barX = barChart.getX() + rectF.centerX();

                // Adjust indicator position
                float indicatorX = barX - indicator.getWidth() / 2f;
                // Clamps the indicator inside its parent, e.g. a 400 px parent and 40 px indicator
                // turn x -10 into 0 and x 380 into 360.
                float finalIndicatorX = Math.max(0, Math.min(indicatorX, parent.getWidth() - indicator.getWidth()));
                indicator.setX(finalIndicatorX);

                Ball ball = (Ball) barEntry.getData();
                OffsetDateTime currentDate = OffsetDateTime.parse(ball.getIndex(), formatter);
                long diffMin = ChronoUnit.MINUTES.between(firstDate, currentDate);

                // The first bar has no previous ball, which leaves diffPreviousMin at 0.
                Ball previousBall = index != 0 ? sortedData.get(index - 1) : null;
                OffsetDateTime previousDate = previousBall != null
                        ? OffsetDateTime.parse(previousBall.getIndex(), formatter)
                        : null;
                // Minutes from the earliest ball to the previous bar, giving the start of the
                // interval that ends at this bar.
                long diffPreviousMin = previousDate != null ? ChronoUnit.MINUTES.between(firstDate, previousDate) : 0;

                view.itemChartInfoTitle.setText(String.format(Locale.getDefault(),
                        getString(R.string.session_details_balls_touched_title), ball.getBallsPlayed()));

                // A previous offset of 0 shows the start text; otherwise it shows the number plus
                // its ordinal suffix, e.g. 10 minutes becomes "10" followed by AppUtils' suffix
                // for 10.
                String intervalText = (diffPreviousMin == 0
                        ? getString(R.string.txt_start) : diffPreviousMin + AppUtils.getOrdinalSuffix((int) diffPreviousMin));

                // The tap message uses the previous bar's offset and this bar's offset, unlike the
                // drag and initial messages, which use fixed five-minute slots.
                view.itemChartInfoMessage.setText(String.format(Locale.getDefault(),
                        getString(R.string.session_details_balls_touched_message), intervalText, diffMin));
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // Turned off after the listeners are configured so a drag pans the chart rather than
        // moving the highlight; drag updates come from the gesture listener below.
        barChart.setHighlightPerDragEnabled(false);

        barChart.setOnChartGestureListener(new OnChartGestureListener() {
            // Index of the bar whose details were last shown by dragging; -1 means none, so the
            // first bar reached always updates the texts.
            private int lastToastedIndex = -1; // Track the last index shown in the info texts

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                float lowestVisibleX = barChart.getLowestVisibleX();
                float highestVisibleX = barChart.getHighestVisibleX();
                float xAxisMin = barChart.getXAxis().getAxisMinimum();
                float xAxisMax = barChart.getXAxis().getAxisMaximum();

                // If the view is already at the edge, stop
                if ((lowestVisibleX <= xAxisMin && dX > 0) || (highestVisibleX >= xAxisMax && dX < 0)) {
                    return;
                }

                // Calculate the exact screen position of the indicator
                int[] chartLocation = new int[2];
                int[] indicatorLocation = new int[2];

                // Screen positions of both views let the indicator's center be expressed in the
                // chart's own pixel coordinates.
                barChart.getLocationOnScreen(chartLocation);
                indicator.getLocationOnScreen(indicatorLocation);

                // Adjust for chart offset
                float screenX = indicatorLocation[0] + indicator.getWidth() / 2f - chartLocation[0];
                // Only x matters for the lookup; y is the vertical middle of the content area,
                // which always lies inside the plotted region.
                float screenY = barChart.getViewPortHandler().contentTop() + (barChart
                        .getViewPortHandler()
                        .contentHeight() / 2f); // Y at center

                // Convert screen coordinates to value coordinates
                MPPointD values = barChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getValuesByTouchPoint(screenX, screenY);
                // The transformer turns the indicator's pixel position into an x value on the data
                // axis.
                double newXValue = values.x;

                // Ensure newXValue is within the valid range of data
                if (newXValue < 0 || newXValue > sortedData.size() - 1) {
                    // Leaving the data range clears the remembered index so the same bar updates
                    // again on return.
                    lastToastedIndex = -1;
                    return;
                }

                // Round to nearest data point
                int nearestIndex = (int) Math.round(newXValue);

                // If the indicator is close to a data point not shown yet, update the view
                if (!(Math.abs(newXValue - nearestIndex) > 0.1) && nearestIndex != lastToastedIndex) {
                    // Reached only when the indicator center is within 0.1 of a whole index and
                    // that index differs from the last one shown, e.g. 3.05 updates bar 3 once
                    // while 3.4 updates nothing.
                    lastToastedIndex = nearestIndex;

                    // These date values follow the tap listener's steps, but the message below
                    // uses only nearestIndex.
                    Ball ball = sortedData.get(nearestIndex);
                    OffsetDateTime currentDate = OffsetDateTime.parse(ball.getIndex(), formatter);
                    long diffMin = ChronoUnit.MINUTES.between(firstDate, currentDate);

                    Ball previousBall = nearestIndex != 0 ? sortedData.get(nearestIndex - 1) : null;
                    OffsetDateTime previousDate = previousBall != null
                            ? OffsetDateTime.parse(previousBall.getIndex(), formatter)
                            : null;
                    long diffPreviousMin = previousDate != null
                            ? ChronoUnit.MINUTES.between(firstDate, previousDate)
                            : 0;

                    view.itemChartInfoTitle.setText(String.format(Locale.getDefault(),
                            getString(R.string.session_details_balls_touched_title), ball.getBallsPlayed()));

                    // The message shows the bar's five-minute slot, e.g. index 2 gives 10 and 15.
                    view.itemChartInfoMessage.setText(String.format(Locale.getDefault(),
                            getString(R.string.session_details_balls_touched_message),
                            nearestIndex * 5,
                            (nearestIndex + 1) * 5));
                }
            }
        });

        // Placeholders stay until the posted runnable or a user action fills them; if every bar is
        // zero they remain.
        view.itemChartInfoTitle.setText("--");
        view.itemChartInfoMessage.setText("--");

        // Posting defers the work until after layout, when view widths, screen locations and the
        // chart transformer hold real values.
        barChart.post(() -> {
            // Skips the update if the fragment was detached before the runnable ran.
            if (!isAdded()) return;

            // Dataset 0 is the only dataset added above.
            BarDataSet barDataSet = (BarDataSet) barChart.getBarData().getDataSetByIndex(0);
            // Picks the first bar with at least one ball, so the initial selection never lands on
            // an empty bar.
            BarEntry nonZeroEntry = IntStream.range(0, barDataSet.getEntryCount())
                    .mapToObj(barDataSet::getEntryForIndex)
                    .filter(entry -> entry.getY() > 0)
                    .findFirst()
                    .orElse(null);

            if (nonZeroEntry != null) {
                // Gives the bar's pixel position relative to the chart view.
                MPPointD position = barChart.getTransformer(YAxis.AxisDependency.LEFT)
                        .getPixelForValues(nonZeroEntry.getX(), nonZeroEntry.getY());

                int[] chartPosition = new int[2];
                barChart.getLocationOnScreen(chartPosition);

                int[] parentPosition = new int[2];
                ViewGroup indicatorParent = (ViewGroup) indicator.getParent();
                indicatorParent.getLocationOnScreen(parentPosition);

                // Adjust indicator's position so its center aligns with the bar's center
                float centeredX = (float) position.x + chartPosition[0] - parentPosition[0] - indicator.getWidth() / 2f;
                // Converts chart-relative x into the parent's coordinates through both screen
                // offsets, centers the indicator on the bar and clamps it within the parent width.
                indicator.setX(Math.max(0, Math.min(centeredX, indicatorParent.getWidth() - indicator.getWidth())));

                Ball ball = (Ball) nonZeroEntry.getData();
                OffsetDateTime currentDate = OffsetDateTime.parse(ball.getIndex(), formatter);
                ChronoUnit.MINUTES.between(firstDate, currentDate);
                view.itemChartInfoTitle.setText(String.format(Locale.getDefault(),
                        getString(R.string.session_details_balls_touched_title), ball.getBallsPlayed()));
                // The initial message shows the five-minute slot of that first non-zero bar, as
                // the drag listener does with its index.
                view.itemChartInfoMessage.setText(String.format(Locale.getDefault(),
                        getString(R.string.session_details_balls_touched_message),
                        (int) nonZeroEntry.getX() * 5, ((int) nonZeroEntry.getX() + 1) * 5));
            }
        });
    }

    /**
     * Returns the x-axis labels based on the sorted data
     *
     * @param sortedBalls the sorted data
     * @return the x-axis labels
     */
    private String[] getXAxisLabels(List<Ball> sortedBalls) {
        // Empty or null input yields no labels.
        if (sortedBalls == null || sortedBalls.isEmpty()) {
            return new String[0];
        }

        DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        OffsetDateTime firstDate = OffsetDateTime.parse(sortedBalls.get(0).getIndex(), formatter);

        return sortedBalls.stream()
                .map(ball -> {
                    OffsetDateTime currentDate = OffsetDateTime.parse(ball.getIndex(), formatter);
                    String value = String.valueOf(ChronoUnit.MINUTES.between(firstDate, currentDate));
                    // Labels keep at most three characters, e.g. 1234 minutes shows as "123".
                    return value.substring(0, Math.min(value.length(), 3));
                })
                .toArray(String[]::new);
    }

    private void addTakeawaysInfo(ExploreBallsFragmentBinding view, SessionSummary summary) {
        // Time with the ball divided by balls played is the value placed into the takeaways
        // message.
        double takeResult = summary.getTimeWithBall() / summary.getBallsPlayed();
        String messageResult = String.format(Locale.getDefault(),
                getString(R.string.session_details_balls_takeaways_message), takeResult);
        view.itemTakeawaysMessage.setText(messageResult);
    }

    /**
     * Sorts the list by time in increasing order
     *
     * @param balls the balls
     * @return the sorted balls data
     */
    private List<Ball> getSortedData(List<Ball> balls) {
        DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        // Sorts the given list in place by parsed timestamp; a string that fails ISO offset
        // parsing throws from inside the comparator.
        balls.sort((o1, o2) -> {
            OffsetDateTime firstDate = OffsetDateTime.parse(o1.getIndex(), formatter);
            OffsetDateTime lastDate = OffsetDateTime.parse(o2.getIndex(), formatter);
            return firstDate.compareTo(lastDate);
        });
        // Returns the same list instance it was given, now ordered from oldest to newest.
        return balls;
    }

    // </editor-fold>
}
