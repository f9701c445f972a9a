package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * MobileUpdateResponse
 *
 * This class describes the server response model when a paired tracker makes an update on the
 * firmware version.
 *
 *  @property trackers [Tracker]
 *  @property version Version of the firmware
 *  @property os Type of firmware
 */
data class MobileUpdateResponse(
    @SerializedName("trackers")
    var trackers: List<Tracker>? = emptyList(),

    @SerializedName("version")
    var version: String? = null,

    @SerializedName("os")
    var os: String? = null
): Parcelable {
    /**
     * Rebuilds the object from a parcel written by writeToParcel, so the reads must stay in the
     * same order as the writes.
     */
    constructor(parcel: Parcel) : this(
        // A zero flag marks a null list, otherwise the size and the trackers follow
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Tracker.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (trackers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the size lets the reader build a list of that length and read that many
            // trackers, which keeps the fields after the list aligned.
            parcel.writeInt(trackers!!.size)
            trackers!!.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeString(version)
        parcel.writeString(os)
    }


    /**
     * Android looks for a static CREATOR field on every Parcelable, so the companion object has to
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<MobileUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): MobileUpdateResponse {
            return MobileUpdateResponse(parcel)
        }

        override fun newArray(size: Int): Array<MobileUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }

}
