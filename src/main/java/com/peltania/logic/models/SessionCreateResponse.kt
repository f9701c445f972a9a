/*
 * Holds the id, tracker and start and stop dates returned for a created session, and flattens them
 * into a Parcel. createFromParcel must read the fields in exactly the order writeToParcel writes
 * them, or every later field is read from the wrong bytes.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SessionCreateResponse @JvmOverloads constructor(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("tracker") var tracker: Long? = null,
    @SerializedName("start_date") var startDate: String? = null,
    @SerializedName("stop_date") var stopDate: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SessionCreateResponse> {
        override fun createFromParcel(parcel: Parcel): SessionCreateResponse {
            return SessionCreateResponse(
                id = parcel.readInt(),
                tracker = if (parcel.readInt() == 0) null else parcel.readLong(),
                startDate = parcel.readString(),
                stopDate = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SessionCreateResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // A null tracker is written as a lone 0 with no long after it, so the reader checks that
        // flag before reading a long.
        tracker?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeString(startDate)
        dest.writeString(stopDate)
    }
}
