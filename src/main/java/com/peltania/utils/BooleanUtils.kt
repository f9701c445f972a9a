/*
 * Turns a nullable Boolean into a plain one, using false or a given default for null.
 */
package com.peltania.utils

object BooleanUtils {

    @JvmStatic
    fun read(value: Boolean?) : Boolean {
        return value ?: false
    }

    @JvmStatic
    fun read(value: Boolean?, default: Boolean) : Boolean {
        return value ?: default
    }

}
