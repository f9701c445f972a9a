// Stand-in for the unserved MPAndroidChart library: an axis' range, label steps, grid style, limit lines and label formatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {};
    protected ValueFormatter mAxisValueFormatter;
    protected int mGridColor = Color.GRAY, mLabelCount = 6;
    protected float mGranularity = 1f, mSpaceMin, mSpaceMax;
    protected boolean mDrawGridLines = true, mDrawAxisLine = true, mDrawLabels = true, mGranularityEnabled, mForceLabels, mCustomAxisMin, mCustomAxisMax;
    protected DashPathEffect mGridDashPathEffect;
    protected final List<LimitLine> mLimitLines = new ArrayList<>();
    public float mAxisMinimum = 0f, mAxisMaximum = 1f, mAxisRange = 1f;

    public void setDrawGridLines(boolean b) { mDrawGridLines = b; }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }

    public void setDrawAxisLine(boolean b) { mDrawAxisLine = b; }

    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }

    public void setDrawLabels(boolean b) { mDrawLabels = b; }

    public boolean isDrawLabelsEnabled() { return mDrawLabels; }

    public void setGridColor(int color) { mGridColor = color; }

    public int getGridColor() { return mGridColor; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() { return mGridDashPathEffect; }

    public void addLimitLine(LimitLine line) { mLimitLines.add(line); }

    public List<LimitLine> getLimitLines() { return mLimitLines; }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }

    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public void setSpaceMin(float space) { mSpaceMin = space; }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    public float getAxisMinimum() { return mAxisMinimum; }

    public float getAxisMaximum() { return mAxisMaximum; }

    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }

    public ValueFormatter getValueFormatter() { return mAxisValueFormatter != null ? mAxisValueFormatter : DEFAULT_FORMATTER; }

    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - mSpaceMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + mSpaceMax;
        // An empty or inverted range is widened by one on one side only: below a custom maximum,
        // otherwise above. The library's axis instead widens an empty range by one on each side.
        if (max <= min) {
            if (mCustomAxisMax) min = max - 1f; else max = min + 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = max - min;
    }

    public float[] computeLabels(float min, float max) {
        float range = max - min;
        if (!(range > 0)) return new float[]{min};
        if (mForceLabels) {
            float[] r = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) r[i] = min + range * i / (mLabelCount - 1);
            return r;
        }
        double raw = range / mLabelCount, mag = Math.pow(10, Math.floor(Math.log10(raw))), f = raw / mag;
        double step = (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * mag;
        if (mGranularityEnabled && step < mGranularity) step = mGranularity;
        double first = Math.ceil(min / step) * step;
        int n = Math.max(0, (int) Math.floor((max - first) / step + 1e-4) + 1);
        float[] r = new float[n];
        for (int i = 0; i < n; i++) r[i] = (float) (first + i * step) + 0f;
        return r;
    }
}
