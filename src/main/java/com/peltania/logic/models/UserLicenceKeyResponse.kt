/*
 * Models one page of the paginated licence-key API: a total count, next and previous links, and a
 * results list. Parcelling writes the scalars first. It then writes the list as a presence flag, a
 * size and each key's own fields, and Creator mirrors that sequence. A null results list comes
 * back as null, while an empty list comes back as an empty ArrayList.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * UserLicenceKeyResponse
 * Include the paginated api response of the user licence keys.
 * This object encapsulate the "results" object list.
 */
data class UserLicenceKeyResponse(
    @SerializedName("count") var count: Int = 0,
    @SerializedName("next") var next: String? = null,
    @SerializedName("previous") var previous: String? = null,
    @SerializedName("results") var results: List<UserLicenceKey>? = listOf()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        dest.writeString(next)
        dest.writeString(previous)
        // The local copy allows a smart cast to non-null, which a mutable var property cannot get.
        val results = this.results
        if (results == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Example: with two keys, this writes 1, then 2, then two six-value key records.
            dest.writeInt(results.size)

            for (i in results) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserLicenceKeyResponse> {
        override fun createFromParcel(parcel: Parcel): UserLicenceKeyResponse {
            val count = parcel.readInt()
            val next = parcel.readString()
            val previous = parcel.readString()
            // A leading 0 means results was null. Otherwise the size tells how many key records to
            // read.
            val results = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The size is used as the initial capacity, and exactly that many records are read
                // so the parcel position stays aligned.
                ArrayList<UserLicenceKey>(size).apply {
                    for (i in 0 until size) {
                        add(UserLicenceKey.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            return UserLicenceKeyResponse(count, next, previous, results)
        }

        override fun newArray(size: Int): Array<UserLicenceKeyResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLicenceKeyResponse> = Creator()
    }

}
