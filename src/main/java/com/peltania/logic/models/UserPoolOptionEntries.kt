/*
 * Holds one option entry (a value, display name, logo URL, league number and an optional league
 * flag) that Gson fills from JSON, and copies it into and out of an Android Parcel. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, because the Parcel stores
 * only raw values in sequence.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserPoolOptionEntries (
    @SerializedName("value")
    var value: Int = 0,

    @SerializedName("display_name")
    var displayName: String? = null,

    @SerializedName("logo_url")
    var logoUrl: String? = null,

    @SerializedName("league")
    var league: Int = 0,

    @SerializedName("is_league")
    var isLeague: Boolean? = null

) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them; for the league flag, the first
     * int says whether a value follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeString(displayName)
        parcel.writeString(logoUrl)
        parcel.writeInt(league)
        // The flag is stored as 0 when null. Otherwise it is 1 followed by the value, so false
        // becomes 1,0 and true becomes 1,1.
        if (isLeague == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLeague!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPoolOptionEntries> {
        override fun createFromParcel(parcel: Parcel): UserPoolOptionEntries {
            return UserPoolOptionEntries(parcel)
        }

        override fun newArray(size: Int): Array<UserPoolOptionEntries?> {
            return arrayOfNulls(size)
        }
    }
}
