/*
 * Holds a normal value with low and high values and an optional index label, mapped from JSON by
 * Gson and parcelable for Android. writeToParcel and Creator.createFromParcel share the same
 * order: double, double, string, double.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Distance(
        @SerializedName("normal") var normal: Double = 0.0,
        @SerializedName("low") var low: Double = 0.0,
        @SerializedName("index") var index: String? = null,
        @SerializedName("high") var high: Double = 0.0) : Parcelable
{

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(this.normal)
        dest.writeDouble(this.low)
        // writeString accepts null, so index needs no separate presence flag, unlike the nullable
        // objects in Competitor.
        dest.writeString(this.index)
        dest.writeDouble(this.high)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Distance> = Creator()
    }

    class Creator : Parcelable.Creator<Distance> {

        override fun createFromParcel(parcel: Parcel): Distance {
            return Distance(parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Distance?> {
            return arrayOfNulls(size)
        }
    }
}
