/*
 * Carries the single url string from a JSON response and passes it between Android components as a
 * Parcelable. The only value written and read is that one nullable string.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceCreateResponse (
    @SerializedName("url") var url: String? = null,
): Parcelable {
    /**
     * readString can return null, which matches a null url written by writeString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceCreateResponse> {
        override fun createFromParcel(parcel: Parcel): ServiceCreateResponse {
            return ServiceCreateResponse(parcel)
        }

        override fun newArray(size: Int): Array<ServiceCreateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
