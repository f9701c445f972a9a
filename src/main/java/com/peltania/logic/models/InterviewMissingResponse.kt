/*
 * Wraps a paged Gson response holding a count, next and previous strings, and a list of
 * InterviewMissing results, and makes it parcelable. The results list is written by hand: a
 * presence flag, the size, then each item through InterviewMissing's own writeToParcel. The parcel
 * constructor reads the same layout back through InterviewMissing.CREATOR, so a null list and an
 * empty list stay distinct.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class InterviewMissingResponse(
    @SerializedName("count") var count: Int = 0,
    @SerializedName("next") var next: String? = null,
    @SerializedName("previous") var previous: String? = null,
    @SerializedName("results") var results: List<InterviewMissing>? = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        // a presence flag, then the size, then each item
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<InterviewMissing>(size)
            for (i in 0 until size) {
                list.add(InterviewMissing.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        // For two results the layout after previous is 1, 2, item, item; an empty list writes 1,
        // 0.
        if(results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(results!!.size)
            results!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InterviewMissingResponse> {
        override fun createFromParcel(parcel: Parcel): InterviewMissingResponse =
            InterviewMissingResponse(parcel)
        override fun newArray(size: Int): Array<InterviewMissingResponse?> =
            arrayOfNulls(size)
    }
}
