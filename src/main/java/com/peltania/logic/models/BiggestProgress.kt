/*
 * Holds a Gson-mapped progress entry and carries it through an Android Parcel. The entry has an
 * attribute label, a game type, a current and an old value, and the date of the old value. The
 * fields are written as two strings, two doubles and a Serializable date, and createFromParcel
 * reads them in exactly that order. A change on one side therefore needs the same change on the
 * other, and a null date round-trips as null.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class BiggestProgress(
        @SerializedName("attribute_label") var attributeLabel: String? = null,
        @SerializedName("game_type") var gameType: String? = null,
        @SerializedName("value") var value: Double = 0.0,
        @SerializedName("old_value") var oldValue: Double = 0.0,
        @SerializedName("old_value_date") var oldValueDate: Date? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attributeLabel)
        parcel.writeString(gameType)
        parcel.writeDouble(value)
        parcel.writeDouble(oldValue)
        parcel.writeSerializable(oldValueDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BiggestProgress> {
        override fun createFromParcel(parcel: Parcel): BiggestProgress {
            return BiggestProgress(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readSerializable() as Date?)
        }

        override fun newArray(size: Int): Array<BiggestProgress?> {
            return arrayOfNulls(size)
        }
    }

}
