// Stand-in for the unserved MPAndroidChart library: a radar polygon's line and fill; the highlight styling setters are kept as no-ops.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> implements IRadarDataSet {
    private int mFillColor = 0xFF8CEAFF, mFillAlpha = 85;
    private boolean mDrawFilled;
    private float mLineWidth = 2.5f;

    public RadarDataSet(List<RadarEntry> entries, String label) { super(entries, label); }

    public void setFillColor(int color) { mFillColor = color; }

    @Override public int getFillColor() { return mFillColor; }

    public void setFillAlpha(int alpha) { mFillAlpha = alpha; }

    @Override public int getFillAlpha() { return mFillAlpha; }

    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }

    @Override public boolean isDrawFilledEnabled() { return mDrawFilled; }

    public void setLineWidth(float dp) { mLineWidth = dp; }

    @Override public float getLineWidth() { return mLineWidth; }

    /**
     * These highlight setters ignore their arguments. In the library, they style the circle and
     * indicator lines drawn on a selected value.
     */
    public void setDrawHighlightCircleEnabled(boolean enabled) {}

    public void setHighlightCircleFillColor(int color) {}

    public void setHighlightCircleOuterRadius(float radius) {}

    public void setDrawHighlightIndicators(boolean enabled) {}

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {}
}
