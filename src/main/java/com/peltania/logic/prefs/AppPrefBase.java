/*
 * Holds the name of the single preferences file and the key strings under which AppPreferences
 * stores each value; the file name and TOKEN are public, while the other keys are reachable only
 * from subclasses and this package.
 */
package com.peltania.logic.prefs;

public class AppPrefBase {
    public static final String PREFS_NAME_GENERAL = "com.peltania.prod.prefs";
    protected static final String USER = "USER";
    protected static final String APP_VERSION = "APP_VERSION";
    protected static final String FCM_TOKEN = "FCM_TOKEN";
    protected static final String USER_OPTIONS = "USER_OPTIONS";
    protected static final String USER_LOCATION = "USER_LOCATION";
    protected static final String TRACKERS = "TRACKERS";
    protected static final String METRIC_SYSTEM = "METRIC_SYSTEM";
    protected static final String FIRST_RUN = "FIRST_RUN";
    public static final String TOKEN = "TOKEN";
}
