/*
 * Holds a Gson-mapped response made of a count, optional next and previous strings and a list of
 * Attribution items, and lets it pass through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: count, next and previous, then the
 * results marker, the size and each item. Any field that is added or reordered has to change on
 * both sides.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttributionListResponse(
        @SerializedName("count") var count: Int = 0,
        @SerializedName("next") var next: String? = null,
        @SerializedName("previous") var previous: String? = null,
        @SerializedName("results") var results: List<Attribution>? = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        // A null list is written as 0; otherwise 1, the size and the items
        val results = this.results
        if (results == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(results.size)
        for (attribution in results) {
            attribution.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttributionListResponse> {
        override fun createFromParcel(parcel: Parcel): AttributionListResponse {
            val count = parcel.readInt()
            val next = parcel.readString()
            val previous = parcel.readString()
            val results: List<Attribution>?
            if (parcel.readInt() == 0) {
                results = null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Attribution>(size)
                for (i in 0 until size) {
                    // Each item is read back by Attribution.CREATOR in the order it was written
                    // above.
                    list.add(Attribution.CREATOR.createFromParcel(parcel))
                }
                results = list
            }
            return AttributionListResponse(count, next, previous, results)
        }

        override fun newArray(size: Int): Array<AttributionListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
