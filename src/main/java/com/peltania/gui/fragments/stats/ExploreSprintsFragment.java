/*
 * Shows a session's fastest sprints as a bar chart of speeds in km/h, plus a takeaway line naming
 * the top speed. The SessionSummary comes in through the fragment arguments in onBundle. Once the
 * fragment is ready, its id drives a GetExploreSprintsObs request. On success, one response feeds
 * both the chart and the takeaway text; start and done toggle the loading indicator, and failures
 * go to the shared error manager. Every consumer first orders sprints by their ISO offset
 * timestamp, so bar positions, axis labels and the maximum all agree.
 */
package com.peltania.gui.fragments.stats;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ColorUtils;
import com.peltania.R;
import com.peltania.databinding.ExploreSprintsFragmentBinding;
import com.peltania.gui.base.fragment.BaseFragment;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.ExploreSprints;
import com.peltania.logic.models.SessionSummary;
import com.peltania.logic.models.Sprint;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetExploreSprintsObs;
import com.peltania.utils.bridge.FragmentBridge;
import com.peltania.utils.graph.BarChartNonStackedRender;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExploreSprintsFragment extends BaseFragment<ExploreSprintsFragmentBinding, BaseViewModel> {
    /**
     * Filled only by onBundle, and onFragmentReady reads its id, so the arguments must be read
     * before the fragment is ready.
     */
    private SessionSummary summary;

    public static ExploreSprintsFragment newInstance(SessionSummary summary) {
        // The extra key must match the one onBundle reads, or the summary never reaches the
        // fragment.
        return (ExploreSprintsFragment) new FragmentBridge.Builder(new ExploreSprintsFragment())
                .addExtra("EXTRA_SESSION_SUMMARY", summary).build().get();
    }

    @Override
    protected void onBundle(Bundle bundle) {
        if (bundle != null) {
            // The stored SessionSummary has to be Parcelable for this lookup to return it.
            summary = bundle.getParcelable("EXTRA_SESSION_SUMMARY");
        }
    }

    @Override
    protected ExploreSprintsFragmentBinding getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ExploreSprintsFragmentBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onFragmentReady(ExploreSprintsFragmentBinding binder, BaseViewModel model) {
        addDistanceData(binder, summary);
    }

    private void addDistanceData(ExploreSprintsFragmentBinding binder, SessionSummary summary) {
        // The request is keyed by the session id and started against the fragment's owner; onStart
        // and onDone bracket the loading indicator around either outcome.
        new GetExploreSprintsObs(summary.getId(), new BaseObs.BaseObsCallback<ExploreSprints>() {
            @Override
            public void onStart() {
                onShowLoad();
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(ExploreSprints o) {
                addData(binder, o);
            }

            @Override
            public void onFailure(Throwable e) {
                AppErrorManager.getInstance().errorManager(e);
            }
        }).start(getOwner());
    }

    private void addData(ExploreSprintsFragmentBinding binder, ExploreSprints o) {
        addBarChart(binder, o);
        addTakeawaysInfo(binder, o);
    }

    private void addBarChart(ExploreSprintsFragmentBinding binder, ExploreSprints o) {
        BarChart itemChart = binder.itemChart;
        // A null list is treated as empty, and the early return then leaves the chart with no data
        // and no styling applied.
        List<Sprint> mItems = o.getFastestSprints() != null ? o.getFastestSprints() : new ArrayList<>();
        mItems = getSortedData(mItems);
        if (mItems == null || mItems.isEmpty()) {
            return;
        }
        ArrayList<BarEntry> entries = new ArrayList<>();
        float mMax = 0f;
        for (int i = 0; i < mItems.size(); i++) {
            // Speed is scaled by 3.6, which turns m/s into km/h, so 5 m/s gives a bar of 18 km/h.
            double value = ((float) mItems.get(i).getSpeed() * 3.6);
            // Bars sit at the list index, not at the sprint's time, so they are evenly spaced
            // whatever the gaps. The sprint rides along as entry data.
            BarEntry entry = new BarEntry(i, (float) value);
            entry.setData(mItems.get(i));
            entries.add(entry);
            // The running maximum starts at 0, so if every speed is zero or negative, the axis top
            // below ends up at 10.
            if (value > mMax) {
                mMax = (float) value;
            }
        }
        BarDataSet barDataSet = new BarDataSet(entries, "");
        // Identical start and end colours make the gradient a flat fill. A zero highlight colour
        // and alpha keep tapped bars looking unchanged.
        barDataSet.setGradientColor(Color.parseColor("#FD395E"), Color.parseColor("#FD395E"));
        barDataSet.setHighLightColor(0);
        barDataSet.setHighLightAlpha(0);

        barDataSet.setDrawValues(true);
        barDataSet.setValueTextSize(10f);
        barDataSet.setValueTextColor(Color.WHITE);
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Formatting uses the default locale, so 18.04 shows as "18.0km/h" or "18,0km/h"
                // depending on the device.
                return String.format(Locale.getDefault(), "%.1fkm/h", value);
            }
        });

        BarData barData = new BarData(barDataSet);
        barData.setDrawValues(true);

        // Width is in x-axis units, and each bar owns one unit, so bars fill a fifth of their
        // slot.
        barData.setBarWidth(0.20f);

        // The labels come from the same sorted list, so label i belongs to entry i.
        String[] labels = getXAxisLabels(mItems);
        //Setup X axis
        XAxis xAxis = itemChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(labels.length, false);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setTextSize(12f);
        xAxis.setTextColor(ColorUtils.getColor(R.color.general_txt_gray));
        // This formatter replaces the one set a few lines above. A value at the axis minimum
        // prints "mm"; any other value is looked up in the labels array.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels) {
            @Override
            public String getFormattedValue(float value) {
                if (Math.abs(value - xAxis.getAxisMinimum()) < 0.0001f) {
                    return "mm";
                }
                return super.getFormattedValue(value);
            }
        });

        //Setup Y axis
        YAxis leftAxis = itemChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 2f);
        leftAxis.setAxisMinimum(0f);
        // Ten km/h of headroom leaves room for the value text, so a top speed of 18 gives an axis
        // running from 0 to 28.
        leftAxis.setAxisMaximum(mMax + 10f);
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(ColorUtils.getColor(R.color.general_txt_gray));
        leftAxis.setGridColor(ColorUtils.getColor(R.color.general_txt_gray));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(ColorUtils.getColor(R.color.general_txt_gray));
        leftAxis.setZeroLineWidth(1f);
        // Blank labels leave only the dashed grid and the zero line visible on the left.
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        leftAxis.setEnabled(true);

        YAxis rightAxis = itemChart.getAxisRight();
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.enableGridDashedLine(10f, 10f, 2f);
        rightAxis.setEnabled(false);
        rightAxis.setTextSize(12f);

        itemChart.setTouchEnabled(true);
        itemChart.setDragEnabled(true);
        itemChart.setScaleEnabled(false);
        itemChart.setPinchZoom(false);
        itemChart.setHighlightFullBarEnabled(false);

        // Asks the viewport to begin half a unit left of x = 0, where the first bar is centred.
        itemChart.moveViewToX(-0.5f);

        Legend legend = itemChart.getLegend();
        legend.setEnabled(false);

        itemChart.getDescription().setEnabled(false);
        itemChart.setDrawGridBackground(false);
        itemChart.setHighlightPerTapEnabled(true);
        itemChart.setHighlightPerDragEnabled(true);
        itemChart.setNoDataText(getString(R.string.progress_chart_no_data));
        itemChart.setNoDataTextColor(ColorUtils.getColor(R.color.general_txt_gray));

        // The custom renderer with radius 24 replaces the chart's default bar drawing.
        BarChartNonStackedRender renderer = new BarChartNonStackedRender(itemChart, itemChart.getAnimator(), itemChart.getViewPortHandler());
        renderer.setRadius(24);
        itemChart.setRenderer(renderer);

        itemChart.setData(barData);
        // Equal minimum and maximum pin the viewport to six bars; with more sprints the chart is
        // dragged sideways, since scaling is turned off. They take effect only once the data is
        // set.
        itemChart.setVisibleXRangeMaximum(6);
        itemChart.setVisibleXRangeMinimum(6);
        itemChart.animateY(800, Easing.EaseOutBack);
        itemChart.invalidate();
    }

    private String[] getXAxisLabels(List<Sprint> mItems) {
        if (mItems == null || mItems.isEmpty()) {
            return new String[0];
        }

        List<Sprint> sortedData = getSortedData(mItems);
        // Each getIndex value must be an ISO offset date-time; otherwise parse throws
        // DateTimeParseException.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        OffsetDateTime startTiming = OffsetDateTime.parse(sortedData.get(0).getIndex(), dateTimeFormatter);
        int m0 = startTiming.getMinute();

        String[] axisLabels = new String[sortedData.size()];
        for (int index = 0; index < sortedData.size(); index++) {
            OffsetDateTime end = OffsetDateTime.parse(sortedData.get(index).getIndex(), dateTimeFormatter);
            int timeBetween = (int) ChronoUnit.MINUTES.between(startTiming, end);
            // The label is the first sprint's minute-of-hour plus the whole minutes elapsed since
            // it. A first sprint at 10:07:30 gives "7’", and one at 10:13:10 gives 5 elapsed
            // minutes, so "12’". The value does not wrap at 60, so a sprint an hour later reads
            // "67’".
            axisLabels[index] = (timeBetween + m0) + "\u2019";
        }


        return axisLabels;
    }

    private void addTakeawaysInfo(ExploreSprintsFragmentBinding binder, ExploreSprints o) {
        // Redoes the chart's sort and scan so the takeaway's maximum matches the tallest bar.
        List<Sprint> mItems = o.getFastestSprints() != null ? o.getFastestSprints() : new ArrayList<>();
        float mMax = 0f;
        mItems = getSortedData(mItems);
        if (mItems == null || mItems.isEmpty()) {
            return;
        }
        for (int i = 0; i < mItems.size(); i++) {
            // The same m/s to km/h scaling as the bars.
            double value = ((float) mItems.get(i).getSpeed() * 3.6);
            if (value > mMax) {
                mMax = (float) value;
            }
        }

        // The string resource serves as the format pattern, and its single argument is the top
        // speed already formatted as "%.1fkm/h".
        String summaryString = String.format(Locale.getDefault(), getString(R.string.session_details_sprints_takeaways_message), String.format(Locale.getDefault(), "%.1fkm/h", mMax));
        binder.itemTakeawaysMessage.setText(summaryString);
    }

    private List<Sprint> getSortedData(List<Sprint> list) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        // Both timestamps are parsed on every comparison. OffsetDateTime.compareTo orders by
        // instant first, then by local time. The passed list is reordered in place and also
        // returned.
        list.sort((t1, t2) -> {
            OffsetDateTime o1 = OffsetDateTime.parse(t1.getIndex(), dateTimeFormatter);
            OffsetDateTime o2 = OffsetDateTime.parse(t2.getIndex(), dateTimeFormatter);
            return o1.compareTo(o2);
        });
        return list;
    }
}
