/*
 * Wraps a list of premium results from a JSON response and copies it into and out of an Android
 * Parcel. The class has no Parcel constructor: CREATOR does the reading itself and rebuilds each
 * element through UserPremium's own CREATOR.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserPremiumResponse (
    @SerializedName("results")
    var results: List<UserPremium>? = emptyList()
) : Parcelable {

    /**
     * Layout: a null list is a single 0. Otherwise the code writes 1, the list size, and then each
     * element's fields in turn, so two entries give 1, 2, entry one, entry two.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (results == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(results!!.size)
            for (premium in results!!) {
                premium.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPremiumResponse> {
        override fun createFromParcel(parcel: Parcel): UserPremiumResponse {
            if (parcel.readInt() == 0) {
                // A zero marker restores a null list rather than an empty one, which keeps the two
                // cases apart.
                return UserPremiumResponse(null)
            }
    
            val cnt = parcel.readInt()
            val results: MutableList<UserPremium> = mutableListOf()
            // Each element is read in sequence, so every UserPremium must read back exactly what
            // it wrote, or the elements after it come out misaligned.
            for (i in 0 until cnt) {
                results.add(UserPremium.CREATOR.createFromParcel(parcel))
            }
    
            return UserPremiumResponse(results)
        }

        override fun newArray(size: Int): Array<UserPremiumResponse?> {
            return arrayOfNulls(size)
        }
    }
}
