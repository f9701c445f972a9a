// Stand-in for the unserved MPAndroidChart library: a bar chart View with axes, grid, a scrollable x window, tap selection and drag scrolling (no zoom).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

public class BarChart extends Chart<BarData> implements BarDataProvider {
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT), mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer mLeftTransformer = new Transformer(this, mAxisLeft), mRightTransformer = new Transformer(this, mAxisRight);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChartTouchListener mTouchListener;
    private boolean mDragEnabled = true, mHighlightPerDragEnabled = true, mDrawGridBackground;
    private float mVisibleXRangeMax = -1f, mViewX = Float.NEGATIVE_INFINITY;

    public BarChart(Context context) { this(context, null); }

    public BarChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    @Override public BarData getBarData() { return mData; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) { return which == YAxis.AxisDependency.RIGHT ? mRightTransformer : mLeftTransformer; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public boolean isDragEnabled() { return mDragEnabled; }

    /**
     * Empty here, as is setPinchZoom below, so this chart never zooms, while the library lets
     * users pinch and double-tap to zoom by default.
     */
    public void setScaleEnabled(boolean enabled) {}

    public void setPinchZoom(boolean enabled) {}

    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }

    public boolean isHighlightPerDragEnabled() { return mHighlightPerDragEnabled; }

    /**
     * Ignored in this stub, unlike the library, where it decides whether a tap on a stacked bar
     * highlights the whole bar.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {}

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setVisibleXRangeMaximum(float range) { mVisibleXRangeMax = range; invalidate(); }

    /**
     * Ignored in this stub; only the maximum limits the visible window, which here is a
     * fixed-width slice of the x range rather than a zoom level as in the library.
     */
    public void setVisibleXRangeMinimum(float range) {}

    public float getVisibleXRange() {
        float r = mXAxis.mAxisRange;
        return mVisibleXRangeMax > 0 && mVisibleXRangeMax < r ? mVisibleXRangeMax : r;
    }

    public float getLowestVisibleX() {
        return Math.max(mXAxis.mAxisMinimum, Math.min(mViewX, mXAxis.mAxisMaximum - getVisibleXRange()));
    }

    public float getHighestVisibleX() { return getLowestVisibleX() + getVisibleXRange(); }

    public void moveViewToX(float xValue) {
        mViewX = xValue;
        invalidate();
    }

    public boolean canScrollX() { return getVisibleXRange() < mXAxis.mAxisRange; }

    public void translateX(float dxPixels) {
        float w = mViewPortHandler.contentWidth();
        if (w <= 0) return;
        mViewX = getLowestVisibleX() - dxPixels / w * getVisibleXRange();
        invalidate();
    }

    public void getBarBounds(BarEntry e, RectF outputRect) {
        float half = mData == null ? 0.5f : mData.getBarWidth() / 2f;
        // Always maps through the left axis, while the library uses the transformer of the axis
        // the entry's data set depends on, so bounds for right-axis sets follow the left axis
        // scale here.
        outputRect.set(e.getX() - half, Math.max(e.getY(), 0f), e.getX() + half, Math.min(e.getY(), 0f));
        mLeftTransformer.rectValueToPixel(outputRect);
    }

    public void highlightValueByTouch(float x, float y, boolean toggle) {
        if (isEmpty()) return;
        MPPointD v = mLeftTransformer.getValuesByTouchPoint(x, y);
        Highlight best = null;
        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                double d = Math.abs(e.getX() - v.x);
                if (d < bestDist) {
                    bestDist = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        if (best == null) return;
        if (mIndicesToHighlight.length > 0 && best.equalTo(mIndicesToHighlight[0])) {
            if (toggle) highlightValue(null, true);
        } else highlightValue(best, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) return super.onTouchEvent(event);
        if (mTouchListener == null) mTouchListener = new ChartTouchListener(this);
        return mTouchListener.onTouch(this, event);
    }

    @Override
    protected void calcMinMax() {
        float half = mData.getBarWidth() / 2f;
        // The x range is always widened by half a bar on each side, which the library does only
        // after setFitBars(true); by default it spans just the lowest to highest x.
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        float yMin = Math.min(0f, mData.getYMin()), yMax = Math.max(0f, mData.getYMax());
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
    }

    private boolean labelsOutside(YAxis a) {
        return a.isEnabled() && a.isDrawLabelsEnabled() && a.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private float labelWidth(YAxis a) {
        mTextPaint.setTextSize(dp(a.getTextSize()));
        float w = 0f;
        for (float v : a.computeLabels(a.mAxisMinimum, a.mAxisMaximum)) w = Math.max(w, mTextPaint.measureText(a.getValueFormatter().getAxisLabel(v, a)));
        return w + dp(a.getXOffset());
    }

    @Override
    protected void drawChart(Canvas c) {
        float pad = dp(4f), left = pad, right = pad, top = pad, bottom = pad;
        if (labelsOutside(mAxisLeft)) left += labelWidth(mAxisLeft);
        if (labelsOutside(mAxisRight)) right += labelWidth(mAxisRight);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float h = dp(mXAxis.getTextSize()) + dp(mXAxis.getYOffset());
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) top += h;
            if (mXAxis.getPosition() != XAxis.XAxisPosition.TOP) bottom += h;
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mGridPaint.setStyle(Paint.Style.FILL);
            mGridPaint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(content, mGridPaint);
            mGridPaint.setStyle(Paint.Style.STROKE);
        }
        drawYAxis(c, mAxisLeft, mLeftTransformer, true);
        drawYAxis(c, mAxisRight, mRightTransformer, false);
        drawXAxis(c);
        int save = c.save();
        c.clipRect(content);
        mRenderer.drawData(c);
        if (mIndicesToHighlight.length > 0) mRenderer.drawHighlighted(c, mIndicesToHighlight);
        c.restoreToCount(save);
        save = c.save();
        c.clipRect(content.left, 0, content.right, getHeight());
        mRenderer.drawValues(c);
        c.restoreToCount(save);
    }

    private void drawYAxis(Canvas c, YAxis a, Transformer t, boolean leftSide) {
        if (!a.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        mGridPaint.setColor(a.getGridColor());
        mGridPaint.setStrokeWidth(dp(1f));
        mTextPaint.setColor(a.getTextColor());
        mTextPaint.setTextSize(dp(a.getTextSize()));
        boolean outside = a.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        mTextPaint.setTextAlign(leftSide == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float edge = leftSide ? content.left : content.right, off = dp(a.getXOffset()) * (leftSide == outside ? -1 : 1);
        for (float v : a.computeLabels(a.mAxisMinimum, a.mAxisMaximum)) {
            float y = (float) t.getPixelForValues(0f, v).y;
            if (a.isDrawGridLinesEnabled()) {
                mGridPaint.setPathEffect(a.getGridDashPathEffect());
                c.drawLine(content.left, y, content.right, y, mGridPaint);
                mGridPaint.setPathEffect(null);
            }
            if (a.isDrawLabelsEnabled()) c.drawText(a.getValueFormatter().getAxisLabel(v, a), edge + off, y + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
        if (a.isDrawZeroLineEnabled() && a.mAxisMinimum <= 0 && a.mAxisMaximum >= 0) {
            float y = (float) t.getPixelForValues(0f, 0f).y;
            mGridPaint.setColor(a.getZeroLineColor());
            mGridPaint.setStrokeWidth(dp(a.getZeroLineWidth()));
            c.drawLine(content.left, y, content.right, y, mGridPaint);
        }
        for (LimitLine line : a.getLimitLines()) {
            float y = (float) t.getPixelForValues(0f, line.getLimit()).y;
            // As the library clips limit lines to the content area, one beyond the axis range is not drawn.
            if (y < content.top || y > content.bottom) continue;
            mGridPaint.setColor(line.getLineColor());
            mGridPaint.setStrokeWidth(dp(line.getLineWidth()));
            mGridPaint.setPathEffect(line.getDashPathEffect());
            c.drawLine(content.left, y, content.right, y, mGridPaint);
            mGridPaint.setPathEffect(null);
        }
        if (a.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(a.getGridColor());
            mGridPaint.setStrokeWidth(dp(1f));
            c.drawLine(edge, content.top, edge, content.bottom, mGridPaint);
        }
    }

    private void drawXAxis(Canvas c) {
        if (!mXAxis.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        mGridPaint.setColor(mXAxis.getGridColor());
        mGridPaint.setStrokeWidth(dp(1f));
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float labelY = top ? content.top - dp(mXAxis.getYOffset()) : content.bottom + dp(mXAxis.getYOffset()) + mTextPaint.getTextSize() * 0.8f;
        for (float v : mXAxis.computeLabels(getLowestVisibleX(), getHighestVisibleX())) {
            float x = (float) mLeftTransformer.getPixelForValues(v, 0f).x;
            if (mXAxis.isDrawGridLinesEnabled()) {
                mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
                c.drawLine(x, content.top, x, content.bottom, mGridPaint);
                mGridPaint.setPathEffect(null);
            }
            if (mXAxis.isDrawLabelsEnabled()) c.drawText(mXAxis.getValueFormatter().getAxisLabel(v, mXAxis), x, labelY, mTextPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            float y = top ? content.top : content.bottom;
            c.drawLine(content.left, y, content.right, y, mGridPaint);
        }
    }
}
