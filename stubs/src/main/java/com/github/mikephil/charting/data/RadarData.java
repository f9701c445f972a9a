// Stand-in for the unserved MPAndroidChart library: the data sets of a radar chart and the names of its corners.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;
import java.util.List;

public class RadarData extends ChartData<IRadarDataSet> {
    private List<String> mLabels = new ArrayList<>();

    public RadarData(List<IRadarDataSet> sets) { super(sets); }

    public void setLabels(List<String> labels) { mLabels = labels != null ? labels : new ArrayList<>(); }

    public List<String> getLabels() { return mLabels; }
}
