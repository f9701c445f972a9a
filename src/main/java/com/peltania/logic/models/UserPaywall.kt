/*
 * Holds three Boolean flags and a session count from JSON and writes them to an Android Parcel.
 * Every field is nullable, so each is written as a presence int followed by the value, with
 * Booleans stored as 1 or 0. The parcel constructor reads the fields back in declaration order, so
 * reordering them on one side alone would shift every later value.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserPaywall(
    @SerializedName("signup_paywall")
    var signupPaywall: Boolean? = false,
    @SerializedName("engaged_paywall")
    var engagedPaywall: Boolean? = false,
    @SerializedName("is_premium")
    var isPremium: Boolean? = false,
    @SerializedName("nb_sessions")
    var nbSessions: Int? = 0
): Parcelable {
    /**
     * A null Boolean yields a single int, 0, and nothing more; readInt is called for the value
     * only when that flag was nonzero.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if(parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(signupPaywall == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if(signupPaywall!!) 1 else 0)
        }
        if(engagedPaywall == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if(engagedPaywall!!) 1 else 0)
        }
        if(isPremium == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if(isPremium!!) 1 else 0)
        }
        if(nbSessions == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // A count of 5 is written as 1, 5; a null count is written as just 0.
            parcel.writeInt(nbSessions!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPaywall> {
        override fun createFromParcel(parcel: Parcel): UserPaywall {
            return UserPaywall(parcel)
        }

        override fun newArray(size: Int): Array<UserPaywall?> {
            return arrayOfNulls(size)
        }
    }
}
