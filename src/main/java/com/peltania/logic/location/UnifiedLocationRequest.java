/*
 * Holds update timing and priority in a client-neutral form and converts them to either fused
 * client's request type.
 */
package com.peltania.logic.location;

import com.google.android.gms.location.LocationRequest;

public class UnifiedLocationRequest {
    private final long interval;
    private final long fastestInterval;
    private final long maxUpdateDelay;
    private final int priority;

    public UnifiedLocationRequest(long interval, long fastestInterval, long maxUpdateDelay, int priority) {
        this.interval = interval;
        this.fastestInterval = fastestInterval;
        this.maxUpdateDelay = maxUpdateDelay;
        this.priority = priority;
    }

    public LocationRequest toGoogleLocationRequest() {
        // Priority and interval go to the builder; fastestInterval becomes the minimum update
        // interval and maxUpdateDelay the maximum batching delay.
        return new LocationRequest.Builder(priority, interval).setMinUpdateIntervalMillis(fastestInterval).setMaxUpdateDelayMillis(maxUpdateDelay).build();
    }

    public com.huawei.hms.location.LocationRequest toHuaweiLocationRequest() {
        com.huawei.hms.location.LocationRequest huaweiRequest = com.huawei.hms.location.LocationRequest.create();
        huaweiRequest.setInterval(interval);
        huaweiRequest.setFastestInterval(fastestInterval);
        // The Huawei request calls the maximum delay its max wait time.
        huaweiRequest.setMaxWaitTime(maxUpdateDelay);
        huaweiRequest.setPriority(priority);
        return huaweiRequest;
    }
}
