/*
 * Pairs a tracker MAC, held as a Long, with its display name for Gson decoding and Parcelable
 * transport.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrackerName(

    @SerializedName("mac")
    var mac: Long = 0L,

    @SerializedName("name")
    var name: String? = null,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<TrackerName> {
        override fun createFromParcel(parcel: Parcel): TrackerName = with(parcel) {
            TrackerName(
                readLong(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<TrackerName?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // mac is non-null and defaults to 0, so it is written directly with no presence int,
        // unlike the nullable numbers in TrackerLock.
        parcel.writeLong(this.mac)
        parcel.writeString(name)
    }
}
