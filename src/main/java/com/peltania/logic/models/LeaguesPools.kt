/*
 * Wraps the list of league pools decoded from JSON under the key leagues_pool and makes it
 * Parcelable. The list is the only field, so the parcel holds just a null flag, the size and each
 * pool in turn.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeaguesPools(@SerializedName("leagues_pool") var leaguesPools: List<LeaguesPool>? = emptyList()): Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            ArrayList<LeaguesPool>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // LeaguesPool.CREATOR must read exactly what LeaguesPool.writeToParcel writes,
                    // or every later item is read from the wrong position.
                    this.add(LeaguesPool.CREATOR.createFromParcel(parcel))
                }
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (leaguesPools == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leaguesPools!!.size)
            for (pool in leaguesPools!!) {
                pool.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaguesPools> {
        override fun createFromParcel(parcel: Parcel): LeaguesPools {
            return LeaguesPools(parcel)
        }

        override fun newArray(size: Int): Array<LeaguesPools?> {
            return arrayOfNulls(size)
        }
    }
}
