// Stand-in for the unserved Huawei HMS location SDK: how often and how precisely locations are wanted (the client uses interval and priority).
package com.huawei.hms.location;

public class LocationRequest {
    static final int PRIORITY_HIGH_ACCURACY = 100;
    long interval = 3600000L;
    int priority = 102;

    public static LocationRequest create() { return new LocationRequest(); }

    public LocationRequest setInterval(long millis) { interval = millis; return this; }

    /**
     * The argument is ignored here. The real request stores it.
     */
    public LocationRequest setFastestInterval(long millis) { return this; }

    public LocationRequest setMaxWaitTime(long millis) { return this; }

    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }
}
