// Stand-in for the unserved fancydialogs library's progress view: a plain indeterminate spinner.
package com.brasator.fancydialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class FancyProgressView extends ProgressBar {
    public FancyProgressView(Context context) { this(context, null); }

    public FancyProgressView(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.progressBarStyle); }

    public FancyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
