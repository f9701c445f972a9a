// Stand-in for the unserved Huawei HMS Core SDK: the availability code the app compares against.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
