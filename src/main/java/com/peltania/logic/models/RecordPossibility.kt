/*
 * Wraps one nullable game-type string that Gson fills from JSON, and carries it through an Android
 * Parcel as a single string.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecordPossibility(
    @SerializedName("game_type")
    var gameType:String? = null
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gameType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordPossibility> = object : Parcelable.Creator<RecordPossibility> {
            override fun createFromParcel(parcel: Parcel): RecordPossibility {
                // Reads back the only value written, so each instance takes up exactly one string
                // in the parcel.
                return RecordPossibility(parcel.readString())
            }

            override fun newArray(size: Int): Array<RecordPossibility?> {
                return arrayOfNulls(size)
            }
        }
    }
}
