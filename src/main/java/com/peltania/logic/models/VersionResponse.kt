/*
 * Wraps one paged reply of Version records, with a total count and next/previous links, and
 * parcels it by nesting each Version's own parcel form. The write and read sides must match in
 * order: count, next, previous, then the results list.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionResponse(
    @SerializedName("count")
    var count: Int,

    @SerializedName("next")
    var next: String? = null,

    @SerializedName("previous")
    var previous: String? = null,

    @SerializedName("results")
    var results: List<Version>? = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(count)
        writeString(next)
        writeString(previous)
        // The list is written as a presence flag, a size, and each item inline; two items write 1,
        // 2, item, item. Null writes only 0, while an empty list writes 1, 0 and reads back empty.
        if (results == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(results!!.size)
            results!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<VersionResponse> {
        override fun createFromParcel(parcel: Parcel): VersionResponse = VersionResponse(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { itemCount ->
                ArrayList<Version>(itemCount).apply {
                    // Each Version is read in place and must consume exactly what its
                    // writeToParcel wrote, or later items are misread.
                    for (i in 0 until itemCount) {
                        add(Version.createFromParcel(parcel))
                    }
                }
            },
        )

        override fun newArray(size: Int): Array<VersionResponse?> = arrayOfNulls(size)
    }
}
