/*
 * Holds the name of the preference file and the key strings under which settings are stored and
 * read back, so code that writes a setting and code that reads it must use the same constant.
 */
package com.peltania.logic.preferences.base;

public class AppBasePreferences {
    public final static String PREFS_NAME_GENERAL = "com.peltania.prod.prefs";
    public final static String LOGIN_RESPONSE = "LOGIN_RESPONSE";
    public final static String TOKEN = "TOKEN";
    public final static String USER_PERMISSIONS = "USER_PERMISSIONS";
    public final static String FIRST_RUN = "FIRST_RUN";
    public final static String METRIC_SYSTEM = "METRIC_SYSTEM";
    public final static String LOGGED_USER = "LOGGED_USER";
    public final static String USER_OPTIONS = "USER_OPTIONS";
    public final static String SESSIONS_FILTER = "SESSIONS_FILTER";
    public static final String USER_LATITUDE = "USER_LATITUDE";
    public static final String USER_LONGITUDE = "USER_LONGITUDE";
    /**
     * This is a template rather than a key: String.format(INTERVIEW_ID, 42) gives "INTERVIEW_42",
     * so each number gets its own key, and the timestamp template below works the same way.
     */
    public static final String INTERVIEW_ID = "INTERVIEW_%d";
    public static final String INTERVIEW_TIMESTAMP_ID = "INTERVIEW_TIMESTAMP_%d";
}
