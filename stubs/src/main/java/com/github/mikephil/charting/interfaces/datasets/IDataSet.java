// Stand-in for the unserved MPAndroidChart library: what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    int getColor();

    int getColor(int index);

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter f);

    int getValueTextColor();

    void setValueTextColor(int color);

    float getValueTextSize();

    void setValueTextSize(float dp);

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    /**
     * In the library this getter is declared on IBarLineScatterCandleBubbleDataSet rather than on
     * IDataSet.
     */
    int getHighLightColor();
}
