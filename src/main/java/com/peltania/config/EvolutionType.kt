/*
 * Pairs evolution codes with display colours.
 */
package com.peltania.config

import android.graphics.Color

enum class EvolutionType(val type: Int, val color: Int) {
    RED(-1, Color.parseColor("#FF0000")),
    GRAY(0, Color.parseColor("#2B2D37")),
    GREEN(1, Color.parseColor("#76DB82")),
    YELLOW(2, Color.parseColor("#F0CA5C"));

    companion object {
        /**
         * Returns the colour of the first entry whose code matches; any other code, such as 5,
         * gets GRAY's colour.
         */
        fun getEvolutionColor(type: Int): Int {
            return values().firstOrNull { it.type == type }?.color ?: GRAY.color
        }
    }
}
