// Stand-in for the unserved MPAndroidChart library: dp to pixel conversion for chart sizes.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {}

    /**
     * This reads the system display density and needs no init call. The library needs
     * Utils.init(context) first, and without it returns dp unchanged.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
