/*
 * Holds two nullable Booleans from JSON, is_premium and refactor_1223_enabled, and writes them to
 * an Android Parcel. Each is written as a presence int, followed by 1 or 0 only when present, and
 * the constructor reads them back in that same order.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserPermissionsResponse(
    @SerializedName("is_premium")
    var premium: Boolean? = null,
    @SerializedName("refactor_1223_enabled")
    var refactor1223Enabled: Boolean? = null
): Parcelable {
    /**
     * A premium of true with refactor1223Enabled null parcels as 1, 1, 0 and reads back as (true,
     * null).
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if(parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(premium == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if(premium!!) 1 else 0)
        }
        if(refactor1223Enabled == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if(refactor1223Enabled!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPermissionsResponse> {
        override fun createFromParcel(parcel: Parcel): UserPermissionsResponse {
            return UserPermissionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserPermissionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
