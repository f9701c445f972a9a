/*
 * Weekly points, a total and six per-skill values, parsed by Gson with 0.0 as the default when a
 * key is missing. The class also implements Parcelable by hand.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnimWeekPoints(
    @SerializedName("total") var total: Double = 0.0,
    @SerializedName("dribbling") var dribbling: Double = 0.0,
    @SerializedName("physicality") var physicality: Double = 0.0,
    @SerializedName("pace") var pace: Double = 0.0,
    @SerializedName("shooting") var shooting: Double = 0.0,
    @SerializedName("passing") var passing: Double = 0.0,
    @SerializedName("defending") var defending: Double = 0.0
) : Parcelable {
    /**
     * The seven reads must follow writeToParcel's order exactly: total first, then dribbling
     * through defending. A mismatch would, for example, put pace into physicality.
     */
    constructor(p: Parcel) : this(p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take())
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(total, dribbling, physicality, pace, shooting, passing, defending)
    override fun describeContents() = 0
    /**
     * Exposed as the static CREATOR field Android looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AnimWeekPoints> {
        override fun createFromParcel(p: Parcel) = AnimWeekPoints(p)
        override fun newArray(size: Int) = arrayOfNulls<AnimWeekPoints>(size)
    }
}
