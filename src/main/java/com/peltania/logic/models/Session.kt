/*
 * A recorded session's metadata and stats: types, start and stop dates, duration, distance,
 * counts, speeds and two nullable status flags. Gson parses it from JSON, and it crosses Android
 * components through hand-written parcel code. Numeric values default to 0 when a key is missing.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Session(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("game_type") var gameType: String? = null,
    @SerializedName("session_type") var sessionType: String? = null,
    @SerializedName("start_date") var startDate: Date? = null,
    @SerializedName("stop_date") var stopDate: Date? = null,
    @SerializedName("duration") var duration: Double = 0.0,
    @SerializedName("distance") var distance: Double = 0.0,
    @SerializedName("pace") var pace: Double = 0.0,
    @SerializedName("activity") var activity: Double = 0.0,
    @SerializedName("time_running") var timeRunning: Double = 0.0,
    @SerializedName("time_with_ball") var timeWithBall: Double = 0.0,
    @SerializedName("sprint_speed") var sprintSpeed: Double = 0.0,
    @SerializedName("sprint_count") var sprintCount: Int = 0,
    @SerializedName("shot_speed") var shotSpeed: Double = 0.0,
    @SerializedName("pass_count") var passCount: Int = 0,
    @SerializedName("shot_count") var shotCount: Int = 0,
    @SerializedName("balls_played") var ballsPlayed: Int = 0,
    @SerializedName("badge_count") var badgeCount: Int = 0,
    @SerializedName("animation_played") var isAnimationPlayed: Boolean? = false,
    @SerializedName("update_in_progress") var isUpdateInProgress: Boolean? = false
) : Parcelable {
    /**
     * Twenty reads, one per field, in the exact order writeToParcel lists them. Adding a field
     * means inserting it at the same spot in both places.
     */
    constructor(p: Parcel) : this(
        p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(),
        p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take()
    )
    /**
     * The Int fields travel as Integer, the Doubles as Double and the Dates as Serializable. The
     * two flags may be null, which writeValue records and readValue returns as null.
     */
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(
        id, gameType, sessionType, startDate, stopDate, duration, distance, pace, activity, timeRunning,
        timeWithBall, sprintSpeed, sprintCount, shotSpeed, passCount, shotCount, ballsPlayed, badgeCount,
        isAnimationPlayed, isUpdateInProgress
    )
    override fun describeContents() = 0
    /**
     * The static CREATOR field Android uses to rebuild a Session from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Session> {
        override fun createFromParcel(p: Parcel) = Session(p)
        override fun newArray(size: Int) = arrayOfNulls<Session>(size)
    }
}
