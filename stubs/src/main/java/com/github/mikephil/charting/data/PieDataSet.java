// Stand-in for the unserved MPAndroidChart library: pie slices with the gap left between them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float mSliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) { super(entries, label); }

    /**
     * Kept in dp here; MPAndroidChart stores pixels.
     */
    public void setSliceSpace(float dp) { mSliceSpace = Math.max(0f, Math.min(20f, dp)); }

    @Override public float getSliceSpace() { return mSliceSpace; }
}
