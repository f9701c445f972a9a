/*
 * Describes one stats entry, made of an icon int, a label, value text, a description and an action
 * flag, mapped from snake_case JSON keys and parcelable. writeToParcel and CREATOR must keep the
 * same five-field order.
 */
package com.peltania.logic.models.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StatsItem @JvmOverloads constructor(
        @SerializedName("item_icon")
        var itemIcon: Int = 0,
        @SerializedName("item_label")
        var itemLabel: String = "",
        @SerializedName("item_value")
        var itemValue: String = "",
        @SerializedName("item_description")
        var itemDescription: String = "",
        @SerializedName("enable_action")
        var enableAction: Boolean = false
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemIcon)
        parcel.writeString(itemLabel)
        parcel.writeString(itemValue)
        parcel.writeString(itemDescription)
        // The flag is stored as the int 1 or 0 and is read back with != 0, so any nonzero value
        // becomes true.
        parcel.writeInt(if(enableAction) 1 else 0 )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatsItem> {
        override fun createFromParcel(parcel: Parcel): StatsItem {
            return StatsItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StatsItem?> {
            return arrayOfNulls(size)
        }
    }
}
