/*
 * Pairs an index string with an integer workload for Gson mapping and Parcel transfer.
 * writeToParcel writes the string and then the int, and createFromParcel reads them back in that
 * order.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileWorkload(
    @SerializedName("index")
    var index: String? = null,
    @SerializedName("workload")
    var workload: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(index)
        // Non-nullable, so it is written without a presence flag.
        parcel.writeInt(workload)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileWorkload> {
        override fun createFromParcel(parcel: Parcel): ProfileWorkload {
            return ProfileWorkload(
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProfileWorkload?> {
            return arrayOfNulls(size)
        }
    }
}
