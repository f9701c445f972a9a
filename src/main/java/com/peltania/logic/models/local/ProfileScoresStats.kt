/*
 * Holds a level, goal, progress and optional info text that Gson fills from the matching JSON keys
 * and that Android can pass in a Parcel. The parcel constructor reads the four values in the same
 * order writeToParcel writes them.
 */
package com.peltania.logic.models.local

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProfileScoresStats @JvmOverloads constructor(
    @SerializedName("level")
    var level:Int = 0,
    @SerializedName("goal")
    var goal:Int = 0,
    @SerializedName("progress")
    var progress:Int = 0,
    @SerializedName("info")
    var info:String? = ""
):Parcelable {
    /**
     * Reads three ints and then a string, so info may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeInt(goal)
        parcel.writeInt(progress)
        parcel.writeString(info)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileScoresStats> {
        override fun createFromParcel(parcel: Parcel): ProfileScoresStats {
            return ProfileScoresStats(parcel)
        }

        override fun newArray(size: Int): Array<ProfileScoresStats?> {
            return arrayOfNulls(size)
        }
    }
}
