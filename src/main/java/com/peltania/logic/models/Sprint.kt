/*
 * One entry of SessionDetails.sprintsCount5min: an index label, a speed and a sprint count,
 * parcelled by hand.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Sprint(
    @SerializedName("index") var index: String? = null,
    @SerializedName("speed") var speed: Double = 0.0,
    @SerializedName("sprints_count") var sprintsCount: Int = 0
) : Parcelable {
    /**
     * Takes index, speed and sprintsCount in the order writeToParcel puts them. Three arguments
     * cannot clash with this one-argument constructor.
     */
    constructor(p: Parcel) : this(p.take(), p.take(), p.take())
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(index, speed, sprintsCount)
    override fun describeContents() = 0
    /**
     * Exposed as the static CREATOR field for Android's Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Sprint> {
        override fun createFromParcel(p: Parcel) = Sprint(p)
        override fun newArray(size: Int) = arrayOfNulls<Sprint>(size)
    }
}
