/*
 * Holds a latitude and longitude that Gson maps from the "lat" and "lng" keys and that can travel
 * between Android components as a Parcel of two doubles.
 */
package com.peltania.logic.models.local

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserLocation(
    @SerializedName("lat")
    var lat: Double = 0.00000000,
    @SerializedName("lng")
    var lng: Double = 0.00000000
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserLocation> {

        override fun createFromParcel(parcel: Parcel): UserLocation {
            return UserLocation(
                lat = parcel.readDouble(),
                lng = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<UserLocation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes lat before lng, and createFromParcel reads them back in that order, so changing the
     * order on only one side swaps the coordinates.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(lat)
        dest.writeDouble(lng)
    }
}
