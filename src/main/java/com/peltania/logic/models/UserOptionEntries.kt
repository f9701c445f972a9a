/*
 * Holds one option entry with a value, a display name and three logo or flag strings. Gson reads
 * it from JSON, and it is parceled as five nullable strings in a fixed order.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserOptionEntries(
    @SerializedName("value")
    var value: String? = null,

    @SerializedName("display_name")
    var displayName: String? = null,

    @SerializedName("logo_url")
    var logoUrl: String? = null,

    @SerializedName("flag")
    var flag: String? = null,

    @SerializedName("logo")
    var logo: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(displayName)
        parcel.writeString(logoUrl)
        parcel.writeString(flag)
        parcel.writeString(logo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserOptionEntries> {
        override fun createFromParcel(parcel: Parcel): UserOptionEntries {
            // All five reads have the same type, so a mismatch with the write order would not
            // fail. It would silently put, for example, logoUrl into displayName.
            return UserOptionEntries(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UserOptionEntries?> {
            return arrayOfNulls(size)
        }
    }
}
