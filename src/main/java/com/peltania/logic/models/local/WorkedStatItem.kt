/*
 * Describes one stat entry with an optional StatsType, a text value, an int icon and a label,
 * usable from Gson and across Parcels. The enum travels by its name after a presence int.
 */
package com.peltania.logic.models.local

import android.os.Parcel
import android.os.Parcelable

import com.peltania.config.StatsType
import com.google.gson.annotations.SerializedName

data class WorkedStatItem @JvmOverloads constructor(
    @SerializedName("statsType")
    var statsType:StatsType? = null,
    @SerializedName("value")
    var value:String = "",
    @SerializedName("icon")
    var icon:Int = 0,
    @SerializedName("label")
    var label:String = ""
):Parcelable {
    /**
     * The enum is rebuilt with valueOf, which throws IllegalArgumentException if the written name
     * matches no StatsType constant. Value and label are asserted non-null because writeToParcel
     * always writes these non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it == 0) null else StatsType.valueOf(parcel.readString()!!) },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        statsType.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        parcel.writeString(value)
        parcel.writeInt(icon)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkedStatItem> {
        override fun createFromParcel(parcel: Parcel): WorkedStatItem {
            return WorkedStatItem(parcel)
        }

        override fun newArray(size: Int): Array<WorkedStatItem?> {
            return arrayOfNulls(size)
        }
    }
}
