// Stand-in for the unserved MPAndroidChart library: turns touches on a bar chart into taps (selection) and drags (scrolling).
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.BarChart;

/**
 * In the library this class is abstract and BarLineChartTouchListener handles bar charts; this one
 * handles touches itself and never zooms, so onChartScale is never called.
 */
public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public enum ChartGesture { NONE, DRAG, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }

    private final BarChart mChart;
    private final GestureDetector mDetector;
    private final int mSlop;
    private ChartGesture mLastGesture = ChartGesture.NONE;
    private float mLastX, mLastY;
    private boolean mDragging;

    public ChartTouchListener(BarChart chart) {
        mChart = chart;
        mDetector = new GestureDetector(chart.getContext(), this);
        mSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        mDetector.onTouchEvent(e);
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = e.getX();
                mLastY = e.getY();
                mDragging = false;
                if (l != null) l.onChartGestureStart(e, mLastGesture);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mLastX, dy = e.getY() - mLastY;
                if (!mDragging && Math.hypot(dx, dy) > mSlop) {
                    mDragging = true;
                    ViewParent p = v.getParent();
                    if (p != null && mChart.isDragEnabled() && mChart.canScrollX()) p.requestDisallowInterceptTouchEvent(true);
                }
                if (!mDragging) break;
                mLastGesture = ChartGesture.DRAG;
                if (mChart.isDragEnabled() && mChart.canScrollX()) {
                    mChart.translateX(dx);
                    if (l != null) l.onChartTranslate(e, dx, dy);
                } else if (mChart.isHighlightPerDragEnabled()) {
                    mChart.highlightValueByTouch(e.getX(), e.getY(), false);
                }
                mLastX = e.getX();
                mLastY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (l != null) l.onChartGestureEnd(e, mLastGesture);
                break;
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartSingleTapped(e);
        if (mChart.isHighlightPerTapEnabled()) mChart.highlightValueByTouch(e.getX(), e.getY(), true);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartDoubleTapped(e);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartLongPressed(e);
    }

    /**
     * This only reports the fling; the library's bar chart listener can keep scrolling afterwards
     * when drag deceleration is enabled.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartFling(e1, e2, velocityX, velocityY);
        return true;
    }
}
