/*
 * Wraps the optional detail string of a password reset reply and parcels it as one string, which
 * may be null.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PasswordResetResponse(
    @SerializedName("detail") var detail: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(detail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PasswordResetResponse> {
        override fun createFromParcel(parcel: Parcel): PasswordResetResponse {
            // The single string read restores detail, including null, because it is the only value
            // written.
            return PasswordResetResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<PasswordResetResponse?> {
            return arrayOfNulls(size)
        }
    }
}
