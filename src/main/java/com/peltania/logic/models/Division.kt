/*
 * A division with level, logo, booster, stop date and competitor list. It is parsed by Gson and
 * parcelled by hand through put/take.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Division(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("level") var level: Int = 0,
    @SerializedName("logo") var logo: String? = null,
    @SerializedName("booster") var booster: Double = 0.0,
    @SerializedName("stop_date") var stopDate: Date? = null,
    @SerializedName("competitors") var competitors: List<Competitor>? = emptyList()
) : Parcelable {
    /**
     * Reads in writeToParcel's order. The Date goes through writeValue as a Serializable, and the
     * list comes back from readValue as an ArrayList.
     */
    constructor(p: Parcel) : this(p.take(), p.take(), p.take(), p.take(), p.take(), p.take())
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(id, level, logo, booster, stopDate, competitors)
    override fun describeContents() = 0
    /**
     * The static CREATOR field that Android uses to rebuild a Division from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Division> {
        override fun createFromParcel(p: Parcel) = Division(p)
        override fun newArray(size: Int) = arrayOfNulls<Division>(size)
    }
}
