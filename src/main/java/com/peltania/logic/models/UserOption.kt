/*
 * Carries a list of choices, filled by Gson from JSON, and writes it to an Android Parcel. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them: a presence flag,
 * then the count, then each entry through its own writeToParcel and CREATOR.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserOption(
    @SerializedName("choices")
    var choices: List<UserOptionEntries>? = emptyList()
): Parcelable {
    // Null marker, then size and entries
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<UserOptionEntries>(size)
            repeat(size) {
                list.add(UserOptionEntries.CREATOR.createFromParcel(parcel))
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
            // A list of three choices becomes 1, 3, then three entry blocks; an empty list gives
            // 1, 0 and reads back as empty, not null.
            parcel.writeInt(list.size)
            for(entries in list)
                entries.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserOption> {
        override fun createFromParcel(parcel: Parcel): UserOption {
            return UserOption(parcel)
        }

        override fun newArray(size: Int): Array<UserOption?> {
            return arrayOfNulls(size)
        }
    }
}
