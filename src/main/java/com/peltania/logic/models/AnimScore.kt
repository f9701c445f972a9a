/*
 * Three session point figures read from JSON. They also travel between Android components as a
 * Parcelable through the put/take helpers.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnimScore(
    @SerializedName("current_session_points") var currentSessionPoints: Double = 0.0,
    @SerializedName("current_session_points_boosted") var currentSessionPointsBoosted: Double = 0.0,
    @SerializedName("current_session_raw_stat") var currentSessionRawStat: Double = 0.0
) : Parcelable {
    /**
     * Reads the three values in the same order writeToParcel writes them; changing either order
     * alone swaps the fields.
     */
    constructor(p: Parcel) : this(p.take(), p.take(), p.take())
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(currentSessionPoints, currentSessionPointsBoosted, currentSessionRawStat)
    override fun describeContents() = 0
    /**
     * Named CREATOR so Android finds it as the class's static CREATOR field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<AnimScore> {
        override fun createFromParcel(p: Parcel) = AnimScore(p)
        override fun newArray(size: Int) = arrayOfNulls<AnimScore>(size)
    }
}
