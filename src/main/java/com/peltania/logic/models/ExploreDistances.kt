/*
 * Holds an id and a nullable list of Distance entries mapped from JSON by Gson, and carries them
 * through an Android Parcel. The id comes first, then a presence flag, the list size and each
 * Distance's own data. The secondary constructor reads the same layout back.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExploreDistances (

    @SerializedName("id")
    var id : Int = 0,

    @SerializedName("distance_5min")
    var distance5min: List<Distance>? = emptyList()

) : Parcelable {

    // The list is stored as a presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Distance.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeInt(id)
        val list = distance5min
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        // Each Distance appends its own fields in turn, so the reader calls Distance.CREATOR once
        // for every item, as many times as the stored size says.
        for (distance in list) {
            distance.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExploreDistances> {
        override fun createFromParcel(parcel: Parcel): ExploreDistances {
            return ExploreDistances(parcel)
        }

        override fun newArray(size: Int): Array<ExploreDistances?> {
            return arrayOfNulls(size)
        }
    }

}
