/*
 * Holds one page of ExploreSprints results, read from the JSON keys count, next, previous and
 * results, and makes the page Parcelable. The write and read methods share one order: count, next,
 * previous, a 0 or 1 flag for whether results is null, and then the size and each ExploreSprints
 * record. Each record nests its own list of Sprint entries, so one page parcels every sprint of
 * every result.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExploreSprintsResponse (

    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("next")
    var next: String? = null,
    @SerializedName("previous")
    var previous: String? = null,
    @SerializedName("results")
    var results: List<ExploreSprints>? = emptyList()

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        dest.writeString(next)
        dest.writeString(previous)
        if (results == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written ahead of the records. For example, three results write 1, 3 and
            // then three ExploreSprints records, each with its own flag, size and Sprint entries.
            dest.writeInt(results!!.size)
            for (v in results!!) {
                v.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExploreSprintsResponse> {
        override fun createFromParcel(parcel: Parcel): ExploreSprintsResponse {
            val itcount = parcel.readInt()
            val itnext = parcel.readString()
            val itprevious = parcel.readString()
            var itresults: MutableList<ExploreSprints>? = null
            // A zero flag marks a null list
            if (parcel.readInt() != 0) {
                val itresultsSize = parcel.readInt()
                itresults = ArrayList<ExploreSprints>(itresultsSize)
                for (index in 0 until itresultsSize) {
                    // Each nested createFromParcel reads its whole record, inner list included, so
                    // the parcel position is correct for the next record.
                    val itresultsValue = ExploreSprints.CREATOR.createFromParcel(parcel)
                    itresults.add(itresultsValue)
                }
            }
            return ExploreSprintsResponse(itcount, itnext, itprevious, itresults)
        }

        override fun newArray(size: Int): Array<ExploreSprintsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
