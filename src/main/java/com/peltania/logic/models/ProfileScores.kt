/*
 * Groups six nested ProfileScore objects and a global Double, named for Gson and transferable as a
 * Parcel. Each nested score is preceded by a 1/0 flag. When the flag is 1, the nested object
 * writes its own fields inline into the same parcel, and the reader calls
 * ProfileScore.CREATOR.createFromParcel directly at that position. The global value is
 * non-nullable and written last with no flag.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileScores(
    @SerializedName("dribbling")
    var dribbling: ProfileScore? = null,
    @SerializedName("shooting")
    var shooting: ProfileScore? = null,
    @SerializedName("physicality")
    var physicality: ProfileScore? = null,
    @SerializedName("passing")
    var passing: ProfileScore? = null,
    @SerializedName("defending")
    var defending: ProfileScore? = null,
    @SerializedName("pace")
    var pace: ProfileScore? = null,
    @SerializedName("global")
    var global: Double = 0.0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested writeToParcel appends its fields inline, so any change to ProfileScore's
        // layout shifts every later field in this parcel.
        dribbling?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) }
            ?: parcel.writeInt(0)
        shooting?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) }
            ?: parcel.writeInt(0)
        physicality?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) }
            ?: parcel.writeInt(0)
        passing?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) }
            ?: parcel.writeInt(0)
        defending?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) }
            ?: parcel.writeInt(0)
        pace?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) }
            ?: parcel.writeInt(0)
        // Matches the final readDouble in createFromParcel.
        parcel.writeDouble(global)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileScores> {
        override fun createFromParcel(parcel: Parcel): ProfileScores {
            // Suppose dribbling is null and shooting is present: the parcel holds 0, then 1, then
            // shooting's fields. The first readInt returns 0 and yields null without consuming
            // score data, and the second readInt returns 1 and hands the parcel to ProfileScore's
            // creator.
            return ProfileScores(
                if (parcel.readInt() == 0) null else ProfileScore.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProfileScore.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProfileScore.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProfileScore.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProfileScore.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProfileScore.CREATOR.createFromParcel(parcel),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ProfileScores?> {
            return arrayOfNulls(size)
        }
    }
}
