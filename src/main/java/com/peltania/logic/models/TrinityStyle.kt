/*
 * Model with a fifa id, name and similarity score, parsed from JSON by Gson and parceled as three
 * plain values with no presence flags. The nullable name relies on writeString and readString to
 * carry null themselves.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrinityStyle(
    @SerializedName("fifa_id")
    var fifaId: Int = 0,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("similarity")
    var similarity: Double = 0.0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fifaId)
        parcel.writeString(name)
        parcel.writeDouble(similarity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrinityStyle> {
        override fun createFromParcel(parcel: Parcel): TrinityStyle {
            // Reads follow the write order of int, string, double, and reordering either side
            // misreads the parcel.
            return TrinityStyle(
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<TrinityStyle?> {
            return arrayOfNulls(size)
        }
    }
}
