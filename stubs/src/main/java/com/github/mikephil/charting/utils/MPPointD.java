// Stand-in for the unserved MPAndroidChart library: a point in pixels or chart values.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x, y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
