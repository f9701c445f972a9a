/*
 * Shows the distance covered in one session, split into five-minute slots, as a pie chart, a
 * scrollable bar chart and a takeaway line. The session summary arrives through the fragment
 * arguments. Once the fragment is ready, its id starts GetExploreDistancesObs, and a successful
 * result flows through addData into three fillers that each read the same getDistance5min list.
 * The pie shows the walk, run and sprint shares, and the bar chart draws one bar per slot in km. A
 * tap on a bar, a drag of the chart and a post after layout all place or read the indicator view
 * and write the same title and message pair for the bar under it.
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
import com.peltania.databinding.ExploreDistanceFragmentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.Distance;
import com.peltania.logic.models.ExploreDistances;
import com.peltania.logic.models.SessionSummary;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetExploreDistancesObs;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.graph.BarChartNonStackedRender;
import com.github.mikephil.charting.animation.ChartAnimator;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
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
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Uses the plain BaseViewModel. Its only state is the summary argument plus the views in the
 * binding, and the chart listeners close over local values built in addDistanceBarChart.
 */
public class ExploreDistanceFragment
    extends BaseFragment<
    ExploreDistanceFragmentBinding,
    BaseViewModel>
{

    /**
     * Set only by onBundle from the argument written by newInstance. It stays null if the bundle
     * is missing, and addDistanceData reads its id, so it must be present before onFragmentReady
     * runs.
     */
    private SessionSummary summary;

    public static ExploreDistanceFragment newInstance(
        SessionSummary summary)
    {

        // Attaches the summary under EXTRA_SESSION_SUMMARY, the same key onBundle reads back, so
        // the two strings must stay equal.
        return (ExploreDistanceFragment) new FragmentBridge.Builder(
            new ExploreDistanceFragment())
            .addExtra("EXTRA_SESSION_SUMMARY", summary)
            .build()
            .get();
    }

    @Override
    protected void onBundle(Bundle bundle)
    {
        // A null bundle leaves summary untouched rather than clearing it.
        if (bundle != null)
        {
            summary =
                bundle.getParcelable(
                    "EXTRA_SESSION_SUMMARY");
        }
    }

    @Override
    protected ExploreDistanceFragmentBinding getView(LayoutInflater inflater,
                                                     ViewGroup container)
    {
        // Passing false for attachToParent means the container only supplies layout parameters and
        // the inflated view is not added to it here.
        return ExploreDistanceFragmentBinding
            .inflate(inflater, container, false);
    }

    @Override
    protected BaseViewModel getViewModel(
        LifecycleOwner lifecycleOwner)
    {
        // No screen-specific view model is needed, because the data is loaded directly by the
        // observable in addDistanceData.
        return new BaseViewModel(lifecycleOwner);
    }

    @Override
    protected void onFragmentReady(
        ExploreDistanceFragmentBinding binding,
        BaseViewModel viewModel)
    {
        // Loading starts each time the base class reports the views ready, using the summary read
        // from the arguments.
        addDistanceData(binding, summary);
    }

    private void addDistanceData(ExploreDistanceFragmentBinding binding,
                                 SessionSummary summary)
    {
        // Fetches the per-slot distances for this session id. The callback shows the loading state
        // on start and hides it on done, and failures go to AppErrorManager without any view being
        // written.
        GetExploreDistancesObs challengeObs =
            new GetExploreDistancesObs(summary.getId(),
                new BaseObs.BaseObsCallback<ExploreDistances>()
                {
                    @Override
                    public void onStart()
                    {
                        onShowLoad();
                    }

                    @Override
                    public void onDone()
                    {
                        onHideLoad();
                    }

                    @Override
                    public void onSuccess(ExploreDistances get)
                    {
                        // The callback captures the binding passed to onFragmentReady, so the
                        // results are written into the views that existed when loading began.
                        addData(binding, get);
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        AppErrorManager
                            .getInstance()
                            .errorManager(e);
                    }
                });
        // Nothing is fetched until start is called with the owner supplied by the base class.
        challengeObs.start(getOwner());
    }

    /**
     * Each filler reads getDistance5min itself and treats null as an empty list.
     * addDistanceBarChart sorts that list in place, but the pie and takeaway sums do not depend on
     * order, so the call order only decides which views are filled first.
     */
    private void addData(ExploreDistanceFragmentBinding binding,
                         ExploreDistances distances)
    {
        addBarChart(binding, distances);
        addDistanceBarChart(binding, distances);
        addTakeawaysInfo(binding, distances);
    }

    private void addBarChart(
        ExploreDistanceFragmentBinding binding,
        ExploreDistances distances)
    {
        // A null list becomes an empty one, so the totals below stay at zero instead of failing.
        List<Distance> list =
            distances.getDistance5min() != null ?
                distances.getDistance5min() :
                new ArrayList<>();

        // low, normal and high feed the walking, jogging and running totals. They are summed as
        // stored, and the text below divides them by 1000 and labels the result km.
        double totalWalking = 0;
        double totalJogging = 0;
        double totalRunning = 0;

        for (Distance distance : list)
        {
            totalWalking += distance.getLow();
            totalJogging += distance.getNormal();
            totalRunning += distance.getHigh();
        }

        double totalDistance =
            totalWalking + totalJogging + totalRunning;

        // Each share is its part over the total times 100, with zero guarding the division. For
        // example, low 600, normal 300 and high 100 give 60, 30 and 10, and an empty list gives 0
        // for all three.
        float walkingPercentage =
            totalDistance > 0 ?
                (float) ((totalWalking / totalDistance) * 100) : 0;
        float joggingPercentage =
            totalDistance > 0 ?
                (float) ((totalJogging / totalDistance) * 100) : 0;
        float runningPercentage =
            totalDistance > 0 ?
                (float) ((totalRunning / totalDistance) * 100) : 0;

        // One decimal in the device locale, so the separator can be a comma. For example,
        // totalWalking 600 shows as 0.6 km.
        binding.itemWalk.setText(
            String.format(
                Locale.getDefault(),
                "%.1f km",
                (float) (totalWalking / 1000))
        );
        binding.itemRun.setText(
            String.format(
                Locale.getDefault(),
                "%.1f km",
                (float) (totalJogging / 1000))
        );
        binding.itemSprint.setText(
            String.format(
                Locale.getDefault(),
                "%.1f km",
                (float) (totalRunning / 1000))
        );

        // %.0f rounds the share to a whole number and %% prints a literal percent sign, so 60.0
        // becomes (60%). Three shares of 33.33 each show as 33, so the rounded values need not add
        // up to 100.
        binding.itemWalkPercent.setText(
            String.format(
                Locale.getDefault(),
                "(%.0f%%)",
                walkingPercentage)
        );
        binding.itemRunPercent.setText(
            String.format(
                Locale.getDefault(),
                "(%.0f%%)",
                joggingPercentage)
        );
        binding.itemSprintPercent.setText(
            String.format(
                Locale.getDefault(),
                "(%.0f%%)",
                runningPercentage)
        );

        PieChart item_pie = binding.itemPie;
        item_pie
            .getDescription()
            .setEnabled(false);
        // setUsePercentValues makes the chart normalise slice values itself. Because the entries
        // already hold percentages, the slice sizes come out the same either way.
        item_pie.setUsePercentValues(true);
        item_pie.setDrawEntryLabels(false);
        item_pie.setDrawHoleEnabled(true);
        item_pie.setDrawRoundedSlices(true);
        item_pie.setRotationAngle(90);
        item_pie.setHoleRadius(80f);
        item_pie.setHoleColor(Color.TRANSPARENT);
        item_pie.setTransparentCircleRadius(80f);
        item_pie.getLegend().setEnabled(false);

        // The entry order must match the colour order in setColors: walk, run, sprint.
        List<PieEntry> entries = new ArrayList<>();
        entries.add(
            new PieEntry(walkingPercentage, "Walk"));
        entries.add(
            new PieEntry(joggingPercentage, "Run"));
        entries.add(
            new PieEntry(runningPercentage, "Sprint"));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(8f);

        dataSet.setColors(
            ColorUtils.getColor(
                R.color.match_distance_walk),
            ColorUtils.getColor(
                R.color.match_distance_run),
            ColorUtils.getColor(
                R.color.match_distance_sprint)
        );

        dataSet.setDrawValues(false);

        PieData data = new PieData(dataSet);

        item_pie.setData(data);
        // invalidate redraws the pie with the new data.
        item_pie.invalidate();

        // Show the chart
        item_pie.setVisibility(View.VISIBLE);

    }

    private void addDistanceBarChart(
        ExploreDistanceFragmentBinding binding,
        ExploreDistances distances)
    {
        // Same null guard as the pie, reading the same list.
        List<Distance> list =
            distances.getDistance5min() != null ?
                distances.getDistance5min() :
                new ArrayList<>();
        // getSortedData orders the slots by their ISO offset timestamp. Bar i is then the i-th
        // slot from the start, and its x value doubles as the index into sortedData in every
        // listener below.
        List<Distance> sortedData = getSortedData(list);
        // With no slots the chart gets no data and the info labels show --. None of the listeners
        // or the post below are attached in that case.
        if (sortedData == null || sortedData.isEmpty())
        {
            binding.itemChartInfoTitle.setText("--");
            binding.itemChartInfoMessage.setText("--");
            return;
        }

        // Labels are built from the same sorted list, so labels[i] belongs to bar i.
        String[] labels = getXAxisLabels(sortedData);
        ArrayList<IBarDataSet> chartDataList =
            new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();

        float maxValue = 0f;


        // Each bar's height is the slot's low plus normal plus high, divided by 1000; for example,
        // 400 + 500 + 300 becomes a 1.2 bar. The Distance itself is stored as entry data so the
        // listeners can read it back from the entry.
        for (int i = 0; i < sortedData.size(); i++)
        {
            Distance entry = sortedData.get(i);
            float totalDistance =
                (float) ((entry.getLow() +
                    entry.getNormal() +
                    entry.getHigh()) / 1000.0);
            BarEntry barEntry = new BarEntry(i, totalDistance);
            barEntry.setData(entry);
            entries.add(barEntry);

            // maxValue tracks the tallest bar, which sizes the left axis.
            if (totalDistance > maxValue)
            {
                maxValue = totalDistance;
            }
        }

        BarChart barChart = binding.itemChart;

        BarDataSet data =
            new BarDataSet(entries, "");
        // The same start and end colour makes the gradient a single flat fill.
        data.setGradientColor(
            Color.parseColor("#FBAD7A"),
            Color.parseColor("#FBAD7A")
        );
        // A transparent highlight with zero alpha hides the library's selection overlay; the
        // indicator view marks the selection instead.
        data.setHighLightColor(Color.TRANSPARENT);
        data.setHighLightAlpha(0);

        chartDataList.add(data);
        BarData chartData = new BarData(chartDataList);

        chartData.setDrawValues(false);
        // Each bar takes half of its one-unit slot.
        chartData.setBarWidth(0.5f);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(
            XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Granularity 1 keeps labels on whole indices, matching IndexAxisValueFormatter, which
        // looks labels up by position.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(15);
        xAxis.setTextColor(
            ColorUtils.getColor(R.color.general_txt_gray));
        xAxis.setGridColor(
            ColorUtils.getColor(R.color.general_txt_gray));
        xAxis.setSpaceMin(0.1f);
        xAxis.setTextSize(12f);
        // Further down, before the data is set, these bounds are replaced by 0 and entries.size()
        // - 1, so the later values are the ones in effect.
        xAxis.setAxisMaximum(labels.length);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setValueFormatter(
            new IndexAxisValueFormatter(labels)
            {
                @Override
                public String getFormattedValue(float value)
                {
                    // The first bar is the reference time and always sits at 0 minutes; its label
                    // is replaced by mm, and every other position falls back to the label array.
                    int index = Math.round(value);
                    if (index == 0)
                    {
                        return "mm";
                    }
                    return super.getFormattedValue(value);
                }
            });


        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(
            YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 2f);
        leftAxis.setEnabled(true);
        // Adds 0.2 of headroom above the tallest bar, so a tallest bar of 1.2 makes the axis end
        // at 1.4.
        leftAxis.setAxisMaximum((float) (maxValue + 0.2));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(
            ColorUtils.getColor(R.color.general_txt_gray));
        leftAxis.setGridColor(
            ColorUtils.getColor(R.color.general_txt_gray));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(
            ColorUtils.getColor(R.color.general_txt_gray));
        leftAxis.setZeroLineWidth(1f);
        leftAxis.setTextSize(12f);

        leftAxis.setValueFormatter(new ValueFormatter()
        {
            @Override
            public String getFormattedValue(float value)
            {
                // The label at the axis minimum, which is 0, is replaced by km, and the small
                // tolerance absorbs float error in the value passed for that label. Every other
                // label shows one decimal.
                if (Math.abs(value - leftAxis.getAxisMinimum()) < 0.0001f)
                {
                    return "km";
                }
                else
                {
                    return String.format(Locale.getDefault(), "%.1f", value);
                }
            }
        });

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.enableGridDashedLine(10f, 10f, 2f);
        // The right axis is styled but disabled, so only the left axis draws labels and grid
        // lines.
        rightAxis.setEnabled(false);
        rightAxis.setTextSize(12f);

        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        // Dragging is on while scaling is off, so the user can only scroll sideways through the
        // fixed window.
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setHighlightFullBarEnabled(false);

        // Sets the x range from the first to the last bar index; with 20 bars that is 0 to 19.
        barChart.getXAxis().
            setAxisMinimum(0f);
        barChart
            .getXAxis()
            .setAxisMaximum(entries.size() - 1f);
        barChart.moveViewToX(0f);

        barChart
            .getLegend().setEnabled(false);
        barChart.getDescription().setEnabled(false);

        barChart.setDrawGridBackground(false);
        barChart.setPinchZoom(false);

        // Tapping a bar triggers onValueSelected. Drag highlighting is switched off again just
        // before the gesture listener is attached, so during a drag the bar under the indicator is
        // found in onChartTranslate instead.
        barChart.setHighlightPerTapEnabled(true);
        barChart.setHighlightPerDragEnabled(true);

        barChart.setNoDataTextColor(
            ColorUtils.getColor(R.color.general_txt_gray));
        barChart.setNoDataText(
            getString(R.string.progress_chart_no_data));

        ChartAnimator animator = barChart.getAnimator();
        ViewPortHandler viewPortHandler = barChart.getViewPortHandler();

        // Installs the project renderer in place of the default bar renderer. It is built from
        // this chart's animator and viewport and given a radius of 24.
        BarChartNonStackedRender renderer =
            new BarChartNonStackedRender(
                barChart,
                animator,
                viewPortHandler);
        renderer.setRadius(24);

        barChart.setRenderer(renderer);

        barChart.setData(chartData);
        // Setting both the minimum and maximum visible range to 12 fixes the window at 12 x units,
        // so longer sessions scroll horizontally instead of shrinking their bars. They take effect
        // only once the chart has its data.
        barChart.setVisibleXRangeMaximum(12);
        barChart.setVisibleXRangeMinimum(12);
        // Moves the window back to the first bar once the 12-unit visible range applies.
        barChart.moveViewToX(0f);
        // The bars grow upward over 800 ms with an overshoot easing.
        barChart.animateY(800,
            Easing.EaseOutBack);

        barChart.invalidate();

        // Each index string is parsed as an ISO date-time with offset, so a string without an
        // offset makes parse throw.
        final DateTimeFormatter FORMATTER =
            DateTimeFormatter.ISO_OFFSET_DATE_TIME;

        // After sorting this is the earliest slot, the zero point shared by the listeners below.
        OffsetDateTime firstTime = OffsetDateTime.parse(
            sortedData.get(0).getIndex(),
            FORMATTER);

        View indicator = binding.itemIndicator;
        // The width of this parent bounds every indicator position computed below.
        ViewGroup viewParent =
            (ViewGroup) indicator.getParent();

        indicator.setVisibility(sortedData.isEmpty() ?
            View.INVISIBLE : View.VISIBLE);

        barChart.setOnChartValueSelectedListener(
            new OnChartValueSelectedListener()
            {
                @Override
                public void onValueSelected(
                    Entry entry,
                    Highlight highlight)
                {
                    // Each bar's x equals its position in sortedData, so the cast index addresses
                    // the same slot.
                    BarEntry barEntry = (BarEntry) entry;
                    int index = (int) barEntry.getX();

                    RectF bounds = new RectF();
                    // getBarBounds fills bounds with the bar's pixel rectangle inside the chart
                    // view.
                    barChart.getBarBounds(barEntry, bounds);

                    float centerX = bounds.centerX();
                    float chartXOffset = barChart.getX();
                    float indicatorWidth = indicator.getWidth();
                    float viewPadding = 0;
                    // Centres the indicator on the bar: the chart's x in its parent plus the bar
                    // centre, minus half the indicator width. For example, a chart at 16, a bar
                    // centre at 100 and an indicator 40 wide give 96. getX and setX are each
                    // relative to the view's own parent, so the sum is a correct position only
                    // when chart and indicator share a parent.
                    float newIndicatorX =
                        chartXOffset
                            + centerX
                            - (indicatorWidth / 2.0f);

                    // Constrain the indicator within the parent view's bounds
                    newIndicatorX =
                        Math.max(
                            viewPadding,
                            Math.min(newIndicatorX,
                                viewParent
                                    .getWidth() -
                                    indicatorWidth));

                    indicator.setX(newIndicatorX);

                    Distance distance =
                        (Distance) (barEntry).getData();

                    OffsetDateTime distanceTime =
                        OffsetDateTime.parse(
                            distance.getIndex(),
                            FORMATTER);

                    long minutesBetweenStartTime =
                        ChronoUnit.MINUTES.between(
                            firstTime,
                            distanceTime);

                    Distance beforeDistance =
                        index != 0 ?
                            sortedData.get(index - 1) :
                            null;

                    OffsetDateTime beforeDistanceTime =
                        beforeDistance != null ?
                            OffsetDateTime.parse(
                                beforeDistance.getIndex(),
                                FORMATTER) :
                            null;

                    int minutesBefore =
                        beforeDistanceTime != null ?
                            (int) ChronoUnit.MINUTES.between(
                                firstTime,
                                beforeDistanceTime) : 0;

                    // The title shows the slot total before any km conversion, cut to an int, so
                    // 1234.7 becomes 1234.
                    int totalDistance =
                        (int) (distance.getLow() +
                            distance.getNormal() +
                            distance.getHigh());

                    binding.itemChartInfoTitle.setText(
                        String.format(
                            Locale.getDefault(),
                            getString(
                                R.string.session_details_distance_covered_title),
                            totalDistance)
                    );
                    // The message gets the slot bounds in minutes from the bar index, so bar 2
                    // passes 10 and 15.
                    binding.itemChartInfoMessage.setText(
                        String.format(
                            Locale.getDefault(),
                            getString(
                                R.string.session_details_distance_covered_message),
                            index * 5,
                            (index + 1) * 5)
                    );
                }

                @Override
                public void onNothingSelected()
                {
                }
            });

        // Check for the X-Axis limits when the chart is dragged
        barChart.setHighlightPerDragEnabled(false);
        barChart.setOnChartGestureListener(
            new OnChartGestureListener()
            {
                // Index of the bar last written to the info labels, so a drag across one bar
                // updates the text only once. -1 means no bar is remembered.
                private int lastToastedIndex = -1;

                @Override
                public void onChartTranslate(
                    MotionEvent me, float dX, float dY)
                {
                    float lowestVisibleX =
                        barChart.getLowestVisibleX();
                    float highestVisibleX =
                        barChart.getHighestVisibleX();
                    float minXAxisVal =
                        barChart.getXAxis().getAxisMinimum();
                    float maxXAxisVal =
                        barChart.getXAxis().getAxisMaximum();

                    // When the window is already at the axis minimum and dX is positive, or at the
                    // maximum and dX is negative, the labels and lastToastedIndex stay as they
                    // are.
                    if ((lowestVisibleX <= minXAxisVal
                        && dX > 0)
                        || (highestVisibleX >= maxXAxisVal
                        && dX < 0))
                    {
                        return;
                    }

                    // Get the indicator's X position relative to the chart
                    int[] chartLocation = new int[2];
                    int[] indicatorLocation = new int[2];

                    barChart.getLocationOnScreen(chartLocation);
                    // Screen locations are read for both views so the indicator centre can be
                    // expressed in the chart's own pixels, which getValuesByTouchPoint expects.
                    indicator.getLocationOnScreen(indicatorLocation);

                    // Calculate the exact position where the indicator is drawn
                    float indicatorCenterX_onScreen =
                        indicatorLocation[0]
                            + (indicator.getWidth() / 2.0f);

                    // Convert screen coordinates to chart's coordinate system
                    float indicatorCenterX_onChart =
                        indicatorCenterX_onScreen - chartLocation[0];

                    // Get the Y center of the chart's content area
                    ViewPortHandler viewPortHandler =
                        barChart.getViewPortHandler();
                    // Only x is used from the lookup below, so any y in the content area works;
                    // the content centre is simply chosen.
                    float yCenterOfChart =
                        viewPortHandler.contentTop()
                            + (viewPortHandler.contentHeight() / 2.0f);

                    // Get the value on the chart where the indicator is pointing
                    MPPointD valuePoint =
                        barChart.getTransformer(YAxis.AxisDependency.LEFT)
                            .getValuesByTouchPoint(
                                indicatorCenterX_onChart, yCenterOfChart);

                    // The data x under the indicator centre, which is fractional between bars.
                    double xValue = valuePoint.x;

                    // Find the closest entry (bar) to this X value
                    if (xValue >= 0 && xValue <= sortedData.size() - 1)
                    {
                        // Rounds to the nearest bar and continues only within 0.1 units of its
                        // centre, so 3.07 updates bar 3 while 3.2 does nothing.
                        int closestIndex = (int) Math.round(xValue);

                        // Check if the indicator is close enough to the bar's center to update the info
                        if (Math.abs(xValue - closestIndex) > 0.1)
                        {
                            return;
                        }

                        // Skip if this bar is already shown
                        if (closestIndex == lastToastedIndex)
                        {
                            return;
                        }
                        lastToastedIndex = closestIndex;

                        // The range check above keeps the rounded index within 0 to size - 1, so
                        // get stays in bounds.
                        Distance distance = sortedData.get(closestIndex);

                        OffsetDateTime distanceTime =
                            OffsetDateTime.parse(
                                distance.getIndex(),
                                FORMATTER);

                        long minutesBetweenStartTime =
                            ChronoUnit.MINUTES.between(
                                firstTime,
                                distanceTime);

                        Distance beforeDistance =
                            closestIndex != 0 ?
                                sortedData.get(closestIndex - 1) :
                                null;

                        OffsetDateTime beforeDistanceTime =
                            beforeDistance != null ?
                                OffsetDateTime.parse(
                                    beforeDistance.getIndex(),
                                    FORMATTER) :
                                null;

                        int minutesBefore =
                            beforeDistanceTime != null ?
                                (int) ChronoUnit.MINUTES.between(
                                    firstTime,
                                    beforeDistanceTime) : 0;

                        int totalDistance =
                            (int) (distance.getLow() +
                                distance.getNormal() +
                                distance.getHigh());

                        binding.itemChartInfoTitle.setText(
                            String.format(
                                Locale.getDefault(),
                                getString(
                                    R.string.session_details_distance_covered_title),
                                totalDistance)
                        );
                        // The message shows the five-minute slot of the bar under the indicator,
                        // like the tap listener with index * 5 and (index + 1) * 5.
                        binding.itemChartInfoMessage.setText(
                            String.format(
                                Locale.getDefault(),
                                getString(
                                    R.string.session_details_distance_covered_message),
                                closestIndex * 5,
                                (closestIndex + 1) * 5)
                        );
                    }
                    else
                    {
                        // Leaving the bar range clears the memory, so returning to the same bar
                        // writes its text again.
                        lastToastedIndex = -1;
                    }
                }

                @Override
                public void onChartLongPressed(MotionEvent me)
                {
                }

                @Override
                public void onChartDoubleTapped(MotionEvent me)
                {
                }

                @Override
                public void onChartSingleTapped(MotionEvent me)
                {
                }

                @Override
                public void onChartFling(
                    MotionEvent me1, MotionEvent me2, float velocityX,
                    float velocityY)
                {
                }

                @Override
                public void onChartScale(
                    MotionEvent me, float scaleX, float scaleY)
                {
                }

                @Override
                public void onChartGestureStart(
                    MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture)
                {
                }

                @Override
                public void onChartGestureEnd(
                    MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture)
                {
                }
            });

        // Resets the labels to -- until the deferred pick below replaces them.
        binding.itemChartInfoTitle.setText("--");
        binding.itemChartInfoMessage.setText("--");
        // Posted to the chart's queue so the sizes, transformer and screen positions read inside
        // come from the laid-out views.
        barChart.post(() ->
        {
            // Index 0 is the only data set, the one built above.
            BarDataSet barDataSet =
                (BarDataSet)
                    barChart
                        .getBarData().getDataSetByIndex(0);

            // Take the first entry with a positive value
            BarEntry entry = IntStream.range(
                    0,
                    barDataSet.getEntryCount())
                .mapToObj(i ->
                    barDataSet.getEntryForIndex(i))
                .filter(
                    e -> e.getY() > 0)
                .findFirst()
                .orElse(null);

            // If every slot is zero, the labels stay at -- and the indicator keeps its layout
            // position.
            if (entry == null)
            {
                return;
            }

            // Convert the entry's value to chart pixel coordinates
            MPPointD pixel =
                barChart.
                    getTransformer(YAxis.AxisDependency.LEFT)
                    .getPixelForValues(entry.getX(),
                        entry.getY());

            // Get the location of the chart on the screen
            int[] chartLocation = new int[2];
            // Both screen locations are read so the chart pixel can be moved into the indicator
            // parent's space, even when the chart sits in a different parent.
            barChart.getLocationOnScreen(chartLocation);

            // Get the location of the indicator's parent on the screen
            int[] parentLocation = new int[2];
            ((ViewGroup) indicator.getParent())
                .getLocationOnScreen(parentLocation);

            // Calculate the indicator's X position relative to the parent's content area.
            float indicatorX =
                (float) pixel.x +
                    chartLocation[0] -
                    parentLocation[0] -
                    indicator.getWidth() / 2f;

            // Constrain the indicator to stay within the parent's bounds
            indicatorX =
                Math.max(0,
                    Math.min(indicatorX,
                        ((ViewGroup) indicator.getParent())
                            .getWidth() -
                            indicator.getWidth()));

            // For example, pixel x 120, chart at screen 16, parent at screen 0 and an indicator 40
            // wide give 116, which is then clamped to the parent's width.
            indicator.setX(indicatorX);

            Distance distance =
                (Distance) (entry).getData();

            OffsetDateTime distanceTime =
                OffsetDateTime.parse(
                    distance.getIndex(),
                    FORMATTER);

            long minutesBetweenStartTime =
                ChronoUnit.MINUTES.between(
                    firstTime,
                    distanceTime);

            int totalDistance =
                (int) (distance.getLow() + distance.getNormal() +
                    distance.getHigh());

            binding.itemChartInfoTitle.setText(
                String.format(
                    Locale.getDefault(),
                    getString(
                        R.string.session_details_distance_covered_title),
                    totalDistance)
            );
            // Uses the entry's x as the bar index, following the same five-minute slot rule as the
            // listeners.
            binding.itemChartInfoMessage.setText(
                String.format(
                    Locale.getDefault(),
                    getString(
                        R.string.session_details_distance_covered_message),
                    (int) entry.getX() * 5,
                    ((int) entry.getX() + 1) * 5)
            );

        });
    }

    /**
     * Returns one label per slot in sorted order: the whole minutes since the first slot, cut to
     * at most three characters.
     */
    private String[] getXAxisLabels(
        List<Distance> sortedData)
    {
        if (sortedData == null ||
            sortedData.isEmpty())
        {
            return new String[0];
        }

        final DateTimeFormatter FORMATTER =
            DateTimeFormatter.ISO_OFFSET_DATE_TIME;

        OffsetDateTime firstTime = OffsetDateTime.parse(
            sortedData.get(0).getIndex(),
            FORMATTER);

        List<String> labels = sortedData.stream().map(x ->
        {
            OffsetDateTime distanceTime =
                OffsetDateTime.parse(x.getIndex(), FORMATTER);

            // ChronoUnit.MINUTES.between drops partial minutes, so 10:00 to 10:04:59 gives 4.
            long minutes =
                ChronoUnit.MINUTES.between(firstTime, distanceTime);

            String stringMinutes =
                String.valueOf(minutes);

            // Longer labels are cut, not rounded, so 1234 minutes becomes 123. With sorted input,
            // the minutes are never negative.
            int maxCharCount =
                Math.min(
                    stringMinutes.length(),
                    3);

            return stringMinutes.substring(0, maxCharCount);

        }).collect(
            Collectors.toList());

        return labels.toArray(new String[0]);
    }

    /**
     * Sums only normal and high, leaving low out, and converts to km; for example, normal 500 and
     * high 300 in one slot add 0.8. The string resource supplies the format for the single float
     * argument.
     */
    private void addTakeawaysInfo(
        ExploreDistanceFragmentBinding binding,
        ExploreDistances distances)
    {
        List<Distance> list =
            distances.getDistance5min() != null ?
                distances.getDistance5min() :
                new ArrayList<>();

        float distanceKM = 0f;

        for (Distance distance : list)
        {
            distanceKM += (float) ((distance.getNormal() + distance.getHigh()) / 1000.0);
        }

        String message =
            String.format(
                Locale.getDefault(),
                getString(R.string.session_details_distance_takeaways_message),
                distanceKM);

        binding.itemTakeawaysMessage.setText(message);
    }

    /**
     * Sorts the given list in place by parsed timestamp and returns that same list, so the
     * ExploreDistances result is reordered too. Equal timestamps keep their relative order because
     * List.sort is stable. Each comparison parses both strings again, and any unparseable index
     * throws from inside the comparator.
     */
    private List<Distance> getSortedData(
        List<Distance> data)
    {
        final DateTimeFormatter FORMATTER =
            DateTimeFormatter.ISO_OFFSET_DATE_TIME;

        data.sort((Distance o1, Distance o2) ->
        {
            OffsetDateTime time1 = OffsetDateTime.parse(
                o1.getIndex(),
                FORMATTER);
            OffsetDateTime time2 = OffsetDateTime.parse(
                o2.getIndex(),
                FORMATTER);

            return time1.compareTo(time2);
        });

        return data;
    }
}
