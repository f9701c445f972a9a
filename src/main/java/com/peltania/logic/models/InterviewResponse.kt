/*
 * Carries one page of interview results decoded from JSON: a total count, links to the next and
 * previous pages, and the page's items. writeToParcel and the Parcel constructor, reached through
 * CREATOR, must write and read the fields in the same order, so the two have to be changed
 * together.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InterviewResponse(@SerializedName("count") var count: Int = 0,
                             @SerializedName("next") var next: String? = null,
                             @SerializedName("previous") var previous: String? = null,
                             @SerializedName("results") var results: List<Interview>? = emptyList()): Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so the reads follow the order writeToParcel
     * wrote them in; each item is rebuilt by Interview.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        // A leading 0 marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            ArrayList<Interview>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    this.add(Interview.CREATOR.createFromParcel(parcel))
                }
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        if (results == null) {
            parcel.writeInt(0)
        } else {
            // The flag 1 is followed by the size, so an empty list writes 1, 0 and is read back as
            // an empty list rather than null.
            parcel.writeInt(1)
            parcel.writeInt(results!!.size)
            for (interview in results!!) {
                interview.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InterviewResponse> {
        override fun createFromParcel(parcel: Parcel): InterviewResponse {
            return InterviewResponse(parcel)
        }

        override fun newArray(size: Int): Array<InterviewResponse?> {
            return arrayOfNulls(size)
        }
    }
}
