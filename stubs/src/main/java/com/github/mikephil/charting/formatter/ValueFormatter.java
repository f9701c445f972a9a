// Stand-in for the unserved MPAndroidChart library: turns axis and bar values into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;

import java.util.Locale;

public abstract class ValueFormatter {
    /**
     * MPAndroidChart returns String.valueOf(value) here.
     */
    public String getFormattedValue(float value) {
        return value == Math.rint(value) && Math.abs(value) < 1e9f ? String.valueOf((long) value) : String.format(Locale.getDefault(), "%.1f", value);
    }

    public String getAxisLabel(float value, AxisBase axis) { return getFormattedValue(value); }

    public String getBarLabel(BarEntry entry) { return getFormattedValue(entry.getY()); }
}
