/*
 * Holds one session's summary stats and turns a StatsType key into display text. formatted picks
 * the field for the key and formats it through StatsType. valueForRecord and valueUnitForRecord
 * then split that text at its last space, and is1RecordForKey checks recordsList for a rank-1
 * entry, giving false when the list is null. The Parcel code is hand-written, with reads and
 * writes in one shared order.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.peltania.config.StatsType

/**
 * All parameters default, so Gson can build through Kotlin's no-argument constructor and keep
 * these values for absent keys.
 */
data class SessionSummary(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("description") var description: String? = null,
    @SerializedName("distance") var distance: Double = 0.0,
    @SerializedName("activity") var activity: Double = 0.0,
    @SerializedName("time_running") var timeRunning: Double = 0.0,
    @SerializedName("time_with_ball") var timeWithBall: Double = 0.0,
    @SerializedName("balls_played") var ballsPlayed: Int = 0,
    @SerializedName("pass_count") var passCount: Int = 0,
    @SerializedName("shot_count") var shotCount: Int = 0,
    @SerializedName("sprint_count") var sprintCount: Int = 0,
    @SerializedName("sprint_speed") var sprintSpeed: Double = 0.0,
    @SerializedName("shot_speed") var shotSpeed: Double = 0.0,
    @SerializedName("style") var style: SessionStyle? = null,
    @SerializedName("records_list") var recordsList: List<SessionRecord>? = emptyList(),
    @SerializedName("coach_analysis_ai") var coachAnalysisAi: String? = null
) : Parcelable {

    // True when this session holds the user's best value (rank 1) for the stat key.
    fun is1RecordForKey(key: String?): Boolean = recordsList?.any { it.key == key && it.rank == 1 } == true

    // The stat's formatted value without its unit, e.g. "5.2" of "5.2 km".
    fun valueForRecord(key: String?): String = formatted(key).substringBeforeLast(' ')

    // The stat's unit alone, e.g. "km"; empty when the value has none.
    fun valueUnitForRecord(key: String?): String = formatted(key).let { if (' ' in it) it.substringAfterLast(' ') else "" }

    /**
     * Picks this session's field for the key and widens counts to Double. For example,
     * SHOT_COUNT.key with shotCount 3 gives 3.0. An unknown or null key gives 0.0.
     */
    private fun formatted(key: String?): String {
        val value = when (key) {
            StatsType.DISTANCE.key -> distance
            StatsType.ACTIVITY.key -> activity
            StatsType.RUNNING_TIME.key -> timeRunning
            StatsType.TIME_WITH_BALL.key -> timeWithBall
            StatsType.BALLS_PLAYED.key -> ballsPlayed.toDouble()
            StatsType.PASS_COUNT.key -> passCount.toDouble()
            StatsType.SHOT_COUNT.key -> shotCount.toDouble()
            StatsType.SPRINT_COUNT.key -> sprintCount.toDouble()
            StatsType.SPRINT_SPEED.key -> sprintSpeed
            StatsType.SHOT_SPEED.key -> shotSpeed
            else -> 0.0
        }
        // A null key goes on as an empty string, paired with the 0.0 from the else branch. If the
        // result has no space, valueForRecord returns the whole text.
        return StatsType.getFormattedValueWithUnit(key ?: "", value, false)
    }

    /**
     * Takes the 15 values in the order writeToParcel puts them. A field change must update the
     * parameters, these takes and the put list alike.
     */
    constructor(p: Parcel) : this(
        p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(),
        p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take()
    )
    /**
     * Puts all 15 properties in declaration order, matching the Parcel constructor.
     */
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(
        id, description, distance, activity, timeRunning, timeWithBall, ballsPlayed, passCount,
        shotCount, sprintCount, sprintSpeed, shotSpeed, style, recordsList, coachAnalysisAi
    )
    /**
     * No file descriptors are flattened.
     */
    override fun describeContents() = 0
    /**
     * This compiles to the static CREATOR field that Android uses to unparcel SessionSummary.
     */
    companion object CREATOR : Parcelable.Creator<SessionSummary> {
        override fun createFromParcel(p: Parcel) = SessionSummary(p)
        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<SessionSummary>(size)
    }
}
