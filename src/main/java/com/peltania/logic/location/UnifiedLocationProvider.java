/*
 * Starts and stops location updates independently of which fused client backs them.
 */
package com.peltania.logic.location;

import android.os.Looper;

public interface UnifiedLocationProvider {
    void requestLocationUpdates(UnifiedLocationRequest request, UnifiedLocationCallback callback, Looper looper);

    void removeLocationUpdates(UnifiedLocationCallback callback);
}
