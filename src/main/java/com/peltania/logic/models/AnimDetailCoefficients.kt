/*
 * Holds per-action weights for distance, dribble and sprint durations and pass, shot and tackle
 * counts, mapped from JSON keys by Gson and sent through a Parcel. The layout is three doubles and
 * three ints interleaved, with no markers because no field is nullable.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnimDetailCoefficients(
    @SerializedName("distance")
    var distance: Double = 0.0,
    @SerializedName("dribble_duration")
    var dribbleDuration: Double = 0.0,
    @SerializedName("pass_count")
    var passCount: Int = 0,
    @SerializedName("shot_count")
    var shotCount: Int = 0,
    @SerializedName("sprint_duration")
    var sprintDuration: Double = 0.0,
    @SerializedName("tackle_count")
    var tackleCount: Int = 0): Parcelable {

    /**
     * Write order fixes the layout: double, double, int, int, double, int; changing it requires
     * the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(distance)
        parcel.writeDouble(dribbleDuration)
        parcel.writeInt(passCount)
        parcel.writeInt(shotCount)
        parcel.writeDouble(sprintDuration)
        parcel.writeInt(tackleCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnimDetailCoefficients> {
        /**
         * Arguments map positionally to the constructor, so each read must match both the write
         * order and the parameter order.
         */
        override fun createFromParcel(parcel: Parcel): AnimDetailCoefficients {
            return AnimDetailCoefficients(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<AnimDetailCoefficients?> {
            return arrayOfNulls(size)
        }
    }

}
