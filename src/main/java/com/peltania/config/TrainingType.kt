/*
 * Lists the training categories, each with a lookup key, a label read through
 * AppApplication.getString and a drawable icon. The companion converts between keys, labels and
 * icons by scanning entries in declaration order, and returns an empty string or 0 when nothing
 * matches.
 */
package com.peltania.config

import com.peltania.AppApplication
import com.peltania.R

enum class TrainingType {

    PASSING {
        override val key: String get() = "pass"
        override val string: String get() = AppApplication.getString(R.string.training_pass)
        override val icon: Int get() = R.drawable.training_pass
    },
    SHOOTING {
        override val key: String get() = "shoot"
        override val string: String get() = AppApplication.getString(R.string.training_shoot)
        override val icon: Int get() = R.drawable.training_shoot
    },
    PHY {
        override val key: String get() = "phy"
        override val string: String get() = AppApplication.getString(R.string.training_phy)
        override val icon: Int get() = R.drawable.training_phy
    },
    DRIBBLE {
        override val key: String get() = "dribble"
        override val string: String get() = AppApplication.getString(R.string.training_dribble)
        override val icon: Int get() = R.drawable.training_dribble
    },
    PACE {
        override val key: String get() = "pace"
        override val string: String get() = AppApplication.getString(R.string.training_pace)
        override val icon: Int get() = R.drawable.training_pace
    },
    ;

    abstract val key: String
    abstract val string: String
    abstract val icon: Int
    companion object {
        /**
         * Matching is exact and case-sensitive, so "Pass" finds nothing while "pass" gives
         * PASSING's label.
         */
        fun getString(key: String): String {
            for (type in entries) {
                if (type.key == key) {
                    return type.string
                }
            }
            return ""
        }

        fun getIcon(key: String): Int {
            for (type in TrainingType.entries) {
                if (type.key == key) {
                    return type.icon
                }
            }
            // 0 stands for an unknown key.
            return 0
        }

        /**
         * Compares against each label as AppApplication.getString returns it at call time, so only
         * text equal to that current label maps back to a key.
         */
        fun getKeyByValue(value: String): String {
            for (type in entries) {
                if (type.string == value) {
                    return type.key
                }
            }
            return ""
        }

        /**
         * Labels follow declaration order: PASSING, SHOOTING, PHY, DRIBBLE, PACE.
         */
        fun getValues(): List<String> {
            val list = ArrayList<String>()
            for (type in TrainingType.entries) {
                list.add(type.string)
            }
            return list
        }
    }
}
