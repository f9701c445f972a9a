// Stand-in for the unserved MPAndroidChart library: a y axis with its side, label position and zero line.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    protected boolean mDrawZeroLine;
    protected int mZeroLineColor = Color.GRAY;
    protected float mZeroLineWidth = 1f;

    public YAxis(AxisDependency dependency) { mAxisDependency = dependency; }

    public AxisDependency getAxisDependency() { return mAxisDependency; }

    public void setPosition(YAxisLabelPosition position) { mPosition = position; }

    public YAxisLabelPosition getLabelPosition() { return mPosition; }

    public void setDrawZeroLine(boolean b) { mDrawZeroLine = b; }

    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }

    public void setZeroLineColor(int color) { mZeroLineColor = color; }

    public int getZeroLineColor() { return mZeroLineColor; }

    public void setZeroLineWidth(float dp) { mZeroLineWidth = dp; }

    public float getZeroLineWidth() { return mZeroLineWidth; }

    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin, dataMax);
        // Only the top gets the 10 percent headroom here. The library's y axis also pads the
        // bottom by a default 10 percent of the range.
        if (!mCustomAxisMax) {
            mAxisMaximum += mAxisRange * 0.1f;
            mAxisRange = mAxisMaximum - mAxisMinimum;
        }
    }
}
