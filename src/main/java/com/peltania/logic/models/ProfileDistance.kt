/*
 * Holds distance figures mapped from JSON keys by Gson and lets them cross Android component
 * boundaries as a Parcel. Each nullable Double is written as a presence flag (1 or 0), followed by
 * the value only when the flag is 1. createFromParcel reads the fields back in the same order the
 * constructor takes them, so writeToParcel and createFromParcel must be changed together.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileDistance(
    @SerializedName("all")
    var all: Double? = 0.0,
    @SerializedName("index")
    var index: String? = null,
    @SerializedName("training")
    var training: Double? = 0.0,
    @SerializedName("11_a_side")
    var side11: Double? = 0.0,
    @SerializedName("running")
    var running: Double? = 0.0,
    @SerializedName("small_sided")
    var smallSided: Double? = 0.0
) : Parcelable {

    /**
     * Field order here must match the argument order in createFromParcel. For example, with all =
     * null only a 0 is written, so the reader sees 0, skips readDouble and next reads the index
     * string, which keeps every later read aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        all?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // writeString carries null on its own, so index needs no presence flag.
        parcel.writeString(index)
        training?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        side11?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        running?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        smallSided?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework finds the reader through this companion object named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ProfileDistance> {
        override fun createFromParcel(parcel: Parcel): ProfileDistance {
            return ProfileDistance(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ProfileDistance?> {
            return arrayOfNulls(size)
        }
    }

}
