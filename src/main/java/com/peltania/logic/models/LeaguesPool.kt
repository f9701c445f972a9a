/*
 * One choice of league pool: an integer value and its display name, parcelled by hand.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeaguesPool(
    @SerializedName("value") var value: Int = 0,
    @SerializedName("display_name") var displayName: String? = null
) : Parcelable {
    /**
     * The value is read first and the display name second, mirroring writeToParcel; swapping
     * either side would cast a String to Int.
     */
    constructor(p: Parcel) : this(p.take(), p.take())
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(value, displayName)
    override fun describeContents() = 0
    /**
     * Static CREATOR field Android looks up for LeaguesPool.
     */
    companion object CREATOR : Parcelable.Creator<LeaguesPool> {
        override fun createFromParcel(p: Parcel) = LeaguesPool(p)
        override fun newArray(size: Int) = arrayOfNulls<LeaguesPool>(size)
    }
}
