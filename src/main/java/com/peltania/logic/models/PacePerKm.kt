/*
 * Pairs a km value with a duration and parcels them as two consecutive doubles, km first.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PacePerKm(
    @SerializedName("km") var km: Double,
    @SerializedName("duration") var duration: Double,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(km)
        parcel.writeDouble(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PacePerKm> {
        override fun createFromParcel(parcel: Parcel): PacePerKm {
            // Kotlin evaluates arguments left to right, so the first read fills km and the second
            // fills duration, matching the write order.
            return PacePerKm(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<PacePerKm?> {
            return arrayOfNulls(size)
        }
    }


}
