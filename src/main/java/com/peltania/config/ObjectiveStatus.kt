/*
 * Objective states with two-letter type codes; ALL carries an empty code rather than one of its
 * own.
 */
package com.peltania.config

enum class ObjectiveStatus {
    ALL { override val type: String get() = "" },
    REACHED { override val type: String get() = "re" },
    ONGOING { override val type: String get() = "on" },
    ARCHIVED { override val type: String get() = "ar" };

    abstract val type: String
}
