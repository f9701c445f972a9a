/*
 * A Material button that paints a horizontal progress bar behind its own text. XML attributes or
 * setters give progress, maximum, two colours and a corner radius. These are kept in fields and
 * two fill paints. `onDraw` first paints the full-width background track and then the filled part,
 * and only after that lets the button draw itself on top.
 */
package com.peltania.gui.comp.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.peltania.R;
import com.google.android.material.button.MaterialButton;

public class ProgressButton extends MaterialButton {
    private int progress = 0;
    private int max = 100;
    private int progressColor = Color.WHITE;
    private int backgroundProgressColor = Color.GRAY;
    /**
     * Default radius is 8dp converted to pixels, for example 16px at density 2.
     */
    private float cornerRadius = 8 * getResources().getDisplayMetrics().density;

    private Paint progressPaint;
    private Paint backgroundProgressPaint;

    private final RectF backgroundRect = new RectF();
    private final RectF progressRect = new RectF();


    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Attribute values fall back to the field defaults above when they are not set.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        try {
            progress = a.getInteger(R.styleable.ProgressButton_progress, progress);
            max = a.getInteger(R.styleable.ProgressButton_maxProgress, max);
            progressColor = a.getColor(R.styleable.ProgressButton_progressColor, progressColor);
            backgroundProgressColor = a.getColor(R.styleable.ProgressButton_backgroundProgressColor, backgroundProgressColor);
        } finally {
            a.recycle();
        }

        // Initialize progress Paint
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        // Initialize background progress Paint
        backgroundProgressPaint = new Paint();
        backgroundProgressPaint.setColor(backgroundProgressColor);
        backgroundProgressPaint.setStyle(Paint.Style.FILL);
        backgroundProgressPaint.setAntiAlias(true);

        // Make sure onDraw is called
        setWillNotDraw(false);
    }

    /**
     * Clamps into 0..max, for example -5 gives 0 and 150 with max 100 gives 100, then redraws.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            this.progress = 0;
        } else {
            this.progress = Math.min(progress, max);
        }
        invalidate(); // Redraw the button
    }

    /**
     * Zero or negative values are ignored and the previous maximum stays.
     */
    public void setMaxProgress(int max) {
        if (max > 0) {
            this.max = max;
            invalidate(); // Redraw the button
        }
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        // The null check covers calls made before `init` has created the paint.
        if (progressPaint != null) {
            progressPaint.setColor(color);
        }
        invalidate();
    }

    public void setBackgroundProgressColor(int color) {
        // The button's background tint follows the track colour as well.
        setBackgroundTintList(ColorStateList.valueOf(color));
        this.backgroundProgressColor = color;
        if (backgroundProgressPaint != null) {
            backgroundProgressPaint.setColor(color);
        }
        invalidate();
    }

    public void setProgressRadius(int radius) {
        // The same pixel radius is applied to the Material shape and to the drawn bars.
        setCornerRadius(radius);
        this.cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {

        int width = getWidth();
        int height = getHeight();
        // Fraction of the width to fill, for example progress 30 of max 100 gives 0.3.
        float progressPercentage = ((float) progress / max);

        // Draw the background progress (unfilled part)
        backgroundRect.set(0, 0, width, height);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundProgressPaint);

        // Calculate the width of the progress bar
        progressRect.set(0, 0, (int) (width * progressPercentage), height);

        // Draw progress bar
        float correctedCornerRadius = (progressRect.width() < (cornerRadius * 2)) ? (progressRect.width() / 2) : cornerRadius;
        canvas.drawRoundRect(progressRect, correctedCornerRadius, correctedCornerRadius, progressPaint);

        // Called last so the button's text and content paint over the bars.
        super.onDraw(canvas);
    }
}
