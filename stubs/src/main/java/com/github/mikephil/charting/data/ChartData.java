// Stand-in for the unserved MPAndroidChart library: the data sets of one chart, their bounds and shared value style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;

    public ChartData(List<T> sets) { mDataSets = sets != null ? sets : new ArrayList<>(); }

    public List<T> getDataSets() { return mDataSets; }

    public int getDataSetCount() { return mDataSets.size(); }

    public T getDataSetByIndex(int index) { return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null; }

    public int getEntryCount() {
        int n = 0;
        for (T s : mDataSets) n += s.getEntryCount();
        return n;
    }

    public void setDrawValues(boolean enabled) { for (T s : mDataSets) s.setDrawValues(enabled); }

    public void setValueTextSize(float dp) { for (T s : mDataSets) s.setValueTextSize(dp); }

    public void setValueTextColor(int color) { for (T s : mDataSets) s.setValueTextColor(color); }

    public void setValueFormatter(ValueFormatter f) { for (T s : mDataSets) s.setValueFormatter(f); }

    public void setHighlightEnabled(boolean enabled) { for (T s : mDataSets) s.setHighlightEnabled(enabled); }

    /**
     * Each bound is recomputed by scanning every entry on each call, so edited entries show up at
     * once. The library instead caches the bounds when the data is notified of a change.
     */
    private float bound(boolean x, boolean max) {
        float r = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        boolean any = false;
        for (T s : mDataSets) {
            for (int i = 0; i < s.getEntryCount(); i++) {
                Entry e = s.getEntryForIndex(i);
                float v = x ? e.getX() : e.getY();
                r = max ? Math.max(r, v) : Math.min(r, v);
                any = true;
            }
        }
        return any ? r : 0f;
    }

    public float getXMin() { return bound(true, false); }

    public float getXMax() { return bound(true, true); }

    public float getYMin() { return bound(false, false); }

    public float getYMax() { return bound(false, true); }
}
