// Stand-in for the unserved MPAndroidChart library: a labelled list of entries with its colours and value style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {};
    protected final List<T> mEntries;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private ValueFormatter mValueFormatter;
    private int mValueTextColor = Color.BLACK, mHighLightColor = Color.rgb(255, 187, 115);
    /**
     * The library's default value text size is 17 dp, not 10.
     */
    private float mValueTextSize = 10f;
    private boolean mDrawValues = true, mHighlightEnabled = true;

    public DataSet(List<T> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getEntries() { return mEntries; }

    @Override public int getEntryCount() { return mEntries.size(); }

    @Override public T getEntryForIndex(int index) { return mEntries.get(index); }

    @Override public String getLabel() { return mLabel; }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int c : colors) mColors.add(c);
        // An empty argument falls back to a single gray here, while the library keeps the colour
        // list empty.
        if (mColors.isEmpty()) mColors.add(Color.GRAY);
    }

    @Override public int getColor() { return mColors.get(0); }

    @Override public int getColor(int index) { return mColors.get(Math.abs(index) % mColors.size()); }

    @Override public boolean isDrawValuesEnabled() { return mDrawValues; }

    @Override public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    @Override public ValueFormatter getValueFormatter() { return mValueFormatter != null ? mValueFormatter : DEFAULT_FORMATTER; }

    @Override public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }

    @Override public int getValueTextColor() { return mValueTextColor; }

    @Override public void setValueTextColor(int color) { mValueTextColor = color; }

    @Override public float getValueTextSize() { return mValueTextSize; }

    @Override public void setValueTextSize(float dp) { mValueTextSize = dp; }

    @Override public boolean isHighlightEnabled() { return mHighlightEnabled; }

    @Override public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }

    public void setHighLightColor(int color) { mHighLightColor = color; }

    @Override public int getHighLightColor() { return mHighLightColor; }
}
