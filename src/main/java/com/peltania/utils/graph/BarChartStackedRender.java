package com.peltania.utils.graph;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each segment of a stacked bar with only its top corners rounded, so the segments still
 * sit flush on one another.
 */
public class BarChartStackedRender extends BarChartNonStackedRender {
    /**
     * One path reused for every bar, so it is reset before each draw.
     */
    private final Path path = new Path();

    public BarChartStackedRender(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        // Clamped to half the smaller side so the corners fit: radius 10 on a bar 8 wide gives 4;
        // a negative radius gives 0.
        float r = Math.max(0f, Math.min(radius, Math.min(bar.width(), bar.height()) / 2f));
        path.reset();
        // Radii come in x/y pairs for top-left, top-right, bottom-right, bottom-left: only the top
        // two are rounded.
        path.addRoundRect(bar, new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
        c.drawPath(path, paint);
    }
}
