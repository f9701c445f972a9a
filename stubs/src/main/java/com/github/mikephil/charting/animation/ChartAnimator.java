// Stand-in for the unserved MPAndroidChart library: runs the x/y reveal phases a chart draws with.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    protected float mPhaseX = 1f, mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseX() { return mPhaseX; }

    public float getPhaseY() { return mPhaseY; }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mPhaseY = 0f;
        start(durationMillis, easing, false);
    }

    public void animateXY(int durationX, int durationY, Easing.EasingFunction easingX, Easing.EasingFunction easingY) {
        mPhaseX = 0f;
        mPhaseY = 0f;
        start(durationX, easingX, true);
        start(durationY, easingY, false);
    }

    /**
     * Each animator here calls the listener, so animateXY notifies it twice per frame; the library
     * attaches it only to the longer animator.
     */
    private void start(int duration, TimeInterpolator easing, boolean x) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(duration);
        if (easing != null) a.setInterpolator(easing);
        a.addUpdateListener(v -> {
            float f = (float) v.getAnimatedValue();
            if (x) mPhaseX = f; else mPhaseY = f;
            if (listener != null) listener.onAnimationUpdate(v);
        });
        a.start();
    }
}
