/*
 * Level, goal and progress as nullable integers, parcelled by hand.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileScore(
    @SerializedName("level") var level: Int? = null,
    @SerializedName("goal") var goal: Int? = null,
    @SerializedName("progress") var progress: Int? = null
) : Parcelable {
    /**
     * Reads level, goal and progress in write order. Null values survive the round trip because
     * writeValue marks them and readValue returns null.
     */
    constructor(p: Parcel) : this(p.take(), p.take(), p.take())
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(level, goal, progress)
    override fun describeContents() = 0
    /**
     * Static CREATOR field Android looks up for ProfileScore.
     */
    companion object CREATOR : Parcelable.Creator<ProfileScore> {
        override fun createFromParcel(p: Parcel) = ProfileScore(p)
        override fun newArray(size: Int) = arrayOfNulls<ProfileScore>(size)
    }
}
