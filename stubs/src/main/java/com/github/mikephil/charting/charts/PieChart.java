// Stand-in for the unserved MPAndroidChart library: a pie/donut View drawing each slice as a plain arc.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * No touch handling here, so the pie neither rotates on drag nor highlights a tapped slice, both
 * of which the library does by default.
 */
public class PieChart extends Chart<PieData> {
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG), mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private boolean mUsePercentValues, mDrawEntryLabels = true, mDrawHole = true, mRoundedSlices;
    private float mRotationAngle = 270f, mHoleRadiusPercent = 50f;

    public PieChart(Context context) { this(context, null); }

    public PieChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHolePaint.setColor(Color.WHITE);
    }

    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }

    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }

    public void setDrawRoundedSlices(boolean enabled) { mRoundedSlices = enabled; }

    public void setRotationAngle(float angle) { mRotationAngle = angle; }

    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }

    public void setHoleColor(int color) { mHolePaint.setColor(color); }

    /**
     * Ignored here, so no translucent ring is drawn around the hole as the library does by
     * default.
     */
    public void setTransparentCircleRadius(float percent) {}

    @Override
    protected void calcMinMax() {}

    @Override
    protected void drawChart(Canvas c) {
        IPieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int j = 0; j < set.getEntryCount(); j++) total += Math.abs(set.getEntryForIndex(j).getValue());
        if (total <= 0f) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - dp(2f);
        if (r <= 0f) return;
        float hole = mDrawHole ? r * mHoleRadiusPercent / 100f : 0f, thick = r - hole, mid = mDrawHole ? hole + thick / 2f : r;
        mOval.set(cx - mid, cy - mid, cx + mid, cy + mid);
        mSlicePaint.setStyle(mDrawHole ? Paint.Style.STROKE : Paint.Style.FILL);
        mSlicePaint.setStrokeWidth(thick);
        boolean round = mRoundedSlices && mDrawHole;
        mSlicePaint.setStrokeCap(round ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / mid) + (round ? (float) Math.toDegrees(thick / mid) : 0f);
        float angle = mRotationAngle, phase = mAnimator.getPhaseY();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int j = 0; j < set.getEntryCount(); j++) {
            PieEntry e = set.getEntryForIndex(j);
            float sweep = Math.abs(e.getValue()) / total * 360f * phase;
            if (sweep > 0f) {
                mSlicePaint.setColor(set.getColor(j));
                float s = Math.max(0.1f, sweep - gap);
                c.drawArc(mOval, angle + (sweep - s) / 2f, s, !mDrawHole, mSlicePaint);
                String text = (mDrawEntryLabels && e.getLabel() != null ? e.getLabel() : "")
                        + (set.isDrawValuesEnabled() ? " " + set.getValueFormatter().getFormattedValue(mUsePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue()) : "");
                if (!text.trim().isEmpty()) {
                    double a = Math.toRadians(angle + sweep / 2f);
                    float lr = mDrawHole ? mid : r * 0.65f;
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    c.drawText(text.trim(), cx + (float) Math.cos(a) * lr, cy + (float) Math.sin(a) * lr, mTextPaint);
                }
            }
            angle += sweep;
        }
        if (mDrawHole && Color.alpha(mHolePaint.getColor()) > 0) c.drawCircle(cx, cy, hole, mHolePaint);
    }
}
