/*
 * Holds one missing-interview entry, an id and a created string, parsed by Gson and parcelable.
 * The parcel holds the id int first, then the string.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InterviewMissing(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("created") var created: String? = null
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order, because the outer response reads these items back
     * to back from one parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(created)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InterviewMissing> {
        override fun createFromParcel(parcel: Parcel): InterviewMissing = InterviewMissing(parcel)
        override fun newArray(size: Int): Array<InterviewMissing?> = arrayOfNulls(size)
    }
}
