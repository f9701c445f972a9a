// Stand-in for the unserved MPAndroidChart library: draws bars (stacked or not) as plain rectangles, their values and the selected bar; subclasses may override drawBar.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarDataProvider mChart;
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        for (int i = 0; i < data.getDataSetCount(); i++) drawDataSet(c, data.getDataSetByIndex(i), i);
    }

    protected void drawDataSet(Canvas c, IBarDataSet set, int index) {
        // This always maps through the left axis, whereas the library uses each set's axis
        // dependency.
        Transformer t = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float half = mChart.getBarData().getBarWidth() / 2f, phase = mAnimator.getPhaseY();
        int[] gradient = set.getGradientColors();
        for (int j = 0; j < set.getEntryCount(); j++) {
            BarEntry e = set.getEntryForIndex(j);
            float[] vals = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
            float base = 0f;
            for (int k = 0; k < vals.length; k++) {
                // These are plain rectangles only; the library also draws bar shadows and borders
                // when they are turned on.
                mBarRect.set(e.getX() - half, (base + vals[k]) * phase, e.getX() + half, base * phase);
                t.rectValueToPixel(mBarRect);
                base += vals[k];
                mRenderPaint.setColor(set.getColor(e.isStacked() ? k : j));
                mRenderPaint.setShader(gradient == null || mBarRect.height() <= 0 ? null
                        : new LinearGradient(0, mBarRect.top, 0, mBarRect.bottom, gradient[0], gradient[1], Shader.TileMode.CLAMP));
                drawBar(c, mBarRect, mRenderPaint);
            }
        }
        mRenderPaint.setShader(null);
    }

    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        Transformer t = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) continue;
            ValueFormatter f = set.getValueFormatter();
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                MPPointD p = t.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                // Each value sits 4dp above the entry's total y; the library can draw it inside or
                // below the bar and labels each stack segment.
                c.drawText(f.getBarLabel(e), (float) p.x, (float) p.y - Utils.convertDpToPixel(4f), mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        float half = data.getBarWidth() / 2f;
        for (Highlight h : indices) {
            IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            mBarRect.set(h.getX() - half, h.getY() * mAnimator.getPhaseY(), h.getX() + half, 0f);
            mChart.getTransformer(YAxis.AxisDependency.LEFT).rectValueToPixel(mBarRect);
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }
}
