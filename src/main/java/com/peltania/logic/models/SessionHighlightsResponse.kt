/*
 * Holds one page of session highlights as Gson parses it from a response with a count, next and
 * previous links and a results list, and moves it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: count, next, previous, a presence flag, and
 * then, when the flag is 1, the list size followed by each item as SessionHighlights writes it.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SessionHighlightsResponse(
    @SerializedName("count") var count: Int = 0,
    @SerializedName("next") var next: String? = null,
    @SerializedName("previous") var previous: String? = null,
    @SerializedName("results") var results: List<SessionHighlights>? = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        // Presence flag, then the size and each item
        val results = results
        if (results == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(results.size)
        for (highlights in results) {
            highlights.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionHighlightsResponse> {
        override fun createFromParcel(parcel: Parcel): SessionHighlightsResponse {
            val count = parcel.readInt()
            val next = parcel.readString()
            val previous = parcel.readString()
            // A flag of 0 gives back null, while an empty list writes flag 1 and size 0 and comes
            // back as an empty list, so the two stay distinct.
            val results = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SessionHighlights>(size)
                for (i in 0 until size) {
                    list.add(SessionHighlights.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return SessionHighlightsResponse(count, next, previous, results)
        }

        override fun newArray(size: Int): Array<SessionHighlightsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
