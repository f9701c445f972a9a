// Stand-in for the unserved Huawei HMS Core SDK: the availability codes the app compares against.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
