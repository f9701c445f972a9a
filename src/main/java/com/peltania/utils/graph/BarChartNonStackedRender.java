/*
 * Replaces the chart library's bar drawing, filling each bar's rectangle as a round rectangle that
 * uses radius on both axes.
 */
package com.peltania.utils.graph;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each bar with rounded corners of the given radius.
 */
public class BarChartNonStackedRender extends BarChartRenderer {
    /**
     * Protected so the stacked subclass can read it; it stays 0, giving square corners, until
     * setRadius is called, and it is in canvas units.
     */
    protected float radius;

    public BarChartNonStackedRender(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRoundRect(bar, radius, radius, paint);
    }
}
