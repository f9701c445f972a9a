/*
 * A named score in SessionDetails.strengths, parcelled by hand.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Strength(
    @SerializedName("name") var name: String? = null,
    @SerializedName("value") var value: Double = 0.0
) : Parcelable {
    /**
     * Takes name, then value, matching the put order in writeToParcel. Two arguments avoid any
     * overload clash with this constructor.
     */
    constructor(p: Parcel) : this(p.take(), p.take())
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(name, value)
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<Strength> {
        override fun createFromParcel(p: Parcel) = Strength(p)
        override fun newArray(size: Int) = arrayOfNulls<Strength>(size)
    }
}
