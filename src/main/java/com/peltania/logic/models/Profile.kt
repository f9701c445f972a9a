/*
 * A short profile: id, nickname, picture and premium flag, parsed by Gson and parcelled by hand.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("profile_pic") var profilePic: String? = null,
    @SerializedName("is_premium") var isPremium: Boolean? = false
) : Parcelable {
    /**
     * Reads the id, nickname, picture and premium flag in the order they were written. A null
     * isPremium comes back as null.
     */
    constructor(p: Parcel) : this(p.take(), p.take(), p.take(), p.take())
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(id, nickname, profilePic, isPremium)
    override fun describeContents() = 0
    /**
     * The static CREATOR field Android uses to unparcel a Profile.
     */
    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(p: Parcel) = Profile(p)
        override fun newArray(size: Int) = arrayOfNulls<Profile>(size)
    }
}
