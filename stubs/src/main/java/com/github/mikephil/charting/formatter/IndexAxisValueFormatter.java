// Stand-in for the unserved MPAndroidChart library: labels whole x values with the string at that index.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] mValues = new String[0];

    public IndexAxisValueFormatter() {}

    public IndexAxisValueFormatter(String[] values) { if (values != null) mValues = values; }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < mValues.length ? mValues[index] : "";
    }
}
