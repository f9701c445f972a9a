/*
 * Carries a list of pool choices, filled by Gson from the choices key, and writes it to an Android
 * Parcel. The parcel constructor mirrors writeToParcel step for step: a presence flag, the entry
 * count, then each entry written by itself and rebuilt through its CREATOR, so a change to one
 * side must be made to both.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserPoolOption(
    @SerializedName("choices")
    var choices: List<UserPoolOptionEntries>? = emptyList()
): Parcelable {
    // Null marker, then size and entries
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<UserPoolOptionEntries>(size)
            repeat(size) {
                list.add(UserPoolOptionEntries.CREATOR.createFromParcel(parcel))
            }
            list
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = choices
        if(list == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Two entries give 1, 2, then two entry blocks; a null list gives only 0 and reads
            // back as null.
            parcel.writeInt(list.size)
            for(entries in list)
                entries.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPoolOption> {
        override fun createFromParcel(parcel: Parcel): UserPoolOption {
            return UserPoolOption(parcel)
        }

        override fun newArray(size: Int): Array<UserPoolOption?> {
            return arrayOfNulls(size)
        }
    }
}
