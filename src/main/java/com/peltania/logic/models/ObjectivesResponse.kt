/*
 * Holds one page of objectives as parsed by Gson (a total count, next and previous page strings
 * and the result list) and writes it to and reads it from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order because the parcel stores no
 * field names: count, next, previous, then the list marker and its items.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ObjectivesResponse(
    @SerializedName("count") var count: Int,
    @SerializedName("next") var next: String? = null,
    @SerializedName("previous") var previous: String? = null,
    @SerializedName("results") var results: List<Objective>? = emptyList(),
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        // A leading 0/1 marks whether the list is present
        val results = this.results
        if (results == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The size goes before the items so the reader knows how many Objective payloads to read;
        // for two results the sequence is 1, 2, then each objective's own fields.
        parcel.writeInt(results.size)
        for (objective in results) {
            objective.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ObjectivesResponse> {
        override fun createFromParcel(parcel: Parcel): ObjectivesResponse {
            val count = parcel.readInt()
            val next = parcel.readString()
            val previous = parcel.readString()
            // A 0 marker restores null, so a missing list and an empty one (marker 1, size 0) stay
            // distinct.
            val results: List<Objective>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Objective>(size)
                for (i in 0 until size) {
                    list.add(Objective.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return ObjectivesResponse(count, next, previous, results)
        }

        override fun newArray(size: Int): Array<ObjectivesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
