/*
 * Holds a Gson-mapped balls-played count and an optional index string. The count is written to an
 * Android Parcel as an int and the index as a string, and createFromParcel reads them back in that
 * same order, which both sides must keep.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Ball(
        @SerializedName("balls_played") var ballsPlayed: Int = 0,
        @SerializedName("index") var index: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ballsPlayed)
        parcel.writeString(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ball> {
        override fun createFromParcel(parcel: Parcel): Ball {
            return Ball(
                    parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Ball?> {
            return arrayOfNulls(size)
        }
    }
}
