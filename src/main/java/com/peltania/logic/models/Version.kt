/*
 * Holds one platform's version record, filled by Gson from the annotated JSON keys and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR must keep the same field
 * order: three strings, then each nullable Boolean.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Version(

    @SerializedName("platform")
    var platform: String,

    @SerializedName("version")
    var version: String? = null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("accepted")
    var accepted: Boolean? = null,

    @SerializedName("should_update")
    var shouldUpdate: Boolean? = null,

    ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(platform)
        writeString(version)
        writeString(date)
        // A nullable Boolean is written as a presence flag, then its value only when present; e.g.
        // null writes 0, false writes 1, 0, and true writes 1, 1.
        if (accepted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (accepted!!) 1 else 0)
        }
        if (shouldUpdate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (shouldUpdate!!) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Version> {
        /**
         * Mirrors the writer: a 0 flag yields null without reading a value. The !! expects the
         * platform string written first.
         */
        override fun createFromParcel(parcel: Parcel): Version = Version(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<Version?> = arrayOfNulls(size)
    }
}
