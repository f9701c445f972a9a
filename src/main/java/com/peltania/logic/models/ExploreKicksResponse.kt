/*
 * Holds one page of ExploreKicks results, read from the JSON keys count, next, previous and
 * results, and lets the page be passed between Android components as a Parcelable. writeToParcel
 * and createFromParcel must handle the fields in the same order: count, next, previous, a presence
 * flag for results, then the list size and each element. A null results list comes back as null
 * after the round trip, and an empty list comes back as an empty ArrayList.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExploreKicksResponse (

    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("next")
    var next: String? = null,
    @SerializedName("previous")
    var previous: String? = null,
    @SerializedName("results")
    var results: List<ExploreKicks>? = emptyList()

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        // Parcel's writeString and readString accept null, so next and previous need no presence
        // flag, unlike the list.
        dest.writeString(next)
        dest.writeString(previous)
        if (results == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the elements so the reader knows how many ExploreKicks
            // records to read. For example, two results write 1, 2 and then the two records.
            dest.writeInt(results!!.size)
            for (v in results!!) {
                v.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExploreKicksResponse> {
        override fun createFromParcel(parcel: Parcel): ExploreKicksResponse {
            val itcount = parcel.readInt()
            val itnext = parcel.readString()
            val itprevious = parcel.readString()
            var itresults: MutableList<ExploreKicks>? = null
            // A zero flag marks a null list
            if (parcel.readInt() != 0) {
                val itresultsSize = parcel.readInt()
                itresults = ArrayList<ExploreKicks>(itresultsSize)
                for (index in 0 until itresultsSize) {
                    val itresultsValue = ExploreKicks.CREATOR.createFromParcel(parcel)
                    itresults.add(itresultsValue)
                }
            }
            return ExploreKicksResponse(itcount, itnext, itprevious, itresults)
        }

        override fun newArray(size: Int): Array<ExploreKicksResponse?> {
            return arrayOfNulls(size)
        }
    }

}
