/*
 * Carries a game id and a stop date string for an update. Both sides of the parcel handle them in
 * the same order: an int, then a nullable string.
 */
package com.peltania.logic.models.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GameUpdate(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("stop_date") var stopDate: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameUpdate> =
            object : Parcelable.Creator<GameUpdate> {
                override fun createFromParcel(parcel: Parcel): GameUpdate {
                    return GameUpdate(
                        id = parcel.readInt(),
                        stopDate = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<GameUpdate?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(stopDate)
    }
}
