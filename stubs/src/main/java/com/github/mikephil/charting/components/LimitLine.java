// Stand-in for the unserved MPAndroidChart library: a limit line's value and style.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine extends ComponentBase {
    private final float mLimit;
    private final String mLabel;
    private int mLineColor = Color.RED;
    private float mLineWidth = 2f;
    private DashPathEffect mDashPathEffect;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public void setLineColor(int color) { mLineColor = color; }

    /**
     * Any width is kept as given, while the library clamps it to between 0.2 and 12 dp.
     */
    public void setLineWidth(float width) { mLineWidth = width; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public float getLimit() { return mLimit; }

    public int getLineColor() { return mLineColor; }

    public float getLineWidth() { return mLineWidth; }

    public DashPathEffect getDashPathEffect() { return mDashPathEffect; }
}
