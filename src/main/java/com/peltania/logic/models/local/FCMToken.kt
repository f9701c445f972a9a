/*
 * Parcelable pair of a messaging token and a logged-in flag, written as a string and then a 0/1
 * int and read back in that order.
 */
package com.peltania.logic.models.local

import android.os.Parcel
import android.os.Parcelable

data class FCMToken(
    var token: String,
    var isLogged: Boolean = false
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeInt(if (isLogged) 1 else 0)
    }

    class Creator : Parcelable.Creator<FCMToken> {
        override fun createFromParcel(parcel: Parcel): FCMToken {
            // The token must have been written non-null, and any nonzero int reads back as logged
            // in.
            return FCMToken(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FCMToken?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FCMToken> = Creator()
    }
}
