/*
 * Maps the two genders between their one-letter storage keys and localized labels, returning an
 * empty string when a lookup finds no match.
 */
package com.peltania.config

import com.peltania.AppApplication
import com.peltania.R

enum class GenderType {
    M {
        override val value: String get() = AppApplication.getString(R.string.gender_male)
        override val key: String get() = "m"
    },
    F {
        override val value: String get() = AppApplication.getString(R.string.gender_female)
        override val key: String get() = "f"
    };

    abstract val value: String
    abstract val key: String

    companion object {
        fun getValue(key: String): String {
            GenderType.values().forEach { type ->
                if (type.key == key) return type.value
            }
            return ""
        }

        /**
         * Matches against the label in the current language, so input must come from getValues or
         * getValue.
         */
        fun getKey(inputValue: String): String {
            GenderType.values().forEach { type ->
                if (type.value == inputValue) return type.key
            }
            return ""
        }

        fun getValues(): List<String> {
            return GenderType.values().map { it.value }
        }
    }
}
