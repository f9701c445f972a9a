// Stand-in for the unserved MPAndroidChart library: the bar data sets of a bar chart and the bar width in x units.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... sets) { super(new ArrayList<>(Arrays.asList(sets))); }

    public BarData(List<IBarDataSet> sets) { super(sets); }

    public void setBarWidth(float width) { mBarWidth = width; }

    public float getBarWidth() { return mBarWidth; }
}
