/*
 * Wraps one optional action, filled by Gson under the key PUT, and parcels it as an int flag
 * followed, only when the flag is 1, by the action's own fields. The parcel constructor reads the
 * flag first and hands the rest to the action's CREATOR, so both sides must keep that order.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserOptionsActions(
    @SerializedName("PUT")
    var put: UserAction? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) UserAction.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val action = put
        if(action == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserOptionsActions> {
        override fun createFromParcel(parcel: Parcel): UserOptionsActions {
            return UserOptionsActions(parcel)
        }

        override fun newArray(size: Int): Array<UserOptionsActions?> {
            return arrayOfNulls(size)
        }
    }
}
