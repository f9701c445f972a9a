// Stand-in for the unserved Huawei HMS location SDK: receives location updates.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {}
}
