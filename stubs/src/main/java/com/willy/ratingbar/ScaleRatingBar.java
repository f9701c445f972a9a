// Stand-in for the unserved SimpleRatingBar library: a View that keeps a rating and draws it as five filled, part-filled or empty circles.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ScaleRatingBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is fixed at five, where the library lets the number of stars be set.
     */
    private static final int STARS = 5;
    private float mRating;

    public ScaleRatingBar(Context context) { this(context, null); }

    public ScaleRatingBar(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    /**
     * No attribute of the rating bar is read and no touch changes the rating, unlike the library.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setRating(float rating) {
        mRating = Math.max(0f, Math.min(STARS, rating));
        invalidate();
    }

    public float getRating() { return mRating; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
        float h = getHeight() - getPaddingTop() - getPaddingBottom(), r = Math.min(w, h) * 0.4f, cy = getPaddingTop() + h / 2f;
        for (int i = 0; i < STARS; i++) {
            float cx = getPaddingLeft() + w * i + w / 2f, fill = Math.max(0f, Math.min(1f, mRating - i));
            mPaint.setColor(Color.LTGRAY);
            canvas.drawCircle(cx, cy, r, mPaint);
            if (fill > 0f) {
                mPaint.setColor(Color.rgb(255, 193, 7));
                canvas.save();
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
                canvas.drawCircle(cx, cy, r, mPaint);
                canvas.restore();
            }
        }
    }
}
