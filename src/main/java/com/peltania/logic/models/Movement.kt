package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Movement
 *
 * This class describes the server response model when a movement is requested and also when a
 * movement is going to be updated.
 *
 *  @property rest Report of the time the exercise stayed still.
 *  @property walk Report of the time the exercise spent walking.
 *  @property run Report of the time the exercise spent running.
 *  @property sprint Report of the time the exercise spent in its peak of sprint running.
 *  @property index Index of the [Movement]
 */
data class Movement(
    @SerializedName("rest")
    var rest: Double = 0.toDouble(),

    @SerializedName("walk")
    var walk: Double = 0.toDouble(),

    @SerializedName("run")
    var run: Double = 0.toDouble(),

    @SerializedName("sprint")
    var sprint: Double = 0.toDouble(),

    @SerializedName("index")
    var index: String? = null

): Parcelable {
    /**
     * The fields are read in the same order writeToParcel writes them: rest, walk, run and sprint,
     * then index.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()
    ) {
    }

    /**
     * Parcel fields have no names, so moving a write here means moving the matching read in the
     * constructor too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(rest)
        parcel.writeDouble(walk)
        parcel.writeDouble(run)
        parcel.writeDouble(sprint)
        // writeString accepts null, so a null index comes back as null without a flag.
        parcel.writeString(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion keeps the name CREATOR because Android looks it up by that name.
     */
    companion object CREATOR : Parcelable.Creator<Movement> {
        override fun createFromParcel(parcel: Parcel): Movement {
            return Movement(parcel)
        }

        override fun newArray(size: Int): Array<Movement?> {
            return arrayOfNulls(size)
        }
    }

}
