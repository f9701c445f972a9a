/*
 * Keeps one shared Gson that writes null fields and leaves HTML characters unescaped. Its static
 * helpers turn objects into JSON and test whether text parses as JSON, logging failures instead of
 * throwing them.
 */
package com.peltania.utils.gson

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import kotlin.jvm.JvmStatic

object AppGson {

    /**
     * The older generation's classes reach AppGson through getInstance().
     */
    @JvmStatic
    fun getInstance(): AppGson = this

    @JvmStatic
    val gson: Gson = GsonBuilder()
        .serializeNulls()
        .disableHtmlEscaping()
        .create()

    @JvmStatic
    fun objectToJson(obj: Any): String? {
        try {
            return gson.toJson(obj)
        } catch (ex: Exception) {
            LogUtils.e(ex)
        }
        // Reached only when toJson threw, so callers must handle a null result.
        return null
    }

    @JvmStatic
    fun isJSONValid(jsonInString: String): Boolean {
        try {
            gson.fromJson(jsonInString, Any::class.java)
            return true
        } catch (ex: JsonSyntaxException) {
            LogUtils.e(ex)
            return false
        }
    }

}
