/*
 * Holds a label and two numbers to compare, mapped from item_label, item_value_1 and item_value_2,
 * and parcelable. CREATOR reads the fields back in the order writeToParcel writes them.
 */
package com.peltania.logic.models.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StatsComparedItem @JvmOverloads constructor(
        @SerializedName("item_label")
        var itemLabel: String = "",
        @SerializedName("item_value_1")
        var itemValue1: Double  = 0.0,
        @SerializedName("item_value_2")
        var itemValue2: Double = 0.0
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemLabel)
        parcel.writeDouble(itemValue1)
        parcel.writeDouble(itemValue2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatsComparedItem> {
        override fun createFromParcel(parcel: Parcel): StatsComparedItem {
            return StatsComparedItem(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<StatsComparedItem?> {
            return arrayOfNulls(size)
        }
    }
}
