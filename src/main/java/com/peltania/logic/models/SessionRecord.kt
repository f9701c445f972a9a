/*
 * Pairs a string key with an integer rank, which Gson reads from JSON, and parcels the key
 * followed by the rank, read back in that order.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SessionRecord(
    @SerializedName("key") var key: String = "",
    @SerializedName("rank") var rank: Int = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(rank)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionRecord> {
        override fun createFromParcel(parcel: Parcel): SessionRecord {
            // The !! throws if the parcel yields a null string here.
            return SessionRecord(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<SessionRecord?> {
            return arrayOfNulls(size)
        }
    }
}
