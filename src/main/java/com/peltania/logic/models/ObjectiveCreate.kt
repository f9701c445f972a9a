/*
 * Carries an objective's period, attribute name and threshold, mapped to JSON keys through Gson
 * annotations and passed between Android components as a Parcel, with the fields written and read
 * back in one fixed order.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ObjectiveCreate(
    @SerializedName("period")
    var period: Int,

    @SerializedName("attribute")
    var attribute: String,

    @SerializedName("threshold")
    var threshold: Float
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(period)
        parcel.writeString(attribute)
        parcel.writeFloat(threshold)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ObjectiveCreate> {
        override fun createFromParcel(parcel: Parcel): ObjectiveCreate {
            // Reads mirror the order in writeToParcel; the non-null assertion holds because
            // attribute is a non-null String and so is always written as a string.
            return ObjectiveCreate(parcel.readInt(), parcel.readString()!!, parcel.readFloat())
        }

        override fun newArray(size: Int): Array<ObjectiveCreate?> {
            return arrayOfNulls(size)
        }
    }
}
