/*
 * Holds a list of division evolution numbers, a level and a last pool rank decoded from JSON, and
 * copies them into and out of an Android Parcel. Unlike the response classes, the nullable list
 * comes first in the byte layout, before level and lastPoolRank, so the Parcel constructor must
 * read in exactly that order.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastChamp(@SerializedName("division_evolutions") var divisionEvolutions: List<Int>? = emptyList(),
                     @SerializedName("level") var level: Int,
                     @SerializedName("last_pool_rank") var lastPoolRank: Int = 0): Parcelable{
    /**
     * The list is read before the two Ints because writeToParcel writes it first; in any other
     * order the list flag and size would be read as level and lastPoolRank.
     */
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            ArrayList<Int>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    this.add(parcel.readInt())
                }
            }
        },
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (divisionEvolutions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: listOf(3, 5) writes 1, 2, 3, 5.
            parcel.writeInt(divisionEvolutions!!.size)
            for (number in divisionEvolutions!!) {
                parcel.writeInt(number)
            }
        }
        parcel.writeInt(level)
        parcel.writeInt(lastPoolRank)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastChamp> {
        override fun createFromParcel(parcel: Parcel): LastChamp {
            return LastChamp(parcel)
        }

        override fun newArray(size: Int): Array<LastChamp?> {
            return arrayOfNulls(size)
        }
    }
}
