/*
 * Carries the list of Tracker objects from a JSON reply under the trackers key and makes that list
 * Parcelable.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrackersResponse(
    @SerializedName("trackers")
    var trackers: List<Tracker>? = emptyList()
): Parcelable {
    companion object CREATOR : Parcelable.Creator<TrackersResponse> {
        override fun createFromParcel(parcel: Parcel): TrackersResponse = with(parcel) {
            TrackersResponse(
                if (readInt() == 0) null else
                List<Tracker>(readInt()) {Tracker.createFromParcel(parcel)}
            )
        }
        override fun newArray(size: Int): Array<TrackersResponse?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0. Otherwise the parcel gets 1, the size and each Tracker in
        // turn, which createFromParcel reads back with Tracker.createFromParcel, so the two parcel
        // formats must match.
        if (this.trackers == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(trackers!!.size)
            trackers!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
