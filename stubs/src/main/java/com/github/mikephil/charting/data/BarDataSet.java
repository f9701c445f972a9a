// Stand-in for the unserved MPAndroidChart library: bars with a colour or top-to-bottom gradient and a highlight alpha.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mHighLightAlpha = 120;
    private int[] mGradient;

    public BarDataSet(List<BarEntry> entries, String label) { super(entries, label); }

    public void setGradientColor(int startColor, int endColor) { mGradient = new int[]{startColor, endColor}; }

    @Override public int[] getGradientColors() { return mGradient; }

    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }

    @Override public int getHighLightAlpha() { return mHighLightAlpha; }

    /**
     * Ignored in this stub; MPAndroidChart keeps the labels for legend entries.
     */
    public void setStackLabels(String[] labels) {}
}
