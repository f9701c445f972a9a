// Stand-in for the unserved Huawei HMS Core SDK: there is no HMS Core here, so it always answers "service missing" and the app takes its Google path.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() { return INSTANCE; }

    public int isHuaweiMobileServicesAvailable(Context context) { return ConnectionResult.SERVICE_MISSING; }
}
