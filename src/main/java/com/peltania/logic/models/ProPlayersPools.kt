/*
 * Wraps the list of pool option entries found under the JSON key pro_players_pool and flattens it
 * into a Parcel by handing each entry to its own writeToParcel. CREATOR rebuilds the list through
 * the entry type's CREATOR, reading entries in the same order they were written.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ProPlayersPools (
    @SerializedName("pro_players_pool")
    var proPlayersPool: List<UserPoolOptionEntries>? = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size, then each entry
        val pool = this.proPlayersPool
        // A null list writes only the 0 flag, while the default empty list writes 1 and then size
        // 0, so it reads back as an empty list rather than null.
        if (pool == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(pool.size)
        for (entries in pool) {
            entries.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProPlayersPools> {
        override fun createFromParcel(parcel: Parcel): ProPlayersPools {
            val list: ArrayList<UserPoolOptionEntries>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(UserPoolOptionEntries.CREATOR.createFromParcel(parcel))
                }
            }
            return ProPlayersPools(list)
        }

        override fun newArray(size: Int): Array<ProPlayersPools?> {
            return arrayOfNulls(size)
        }
    }
}
