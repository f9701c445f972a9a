/*
 * All stats default to zero, so a freshly built instance starts as an empty set of totals, and the
 * object travels between Android components as a Parcel written and read in constructor order.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

// object to wrap profile cumulative stats
data class ProfileCumulative(
    @SerializedName("shots")
    var shots: Int = 0,

    @SerializedName("running")
    var running: Int = 0,

    @SerializedName("11_a_side")
    var side11: Int = 0,

    @SerializedName("small_sided")
    var smallSided: Int = 0,

    @SerializedName("passes")
    var passes: Int = 0,

    @SerializedName("training")
    var training: Int = 0,

    @SerializedName("balls_played")
    var ballsPlayed: Int = 0,

    @SerializedName("distance")
    var distance: Double = 0.0,

    @SerializedName("goals")
    var goals: Int = 0,

    @SerializedName("assists")
    var assists: Int = 0
) : Parcelable {
    /**
     * Order matters because a Parcel is read by position: distance is the only Double and is
     * written eighth, so createFromParcel must call readDouble at that same slot or every later
     * field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(shots)
        parcel.writeInt(running)
        parcel.writeInt(side11)
        parcel.writeInt(smallSided)
        parcel.writeInt(passes)
        parcel.writeInt(training)
        parcel.writeInt(ballsPlayed)
        parcel.writeDouble(distance)
        parcel.writeInt(goals)
        parcel.writeInt(assists)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileCumulative> {
        override fun createFromParcel(parcel: Parcel): ProfileCumulative {
            // Arguments bind to the constructor by position, so their order matches both the
            // parameter list and writeToParcel; adding a field means changing all three.
            return ProfileCumulative(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProfileCumulative?> {
            return arrayOfNulls(size)
        }
    }
}
