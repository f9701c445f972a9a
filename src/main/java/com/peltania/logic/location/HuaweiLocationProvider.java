/*
 * Adapts the Huawei fused location client to UnifiedLocationProvider, converting the shared
 * request and callback into that client's types.
 */
package com.peltania.logic.location;

import android.content.Context;
import android.os.Looper;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;

public class HuaweiLocationProvider implements UnifiedLocationProvider {
    private final FusedLocationProviderClient client;

    public HuaweiLocationProvider(Context context) {
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public void requestLocationUpdates(UnifiedLocationRequest request, UnifiedLocationCallback callback, Looper looper) {
        client.requestLocationUpdates(request.toHuaweiLocationRequest(), callback.toHuaweiLocationCallback(), looper);
    }

    @Override
    public void removeLocationUpdates(UnifiedLocationCallback callback) {
        // Removal works because toHuaweiLocationCallback returns the cached wrapper passed at
        // request time, so the client sees the same object.
        client.removeLocationUpdates(callback.toHuaweiLocationCallback());
    }
}
