// Stand-in for the unserved MPAndroidChart library: a radar View drawing each data set as a plain polygon, with an optional web and corner labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarChart extends Chart<RadarData> {
    private final YAxis mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mWebColor = Color.GRAY, mWebColorInner = Color.GRAY, mWebAlpha = 150;
    private float mWebLineWidth = 2.5f, mWebLineWidthInner = 1.5f;
    private boolean mDrawWeb = true;

    public RadarChart(Context context) { this(context, null); }

    public RadarChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mXAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                List<String> labels = mData != null ? mData.getLabels() : null;
                int i = (int) value;
                return labels != null && i >= 0 && i < labels.size() ? labels.get(i) : "";
            }
        });
    }

    public YAxis getYAxis() { return mYAxis; }

    public void setWebColor(int color) { mWebColor = color; }

    public void setWebColorInner(int color) { mWebColorInner = color; }

    public void setWebAlpha(int alpha) { mWebAlpha = alpha; }

    public void setWebLineWidth(float dp) { mWebLineWidth = dp; }

    public void setWebLineWidthInner(float dp) { mWebLineWidthInner = dp; }

    public void setDrawWeb(boolean enabled) { mDrawWeb = enabled; }

    /**
     * Ignores its argument and draws nothing differently, whereas in the library this switches the
     * user's ability to turn the chart by touch.
     */
    public void setRotationEnabled(boolean enabled) {}

    @Override
    protected void calcMinMax() { mYAxis.calculate(Math.min(0f, mData.getYMin()), mData.getYMax()); }

    /**
     * The start angle is fixed at 270 degrees, so corner 0 always sits straight up. In the
     * library, the rotation angle can be changed in code or by touch.
     */
    private float px(float cx, float r, int i, int n) { return cx + r * (float) Math.cos(Math.toRadians(270f + 360f * i / n)); }

    private float py(float cy, float r, int i, int n) { return cy + r * (float) Math.sin(Math.toRadians(270f + 360f * i / n)); }

    @Override
    protected void drawChart(Canvas c) {
        int n = 0;
        for (IRadarDataSet s : mData.getDataSets()) n = Math.max(n, s.getEntryCount());
        if (n == 0) return;
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - mTextPaint.getTextSize() * 1.5f - dp(mXAxis.getYOffset());
        if (r <= 0f) return;
        mPaint.setStyle(Paint.Style.STROKE);
        if (mDrawWeb) {
            mPaint.setColor(mWebColor);
            mPaint.setAlpha(mWebAlpha);
            mPaint.setStrokeWidth(dp(mWebLineWidth));
            for (int i = 0; i < n; i++) c.drawLine(cx, cy, px(cx, r, i, n), py(cy, r, i, n), mPaint);
            mPaint.setColor(mWebColorInner);
            mPaint.setAlpha(mWebAlpha);
            mPaint.setStrokeWidth(dp(mWebLineWidthInner));
            for (float v : mYAxis.computeLabels(mYAxis.mAxisMinimum, mYAxis.mAxisMaximum)) {
                float rr = (v - mYAxis.mAxisMinimum) / mYAxis.mAxisRange * r;
                for (int i = 0; i < n; i++) c.drawLine(px(cx, rr, i, n), py(cy, rr, i, n), px(cx, rr, i + 1, n), py(cy, rr, i + 1, n), mPaint);
            }
        }
        float phase = mAnimator.getPhaseY();
        for (IRadarDataSet s : mData.getDataSets()) {
            mPath.reset();
            for (int i = 0; i < s.getEntryCount(); i++) {
                float rr = (s.getEntryForIndex(i).getY() - mYAxis.mAxisMinimum) / mYAxis.mAxisRange * r * phase;
                if (i == 0) mPath.moveTo(px(cx, rr, i, n), py(cy, rr, i, n)); else mPath.lineTo(px(cx, rr, i, n), py(cy, rr, i, n));
            }
            mPath.close();
            if (s.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(s.getFillColor());
                mPaint.setAlpha(s.getFillAlpha());
                c.drawPath(mPath, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(s.getColor());
            mPaint.setStrokeWidth(dp(s.getLineWidth()));
            c.drawPath(mPath, mPaint);
            if (s.isDrawValuesEnabled()) {
                mTextPaint.setColor(s.getValueTextColor());
                mTextPaint.setTextSize(dp(s.getValueTextSize()));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < s.getEntryCount(); i++) {
                    float v = s.getEntryForIndex(i).getY(), rr = (v - mYAxis.mAxisMinimum) / mYAxis.mAxisRange * r * phase;
                    c.drawText(s.getValueFormatter().getFormattedValue(v), px(cx, rr, i, n), py(cy, rr, i, n), mTextPaint);
                }
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float lr = r + dp(mXAxis.getYOffset()) + mTextPaint.getTextSize() * 0.7f;
            for (int i = 0; i < n; i++) {
                c.drawText(mXAxis.getValueFormatter().getAxisLabel(i, mXAxis), px(cx, lr, i, n), py(cy, lr, i, n) + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }
    }
}
