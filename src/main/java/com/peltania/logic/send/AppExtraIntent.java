/*
 * Defines the string keys under which named values are attached and later looked up. Each value
 * equals its own field name, and since field names are distinct, no two keys clash.
 */
package com.peltania.logic.send;

/**
 * Holds only static constants, with no state or methods. A value put under one key is found only
 * under that same key, so the side that puts a value and the side that reads it should both refer
 * to the constant.
 */
public class AppExtraIntent {
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    public static final String EXTRA_TAB_POSITION = "EXTRA_TAB_POSITION";
    public static final String EXTRA_SESSION = "EXTRA_SESSION";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_DEVICE_MAC = "EXTRA_DEVICE_MAC";
    public static final String EXTRA_DEVICE = "EXTRA_DEVICE";
    /**
     * EXTRA_SESSION_AROUND and its _RESPONSE variant are distinct keys, so both values can be
     * attached side by side without one overwriting the other.
     */
    public static final String EXTRA_SESSION_AROUND = "EXTRA_SESSION_AROUND";
    public static final String EXTRA_SESSION_AROUND_RESPONSE = "EXTRA_SESSION_AROUND_RESPONSE";
    public static final String EXTRA_PROGRESS = "EXTRA_PROGRESS";
    public static final String EXTRA_SESSION_RESULT = "EXTRA_SESSION_RESULT";
    public static final String EXTRA_DUMP_SIZE = "EXTRA_DUMP_SIZE";
    public static final String EXTRA_REPORT = "EXTRA_REPORT";
    public static final String EXTRA_SURVEY_ID = "EXTRA_SURVEY_ID";
    public static final String EXTRA_REPORT_ID = "EXTRA_REPORT_ID";
    public static final String EXTRA_COMPETITOR = "EXTRA_COMPETITOR";
    public static final String EXTRA_USER = "EXTRA_USER";
    public static final String EXTRA_STAT = "EXTRA_STAT";
    public static final String EXTRA_SERVICE = "EXTRA_SERVICE";
    public static final String EXTRA_DIVISION_LEVEL = "EXTRA_DIVISION_LEVEL";
    public static final String EXTRA_DIVISION = "EXTRA_DIVISION";
    public static final String EXTRA_SESSION_DETAILS = "EXTRA_SESSION_DETAILS";
    public static final String EXTRA_REPORT_DETAILS = "EXTRA_REPORT_DETAILS";
    public static final String EXTRA_NOTIFICATION = "EXTRA_NOTIFICATION";
    public static final String EXTRA_SEASON = "EXTRA_SEASON";
    public static final String EXTRA_COUNTRY = "EXTRA_COUNTRY";
    public static final String EXTRA_POOL = "EXTRA_POOL";
    public static final String EXTRA_PROFILE_DETAILS = "EXTRA_PROFILE_DETAILS";
    public static final String EXTRA_EMAIL = "EXTRA_EMAIL";
    /**
     * The missing space before the equals sign changes nothing, and the value still matches the
     * field name.
     */
    public static final String EXTRA_ANIM_DETAILS= "EXTRA_ANIM_DETAILS";
    public static final String EXTRA_INPUT_VALUE = "EXTRA_INPUT_VALUE";
    public static final String EXTRA_INPUT_TYPE = "EXTRA_INPUT_TYPE";
    /**
     * Follows the same name-equals-value pattern, and a new key should do the same so that keys
     * stay unique.
     */
    public static final String EXTRA_MISSING_ITW_ID = "EXTRA_MISSING_ITW_ID";

}
