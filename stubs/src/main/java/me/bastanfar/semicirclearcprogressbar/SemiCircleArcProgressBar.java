// Stand-in for the unserved SemiCircleArcProgressBar library: a View drawing a grey half-circle track and the percent on it as a coloured arc.
package me.bastanfar.semicirclearcprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SemiCircleArcProgressBar extends View {
    private final Paint mTrack = new Paint(Paint.ANTI_ALIAS_FLAG), mProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mPercent;
    private ValueAnimator mAnimator;

    public SemiCircleArcProgressBar(Context context) { this(context, null); }

    public SemiCircleArcProgressBar(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    /**
     * Only View reads attrs here, so this stub always starts with the fixed grey, green and stroke
     * width below, unlike the library, which takes these from its own XML attributes.
     */
    public SemiCircleArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float w = 8 * getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mTrack, mProgress}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(w);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        mTrack.setColor(Color.LTGRAY);
        mProgress.setColor(Color.rgb(76, 175, 80));
    }

    public void setPercent(int percent) {
        if (mAnimator != null) mAnimator.cancel();
        mPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public void setPercentWithAnimation(int percent) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(mPercent, Math.max(0, Math.min(100, percent)));
        mAnimator.addUpdateListener(a -> {
            mPercent = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void setProgressBarColor(int color) {
        mProgress.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mTrack.getStrokeWidth() / 2f;
        float left = getPaddingLeft() + half, right = getWidth() - getPaddingRight() - half;
        float r = Math.min((right - left) / 2f, getHeight() - getPaddingTop() - getPaddingBottom() - 2 * half);
        if (r <= 0) return;
        float cx = (left + right) / 2f, cy = getPaddingTop() + half + r;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(mOval, 180f, 180f, false, mTrack);
        if (mPercent > 0) canvas.drawArc(mOval, 180f, 180f * mPercent / 100f, false, mProgress);
    }
}
