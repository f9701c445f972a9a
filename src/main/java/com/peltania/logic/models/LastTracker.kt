/*
 * Pairs a nullable Long trackerMac with a trackerName from JSON and makes them Parcelable.
 * writeToParcel and the Parcel constructor share one layout: a null flag and an optional Long,
 * followed by the name.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastTracker(@SerializedName("tracker_mac") var trackerMac: Long? = null,
                       @SerializedName("tracker_name") var trackerName: String? = null): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
        parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (trackerMac == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(trackerMac!!)
        }
        dest.writeString(trackerName)
    }

    companion object CREATOR : Parcelable.Creator<LastTracker> {
        override fun createFromParcel(parcel: Parcel): LastTracker {
            return LastTracker(parcel)
        }

        override fun newArray(size: Int): Array<LastTracker?> {
            return arrayOfNulls(size)
        }
    }
}
