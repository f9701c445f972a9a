// Stand-in for the unserved Huawei HMS Core SDK: its location client (com.huawei.hms.location) hands requests on to Android's LocationManager, so it answers available.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() { return INSTANCE; }

    public int isHuaweiMobileServicesAvailable(Context context) { return ConnectionResult.SUCCESS; }
}
