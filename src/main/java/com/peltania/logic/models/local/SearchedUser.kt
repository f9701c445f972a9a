/*
 * Models a found user with name parts, a picture link, a session count kept as text and two
 * nullable follow flags, which Gson fills from the listed JSON keys and which can be carried in an
 * Android Parcel. writeToParcel and the parcel constructor must keep the same field order, and
 * each nullable boolean takes one or two ints.
 */
package com.peltania.logic.models.local

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchedUser(
    @SerializedName("id")
    var id:Int = 0,
    @SerializedName("first_name")
    var firstName:String? = null,
    @SerializedName("last_name")
    var lastName:String? = null,
    @SerializedName("nickname")
    var nickname:String? = null,
    @SerializedName("profile_pic_url")
    var profilePicUrl:String? = null,
    @SerializedName("last_month_sessions_cnt")
    var lastMonthSessionsCnt:String? = null,
    @SerializedName("following_me")
    var followingMe:Boolean? = false,
    @SerializedName("already_followed")
    var alreadyFollowed:Boolean? = false
):Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so each flag int is read before its value int. A
     * true followingMe is read back from the ints 1, 1, while null comes from a lone 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a presence flag precedes each nullable boolean
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(nickname)
        parcel.writeString(profilePicUrl)
        parcel.writeString(lastMonthSessionsCnt)
        // Writes 0 for null, or else 1 followed by 1 or 0 for the value, so false becomes 1, 0 and
        // stays distinct from null.
        followingMe.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        alreadyFollowed.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchedUser> {
        override fun createFromParcel(parcel: Parcel): SearchedUser {
            return SearchedUser(parcel)
        }

        override fun newArray(size: Int): Array<SearchedUser?> {
            return arrayOfNulls(size)
        }
    }
}
