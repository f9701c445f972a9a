/*
 * Pairs an id with a list of Sprint entries, read from the JSON keys id and fastest_sprints, and
 * makes the pair Parcelable. The parcel holds the id, then a flag that is 0 for a null list and 1
 * otherwise, then the size and each Sprint. createFromParcel reads the values back in exactly that
 * order.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExploreSprints (

    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("fastest_sprints")
    var fastestSprints: List<Sprint>? = emptyList()

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        if (fastestSprints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fastestSprints!!.size)
            for (v in fastestSprints!!) {
                // Each Sprint writes its fields straight into the shared parcel, so records sit
                // back to back. The reader must read all of one record before the next one starts.
                v.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExploreSprints> {
        override fun createFromParcel(parcel: Parcel): ExploreSprints {
            val itid = parcel.readInt()
            var itfastestSprints: MutableList<Sprint>? = null
            // A zero flag marks a null list
            if (parcel.readInt() != 0) {
                val itfastestSprintsSize = parcel.readInt()
                // Presizing with the count that was written avoids growing the list while reading.
                // A count of 0 gives an empty list, not null.
                itfastestSprints = ArrayList<Sprint>(itfastestSprintsSize)
                for (index in 0 until itfastestSprintsSize) {
                    val itfastestSprintsValue = Sprint.CREATOR.createFromParcel(parcel)
                    itfastestSprints.add(itfastestSprintsValue)
                }
            }
            return ExploreSprints(itid, itfastestSprints)
        }

        override fun newArray(size: Int): Array<ExploreSprints?> {
            return arrayOfNulls(size)
        }
    }

}
