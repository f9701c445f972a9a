/*
 * Holds string keys for extras passed between screens, so the sender and the receiver use the same
 * key.
 */
package com.peltania.utils.send

/**
 * Each const val is a compile-time constant that is inlined where it is used, so it can also
 * appear in when branches and annotation arguments.
 */
object AppExtraIntent {

    const val EXTRA_TITLE = "EXTRA_TITLE"
    const val EXTRA_USER_ID = "EXTRA_USER_ID"
    const val EXTRA_EMAIL = "EXTRA_EMAIL"
    const val EXTRA_NOTIFICATION = "EXTRA_NOTIFICATION"
    const val EXTRA_TRACKER_LOCK = "EXTRA_TRACKER_LOCK"
    const val EXTRA_TRACKER_DEVICE = "EXTRA_TRACKER_DEVICE"
    const val EXTRA_COMPARISON = "EXTRA_COMPARISON"
    const val EXTRA_SESSION_ID = "EXTRA_SESSION_ID"
    const val EXTRA_SESSION_TYPE = "EXTRA_SESSION_TYPE"
    const val EXTRA_SESSION_SUMMARY = "EXTRA_SESSION_SUMMARY"
    const val EXTRA_SESSION_AROUND = "EXTRA_SESSION_AROUND"
    const val EXTRA_SEASON = "EXTRA_SEASON"
    const val EXTRA_DIVISION = "EXTRA_DIVISION"
    const val EXTRA_POOL = "EXTRA_POOL"
    const val EXTRA_COUNTRY = "EXTRA_COUNTRY"
    const val EXTRA_INTERVIEW_ID = "EXTRA_INTERVIEW_ID"
    const val EXTRA_PLACEMENT_ID = "EXTRA_PLACEMENT_ID"
    const val EXTRA_INPUT_VALUE = "EXTRA_INPUT_VALUE"
    const val EXTRA_INPUT_TYPE = "EXTRA_INPUT_TYPE"
    const val EXTRA_REPORT = "EXTRA_REPORT"
    const val EXTRA_REPORT_DETAILS = "EXTRA_REPORT_DETAILS"
    const val EXTRA_STATS_TYPE = "EXTRA_STATS_TYPE"
    const val EXTRA_BY_USER_ID = "EXTRA_BY_USER_ID"
    const val EXTRA_TAB_POSITION = "EXTRA_TAB_POSITION"
    const val EXTRA_SESSION_DETAILS = "EXTRA_SESSION_DETAILS"
    const val EXTRA_SESSION_AROUND_RESPONSE = "EXTRA_SESSION_AROUND_RESPONSE"
    const val EXTRA_PROFILE_DETAILS = "EXTRA_PROFILE_DETAILS"
    const val EXTRA_STAT = "EXTRA_STAT"
    const val EXTRA_PROGRESS = "EXTRA_PROGRESS"
    /**
     * When adding a key, keep its value equal to its name. Two constants with the same value would
     * overwrite each other when put into the same Bundle.
     */
    const val EXTRA_SKIP_OPEN_LOCK_SESSION = "EXTRA_SKIP_OPEN_LOCK_SESSION"
}
