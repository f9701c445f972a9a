/*
 * Lists the two distance units, each with its lowercase string value.
 */
package com.peltania.config

enum class AppMetricType {
    KM { override val value: String get() = "km" },
    MILES { override val value: String get() = "miles" };

    abstract val value: String
}
