/*
 * Adapts the Google fused location client to UnifiedLocationProvider, converting the shared
 * request and callback into that client's types.
 */
package com.peltania.logic.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public class GoogleLocationProvider implements UnifiedLocationProvider {
    private final FusedLocationProviderClient client;

    public GoogleLocationProvider(Context context) {
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public void requestLocationUpdates(UnifiedLocationRequest request, UnifiedLocationCallback callback, Looper looper) {
        client.requestLocationUpdates(request.toGoogleLocationRequest(), callback.toGoogleLocationCallback(), looper);
    }

    @Override
    public void removeLocationUpdates(UnifiedLocationCallback callback) {
        // Removal works because toGoogleLocationCallback returns the cached wrapper passed at
        // request time, so the client sees the same object.
        client.removeLocationUpdates(callback.toGoogleLocationCallback());
    }
}
