/*
 * Models a paged JSON reply: a total count, the next and previous strings, and a nullable list of
 * ExploreActivity results. In a Parcel it is written as count, next, previous, a presence flag,
 * the list size, and then each result through that result's own writeToParcel. The secondary
 * constructor reads these in exactly that order, so adding or moving a field means changing both
 * places.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExploreActivityResponse(

    @SerializedName("count")
    var count : Int = 0,

    @SerializedName("next")
    var next : String? = null,

    @SerializedName("previous")
    var previous: String? = null,

    @SerializedName("results")
    var results: List<ExploreActivity>? = emptyList()

) : Parcelable {

    // The list is stored as a presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ExploreActivity.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeInt(count)
        parcel?.writeString(next)
        parcel?.writeString(previous)
        val list = results
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        // A list of two results writes 1, then 2, then both items; an empty list writes 1 and then
        // 0, so null and empty stay distinct after reading.
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (activity in list) {
            activity.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExploreActivityResponse> {
        override fun createFromParcel(parcel: Parcel): ExploreActivityResponse {
            return ExploreActivityResponse(parcel)
        }

        override fun newArray(size: Int): Array<ExploreActivityResponse?> {
            return arrayOfNulls(size)
        }
    }

}
