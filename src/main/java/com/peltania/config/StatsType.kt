/*
 * Catalogues the statistics the app tracks. Each entry has a lowercase lookup key, a label and
 * description read through AppApplication.getString, a drawable icon and a short attribute code.
 * The companion's lookups scan entries in declaration order and take the first match, so where two
 * entries share a value the earlier one wins. getStatByType, getValue, getIcon and getDescription
 * search by key, and all but getStatByType fall back to attribute codes, while getKey and
 * getAttribute search by label. getFormattedValueWithUnit picks distance, speed, percentage,
 * duration or plain number formatting from a statistic's key.
 */
package com.peltania.config

import com.peltania.AppApplication
import com.peltania.R
import com.peltania.utils.metric.AppMetricUtils
import java.util.Locale
import kotlin.math.ceil

/**
 * Every property is a getter with no backing field, so labels and descriptions are fetched again
 * on each access, and label matching below compares against whatever AppApplication.getString
 * returns at call time.
 */
enum class StatsType {

    SPRINT_COUNT {
        override val key: String get() = "sprint_count"
        override val string: String get() = AppApplication.getString(R.string.stats_sprint_count)
        override val icon: Int get() = R.drawable.stats_sprint_count
        override val attribute: String get() = "vc"
        override val description: String get() = AppApplication.getString(R.string.txt_sprint_count_description)
    },
    PASS_COUNT {
        override val key: String get() = "pass_count"
        override val string: String get() = AppApplication.getString(R.string.stats_pass_count)
        override val icon: Int get() = R.drawable.stats_pass_count
        override val attribute: String get() = "pc"
        override val description: String get() = AppApplication.getString(R.string.txt_pass_count_description)
    },
    SHOT_COUNT {
        override val key: String get() = "shot_count"
        override val string: String get() = AppApplication.getString(R.string.stats_shot_count)
        override val icon: Int get() = R.drawable.stats_shot_count
        override val attribute: String get() = "sc"
        override val description: String get() = AppApplication.getString(R.string.txt_shot_count_description)
    },
    BALLS_PLAYED {
        override val key: String get() = "balls_played"
        override val string: String get() = AppApplication.getString(R.string.stats_balls_played)
        override val icon: Int get() = R.drawable.stats_balls_played
        // BALLS_PLAYED has neither an attribute code nor a description, so
        // getDescription("balls_played") yields an empty string.
        override val attribute: String get() = ""
        override val description: String get() = ""
    },
    DISTANCE {
        override val key: String get() = "distance"
        override val string: String get() = AppApplication.getString(R.string.stats_distance)
        override val icon: Int get() = R.drawable.stats_distance
        override val attribute: String get() = "di"
        override val description: String get() = AppApplication.getString(R.string.txt_distance_description)
    },
    SESSIONS {
        override val key: String get() = "nb_sessions"
        override val string: String get() = AppApplication.getString(R.string.stats_sessions)
        override val icon: Int get() = R.drawable.stats_sessions
        override val attribute: String get() = "se"
        override val description: String get() = ""
    },
    DRIBBLE_COUNT {
        override val key: String get() = "dribble_count"
        override val string: String get() = AppApplication.getString(R.string.stats_dribble_count)
        override val icon: Int get() = R.drawable.stats_dribble_count
        override val attribute: String get() = "dc"
        override val description: String get() = AppApplication.getString(R.string.txt_dribble_count_description)
    },
    DRIBBLE_DURATION {
        override val key: String get() = "dribble_duration"
        override val string: String get() = AppApplication.getString(R.string.stats_dribble_duration)
        override val icon: Int get() = R.drawable.stats_dribble_duration
        override val attribute: String get() = "dd"
        override val description: String get() = AppApplication.getString(R.string.txt_dribble_duration_description)
    },
    TIME_WITH_BALL {
        override val key: String get() = "time_with_ball"
        // TIME_WITH_BALL reuses DRIBBLE_DURATION's label, icon and description, so searches by
        // label (getKey, getAttribute) resolve that shared label to DRIBBLE_DURATION, which is
        // declared first.
        override val string: String get() = AppApplication.getString(R.string.stats_dribble_duration)
        override val icon: Int get() = R.drawable.stats_dribble_duration
        override val attribute: String get() = "tb"
        override val description: String get() = AppApplication.getString(R.string.txt_dribble_duration_description)
    },
    ACTIVITY {
        override val key: String get() = "activity"
        override val string: String get() = AppApplication.getString(R.string.stats_activity)
        override val icon: Int get() = R.drawable.stats_activity
        override val attribute: String get() = "ac"
        override val description: String get() = AppApplication.getString(R.string.txt_activity_description)
    },
    SPRINT_SPEED {
        override val key: String get() = "sprint_speed"
        override val string: String get() = AppApplication.getString(R.string.stats_sprint_speed)
        override val icon: Int get() = R.drawable.stats_sprint_speed
        override val attribute: String get() = "vs"
        override val description: String get() = AppApplication.getString(R.string.txt_sprint_speed_description)
    },
    SHOT_SPEED {
        override val key: String get() = "shot_speed"
        override val string: String get() = AppApplication.getString(R.string.stats_shot_speed)
        override val icon: Int get() = R.drawable.stats_shot_speed
        override val attribute: String get() = "ss"
        override val description: String get() = AppApplication.getString(R.string.txt_shot_speed_description)
    },
    AVG_SPRINT_SPEED {
        override val key: String get() = "avg_sprint_speed"
        override val string: String get() = AppApplication.getString(R.string.stats_avg_sprint_speed)
        override val icon: Int get() = R.drawable.stats_avg_sprint_speed
        override val attribute: String get() = "av"
        override val description: String get() = AppApplication.getString(R.string.txt_avg_sprint_speed_description)
    },
    AVG_SPEED {
        override val key: String get() = "avg_speed"
        override val string: String get() = AppApplication.getString(R.string.txt_avg_speed)
        override val icon: Int get() = R.drawable.stats_sprint_speed
        // No attribute code of its own: "as" is the average shot speed's.
        override val attribute: String get() = ""
        // Shares AVG_SPRINT_SPEED's description and SPRINT_SPEED's icon.
        override val description: String get() = AppApplication.getString(R.string.txt_avg_sprint_speed_description)
    },
    AVG_SHOT_SPEED {
        override val key: String get() = "avg_shot_speed"
        override val string: String get() = AppApplication.getString(R.string.stats_avg_shot_speed)
        override val icon: Int get() = R.drawable.stats_avg_shot_speed
        override val attribute: String get() = "as"
        override val description: String get() = AppApplication.getString(R.string.txt_avg_shot_speed_description)
    },
    RUNNING_TIME {
        override val key: String get() = "running_time"
        override val string: String get() = AppApplication.getString(R.string.stats_running_time)
        override val icon: Int get() = R.drawable.stats_running_time
        override val attribute: String get() = "ru"
        override val description: String get() = AppApplication.getString(R.string.txt_running_time_description)
    };

    abstract val key: String
    abstract val string: String
    abstract val icon: Int
    abstract val attribute: String
    abstract val description: String

    companion object {

        /**
         * Returns null for a null, empty or unknown key; the comparison is exact and
         * case-sensitive, so "Distance" finds nothing while "distance" gives DISTANCE.
         */
        fun getStatByType(key: String?): StatsType? {
            if (key.isNullOrEmpty()) return null

            for (type in entries) {
                if (type.key == key) {
                    return type
                }
            }
            return null
        }
        /**
         * Tests each entry's label and then its attribute code in the same pass, and returns the
         * constant's name rather than its key, e.g. "vc" gives "SPRINT_COUNT". Lowercased, that
         * name equals the key for every entry but SESSIONS ("sessions" against "nb_sessions"),
         * which lets the result feed getFormattedValueWithUnit. Unknown input gives an empty
         * string.
         */
        fun getKey(inputValue: String): String {
            for (type in entries) {
                if (type.string == inputValue || type.attribute == inputValue) {
                    return type.toString()
                }
            }
            return ""
        }

        /**
         * Entries without a code (BALLS_PLAYED, AVG_SPEED) yield an empty string just as an
         * unmatched label does, so callers cannot tell the two cases apart.
         */
        fun getAttribute(inputValue: String): String {
            for (type in entries) {
                if (type.string == inputValue) {
                    return type.attribute
                }
            }
            return ""
        }

        /**
         * Resolves in two passes, keys first and attribute codes only when no key matched, so both
         * "distance" and "di" give DISTANCE's label.
         */
        fun getValue(key: String): String {
            var ret: String = ""
            for (type in entries) {
                if (type.key == key) {
                    ret = type.string
                    break
                }
            }

            // An empty result here means the key pass found no label, so the attribute pass runs
            // next.
            if (ret.isNotEmpty()) return ret

            for (type in entries) {
                if (type.attribute == key) {
                    ret = type.string
                    break
                }
            }

            return ret
        }

        /**
         * Same two-pass lookup as getValue, with 0 as the result when neither a key nor an
         * attribute code matches.
         */
        fun getIcon(key: String): Int {
            var ret: Int = 0
            for (type in entries) {
                if (type.key == key) {
                    ret = type.icon
                    break
                }
            }

            if (ret != 0) return ret

            for (type in entries) {
                if (type.attribute == key) {
                    ret = type.icon
                    break
                }
            }

            return ret
        }

        /**
         * An entry with an empty description makes the first pass look like a miss: "nb_sessions"
         * matches SESSIONS, finds no description, then searches attribute codes with the same
         * string and ends with an empty string.
         */
        fun getDescription(key: String): String {
            var ret: String = ""
            for (type in entries) {
                if (type.key == key) {
                    ret = type.description
                    break
                }
            }

            if (ret.isNotEmpty()) return ret

            for (type in entries) {
                if (type.attribute == key) {
                    ret = type.description
                    break
                }
            }

            return ret
        }

        /**
         * Labels in declaration order; DRIBBLE_DURATION and TIME_WITH_BALL contribute the same
         * label, so it appears twice.
         */
        fun getValues(): List<String> {
            return entries.map { it.string }
        }

        /**
         * type is lowercased first, so a constant name such as getKey returns works as well as a
         * key. Counts, sessions, balls played and any unmatched type reach the plain number
         * formatting at the end.
         */
        fun getFormattedValueWithUnit(type: String, value: Double, forceDecimal: Boolean): String {

            val key = type.lowercase()

            if (key == DISTANCE.key) {
                return AppMetricUtils.getConvertedDistanceWithUnit(value)
            }

            // SPRINT_SPEED, SHOT_SPEED, AVG_SPRINT_SPEED, AVG_SPEED and AVG_SHOT_SPEED all go
            // through the same speed conversion, which also supplies the unit.
            if (key == SPRINT_SPEED.key) {
                return AppMetricUtils.getConvertedSpeedWithUnit(value)
            }

            if (key == SHOT_SPEED.key) {
                return AppMetricUtils.getConvertedSpeedWithUnit(value)
            }

            if (key == AVG_SPRINT_SPEED.key) {
                return AppMetricUtils.getConvertedSpeedWithUnit(value)
            }

            if (key == AVG_SPEED.key) {
                return AppMetricUtils.getConvertedSpeedWithUnit(value)
            }

            if (key == AVG_SHOT_SPEED.key) {
                return AppMetricUtils.getConvertedSpeedWithUnit(value)
            }

            if (key == ACTIVITY.key) {
                // The value is taken as a fraction: 0.456 becomes "45.6 %". The default locale
                // decides the decimal separator, so some locales show "45,6 %".
                return String.format(Locale.getDefault(), "%.1f", value * 100) + " %"
            }

            // Durations are given in seconds and shown as minutes'seconds"
            if (key == DRIBBLE_DURATION.key || key == TIME_WITH_BALL.key || key == RUNNING_TIME.key) {
                val min: Int

                // Whole hours are counted here and added back into the minutes below, so 754
                // gives 12'34" and 3700 gives 61'40".
                min = value.toInt() / 3600
                // toInt drops any fraction first, so 59.9 shows as 0'59".
                val durationSec: Int = value.toInt() % 3600

                // Calculate minutes
                val m = min * 60 + durationSec / 60

                // Calculate remaining seconds
                val s = durationSec % 60

                // Minutes are not padded and may exceed 59, while seconds always take two digits,
                // e.g. 65 gives 1'05".
                return String.format(Locale.getDefault(), "%s'%02d\"", m, s)
            }

            // Only types that are not distance, speed, activity or a duration get here; 12.34
            // becomes "12.3".
            if (forceDecimal) {
                return String.format(Locale.getDefault(), "%.1f", value)
            }

            // The value is rounded up, not to nearest: 12.1 becomes "13" and 12.0 stays "12".
            return String.format(Locale.getDefault(), "%.0f", ceil(value))
        }
    }
}
