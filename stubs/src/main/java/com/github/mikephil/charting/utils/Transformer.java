// Stand-in for the unserved MPAndroidChart library: maps bar-chart values to pixels and back, following the scrolled x window.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;

public class Transformer {
    private final BarChart mChart;
    private final YAxis mAxis;

    public Transformer(BarChart chart, YAxis axis) {
        mChart = chart;
        mAxis = axis;
    }

    /**
     * This maps linearly through the visible x window and the axis range; the library composes
     * value, touch and offset matrices, so y zoom is not followed here.
     */
    public void pointValuesToPixel(float[] pts) {
        RectF c = mChart.getViewPortHandler().getContentRect();
        float low = mChart.getLowestVisibleX(), xr = mChart.getVisibleXRange(), yr = mAxis.mAxisRange;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = c.left + (xr > 0 ? (pts[i] - low) / xr : 0f) * c.width();
            pts[i + 1] = c.bottom - (yr > 0 ? (pts[i + 1] - mAxis.mAxisMinimum) / yr : 0f) * c.height();
        }
    }

    public void rectValueToPixel(RectF r) {
        float[] p = {r.left, r.top, r.right, r.bottom};
        pointValuesToPixel(p);
        r.set(p[0], p[1], p[2], p[3]);
        r.sort();
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] p = {x, y};
        pointValuesToPixel(p);
        return new MPPointD(p[0], p[1]);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        RectF c = mChart.getViewPortHandler().getContentRect();
        double vx = mChart.getLowestVisibleX() + (c.width() > 0 ? (x - c.left) / c.width() * mChart.getVisibleXRange() : 0);
        double vy = mAxis.mAxisMinimum + (c.height() > 0 ? (c.bottom - y) / c.height() * mAxis.mAxisRange : 0);
        return new MPPointD(vx, vy);
    }
}
