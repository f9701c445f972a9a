// Stand-in for the unserved Huawei HMS location SDK: the locations of one update.
package com.huawei.hms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationResult {
    private final List<Location> mLocations;

    public LocationResult(List<Location> locations) { mLocations = new ArrayList<>(locations); }

    public List<Location> getLocations() { return mLocations; }
}
