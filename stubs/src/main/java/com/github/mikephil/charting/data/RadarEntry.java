// Stand-in for the unserved MPAndroidChart library: a radar corner's value with the caller's attached object.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value, Object data) { super(0f, value, data); }

    public float getValue() { return getY(); }
}
