/*
 * Room converter that stores a CoachOngoingSession as Gson JSON text. A null session gives null,
 * and a null or empty column reads back as null without reaching Gson.
 */
package com.peltania.logic.database

import androidx.room.TypeConverter
import com.peltania.logic.models.local.CoachOngoingSession
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object CoachConverter {
    private val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun fromCoachOngoingSession(session: CoachOngoingSession?): String? {
        return session?.let { gson.toJson(session) }
    }

    @TypeConverter
    @JvmStatic
    fun toCoachOngoingSession(json: String?): CoachOngoingSession? {
        if (json.isNullOrEmpty()) return null
        val type = object : TypeToken<CoachOngoingSession>() {}.type
        return gson.fromJson(json, type)
    }
}
