/*
 * Models a paged JSON reply holding a count, next and previous strings, and a nullable list of
 * ExploreDistances. writeToParcel and the secondary constructor share one fixed layout: count,
 * next, previous, a presence flag, the size, then the items. CREATOR rebuilds objects from that
 * layout, and each nested ExploreDistances handles its own fields.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExploreDistanceResponse (

    @SerializedName("count")
    var count : Int = 0,

    @SerializedName("next")
    var next : String? = null,

    @SerializedName("previous")
    var previous: String? = null,

    @SerializedName("results")
    var results: List<ExploreDistances>? = emptyList()

) : Parcelable {
    // The list is stored as a presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ExploreDistances.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeInt(count)
        parcel?.writeString(next)
        parcel?.writeString(previous)
        val list = results
        // Writing only 0 here matches the constructor, which reads no size when the flag is 0; a
        // field placed after the list would also have to go before this return.
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (distances in list) {
            distances.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExploreDistanceResponse> {
        override fun createFromParcel(parcel: Parcel): ExploreDistanceResponse {
            return ExploreDistanceResponse(parcel)
        }

        override fun newArray(size: Int): Array<ExploreDistanceResponse?> {
            return arrayOfNulls(size)
        }
    }

}
