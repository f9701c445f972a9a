/*
 * Pairs a session id with an optional tracker MAC, parcelled as the id, a 0/1 flag, then the MAC
 * as a long only when the flag is 1.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Associate(
    @SerializedName("session_id")
    var sessionId: Int = 0,
    @SerializedName("tracker_mac")
    var trackerMac: Long? = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sessionId)
        // trackerMac defaults to 0 but may be set to null, and the flag makes null round-trip as
        // null rather than 0.
        if (trackerMac == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(trackerMac!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Associate> {
        override fun createFromParcel(parcel: Parcel): Associate {
            return Associate(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Associate?> {
            return arrayOfNulls(size)
        }
    }
}
