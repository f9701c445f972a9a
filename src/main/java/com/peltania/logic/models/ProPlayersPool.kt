/*
 * Holds one pro players pool option whose fields may all be null, parsed from JSON by Gson and
 * moved between Android components through a Parcel. writeToParcel and CREATOR must agree on the
 * order value, displayName, logoUrl, league.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProPlayersPool (
    @SerializedName("value")
    var value: Int? = null,
    @SerializedName("display_name")
    var displayName: String? = null,
    @SerializedName("logo_url")
    var logoUrl: String? = null,
    @SerializedName("league")
    var league: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no nullable int, so a 0 flag marks null and a 1 flag comes before the value:
        // value = 7 writes 1 then 7, while null writes only 0.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value!!)
        }

        // Strings are written directly because writeString accepts null.
        parcel.writeString(displayName)
        parcel.writeString(logoUrl)

        if (league == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(league!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProPlayersPool> {
        override fun createFromParcel(parcel: Parcel): ProPlayersPool {
            // Nullable ints are written as a presence flag followed by the value
            return ProPlayersPool(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ProPlayersPool?> {
            return arrayOfNulls(size)
        }
    }
}
