/*
 * Base class for location handlers that can be registered with either fused client. Subclasses
 * implement onLocationSuccess, and each conversion method wraps it in that client's callback type.
 */
package com.peltania.logic.location;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public abstract class UnifiedLocationCallback {
    private com.huawei.hms.location.LocationCallback huaweiCallback;
    private LocationCallback googleCallback;

    public abstract void onLocationSuccess(Location location);

    public LocationCallback toGoogleLocationCallback() {
        // Created lazily and cached, so requesting and removing updates hand the client the same
        // object; a new wrapper would not match the registered one.
        if (googleCallback == null) {
            googleCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    List<Location> locationList = locationResult.getLocations();
                    // Only the first location in a result is forwarded; an empty result is passed
                    // on as null, which the subclass must handle.
                    Location location = locationList.isEmpty() ? null : locationList.get(0);
                    onLocationSuccess(location);
                }
            };
        }
        return googleCallback;
    }

    public com.huawei.hms.location.LocationCallback toHuaweiLocationCallback() {
        if (huaweiCallback == null) {
            huaweiCallback = new com.huawei.hms.location.LocationCallback() {
                @Override
                public void onLocationResult(com.huawei.hms.location.LocationResult locationResult) {
                    List<Location> locationList = locationResult.getLocations();
                    Location location = locationList.isEmpty() ? null : locationList.get(0);
                    onLocationSuccess(location);
                }
            };
        }
        return huaweiCallback;
    }
}
