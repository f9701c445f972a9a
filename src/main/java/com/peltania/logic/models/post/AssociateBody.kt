/*
 * Wraps a list of Associate entries under the JSON key "sessions" and parcels it as a presence
 * flag, then a count, then each entry written and read by Associate's own parcel methods.
 * writeToParcel and createFromParcel must agree on this layout, since a Parcel stores no field
 * names.
 */
package com.peltania.logic.models.post

import android.os.Parcel
import android.os.Parcelable

import com.peltania.logic.models.Associate
import com.google.gson.annotations.SerializedName

data class AssociateBody(
    @SerializedName("sessions")
    var sessions: List<Associate>? = listOf<Associate>()

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AssociateBody> {

        override fun createFromParcel(parcel: Parcel): AssociateBody {
            // A flag of 0 restores a null list. An empty list is written with flag 1 and size 0,
            // so it comes back empty rather than null.
            val data = if (parcel.readInt() == 0) {
                null
            } else {
                // Items are written back to back after the count, without per-item markers
                val size = parcel.readInt()
                val list = ArrayList<Associate>(size)
                for (i in 0 until size) {
                    list.add(Associate.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return AssociateBody(data)

        }

        override fun newArray(size: Int): Array<AssociateBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (sessions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sessions?.let { it ->
                dest.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }
}
