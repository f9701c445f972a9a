/*
 * Six per-skill scores parsed by Gson, each 0.0 when missing, and carried as a Parcelable through
 * put/take.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PoolScores(
    @SerializedName("dribbling") var dribbling: Double = 0.0,
    @SerializedName("physicality") var physicality: Double = 0.0,
    @SerializedName("pace") var pace: Double = 0.0,
    @SerializedName("shooting") var shooting: Double = 0.0,
    @SerializedName("passing") var passing: Double = 0.0,
    @SerializedName("defending") var defending: Double = 0.0
) : Parcelable {
    /**
     * The order is dribbling, physicality, pace, shooting, passing, defending, exactly as
     * writeToParcel puts them. A shift of one would silently move every later value.
     */
    constructor(p: Parcel) : this(p.take(), p.take(), p.take(), p.take(), p.take(), p.take())
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(dribbling, physicality, pace, shooting, passing, defending)
    override fun describeContents() = 0
    /**
     * Static CREATOR field Android needs to rebuild PoolScores.
     */
    companion object CREATOR : Parcelable.Creator<PoolScores> {
        override fun createFromParcel(p: Parcel) = PoolScores(p)
        override fun newArray(size: Int) = arrayOfNulls<PoolScores>(size)
    }
}
