/*
 * Wraps a named option set with a description and a nested UserOptionsActions, parsed by Gson and
 * parceled as two strings followed by an optional actions block. UserOptionsActions writes and
 * reads that block itself, so this class only records whether it is present.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserOptionsResponse(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("actions")
    var actions: UserOptionsActions? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        // Presence flag before the nested actions (0 = null, 1 = present)
        val actions = actions
        if (actions == null) {
            parcel.writeInt(0)
            // Null actions end the record after the 0 flag.
            return
        }
        parcel.writeInt(1)
        actions.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserOptionsResponse> {
        override fun createFromParcel(parcel: Parcel): UserOptionsResponse {
            return UserOptionsResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else UserOptionsActions.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserOptionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
