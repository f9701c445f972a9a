/*
 * Holds one page of training groups as Gson decodes it: a count, next and previous links, and the
 * results, along with its Parcel form. writeToParcel writes the scalar fields first, then the list
 * as a presence flag, a size and each group's own parcel output back to back. createFromParcel
 * reads them in the same order and hands each item to TrainingGroup.CREATOR, so each group's reads
 * must consume exactly what its writes produced.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * results defaults to an empty list but may still be null, and parceling keeps null distinct from
 * empty.
 */
data class TrainingGroupResponse(
    @SerializedName("count") var count : Int,
    @SerializedName("next") var next : String? = null,
    @SerializedName("previous") var previous : String? = null,
    @SerializedName("results") var results : List<TrainingGroup>? = emptyList()

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        // A leading 0 marks a null list; otherwise 1, the size and the items follow
        val results = results
        if (results == null) {
            parcel.writeInt(0)
            // An early return is fine here because results is the last field written.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(results.size)
        for (group in results) {
            // With two groups the parcel holds 1, 2, then all of group A's fields and then group
            // B's, with no delimiter between items.
            group.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainingGroupResponse> {
        override fun createFromParcel(parcel: Parcel): TrainingGroupResponse {
            val count = parcel.readInt()
            val next = parcel.readString()
            val previous = parcel.readString()
            val results: ArrayList<TrainingGroup>?
            if (parcel.readInt() == 0) {
                results = null
            } else {
                val size = parcel.readInt()
                // A size of 0 yields an empty list, not null.
                results = ArrayList(size)
                for (i in 0 until size) {
                    results.add(TrainingGroup.CREATOR.createFromParcel(parcel))
                }
            }
            return TrainingGroupResponse(count, next, previous, results)
        }

        override fun newArray(size: Int): Array<TrainingGroupResponse?> {
            return arrayOfNulls(size)
        }
    }

}
