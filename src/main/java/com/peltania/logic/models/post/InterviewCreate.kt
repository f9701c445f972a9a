/*
 * Holds a data size, a tracker start string and an optional tracker_mac number for Gson. It
 * parcels them as an int, a string and a long guarded by a flag.
 */
package com.peltania.logic.models.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InterviewCreate(
    @SerializedName("data_size") var dataSize: Int = 0,
    @SerializedName("tracker_start") var trackerStart: String? = null,
    @SerializedName("tracker_mac") var trackerMac: Long? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<InterviewCreate> {

        override fun createFromParcel(parcel: Parcel): InterviewCreate {
            return InterviewCreate(
                dataSize = parcel.readInt(),
                trackerStart = parcel.readString(),
                trackerMac = if (parcel.readInt() == 0) {
                    null
                } else
                    parcel.readLong()
            )

        }

        override fun newArray(size: Int): Array<InterviewCreate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dataSize)
        dest.writeString(trackerStart)
        if (trackerMac == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(trackerMac!!)
        }
    }
}
