/*
 * Carries one page of trackers decoded from JSON: a total count, next and previous page links, and
 * the LastTracker items. writeToParcel writes the count, the two links, then a null flag, the size
 * and each tracker, and the Parcel constructor reads them back in that order. Count has no
 * default, so it must always be supplied.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastTrackerResponse(@SerializedName("count") var count: Int,
                               @SerializedName("next") var next: String? = null,
                               @SerializedName("previous") var previous: String? = null,
                               @SerializedName("results") var results: List<LastTracker>? = emptyList()): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        // A leading 0 marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            ArrayList<LastTracker>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Each tracker is read by LastTracker.CREATOR, so its layout must match what
                    // LastTracker.writeToParcel writes.
                    this.add(LastTracker.CREATOR.createFromParcel(parcel))
                }
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        if (results == null) {
            parcel.writeInt(0)
        } else {
            // A null list writes just 0; an empty list writes 1, 0 and comes back empty.
            parcel.writeInt(1)
            parcel.writeInt(results!!.size)
            for (tracker in results!!) {
                tracker.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastTrackerResponse> {
        override fun createFromParcel(parcel: Parcel): LastTrackerResponse {
            return LastTrackerResponse(parcel)
        }

        override fun newArray(size: Int): Array<LastTrackerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
