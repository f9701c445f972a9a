/*
 * A season's scores legend string, parsed by Gson and parcelled by hand.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileSeason(@SerializedName("scores_legend") var scoresLegend: String? = null) : Parcelable {
    /**
     * The explicit String? type argument settles which constructor this call targets, since a
     * one-argument call could also fit the Parcel constructor.
     */
    constructor(p: Parcel) : this(p.take<String?>())
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(scoresLegend)
    override fun describeContents() = 0
    /**
     * Static CREATOR field Android uses to unparcel a ProfileSeason.
     */
    companion object CREATOR : Parcelable.Creator<ProfileSeason> {
        override fun createFromParcel(p: Parcel) = ProfileSeason(p)
        override fun newArray(size: Int) = arrayOfNulls<ProfileSeason>(size)
    }
}
