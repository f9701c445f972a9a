// Stand-in for the unserved MPAndroidChart library: the one data set of a pie chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<IPieDataSet> {
    public PieData(IPieDataSet set) { super(new ArrayList<>(Collections.singletonList(set))); }

    public IPieDataSet getDataSet() { return getDataSetByIndex(0); }
}
