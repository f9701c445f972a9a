/*
 * Holds a tracker's data, filled from JSON through Gson's SerializedName keys and passed between
 * Android components as a Parcelable. A Parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order with the same encoding.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tracker @JvmOverloads constructor(
    @SerializedName("id")
    var id: Long = 0L,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("mac")
    var mac: Long = 0L,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("fw_version")
    var fwVersion: Int? = null,
    @SerializedName("battery_percentage")
    var batteryPercentage: Int = 0,
    @SerializedName("traces")
    var traces: List<Trace>? = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(mac)
        parcel.writeString(status)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val fwVersion = fwVersion
        if (fwVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fwVersion)
        }
        parcel.writeInt(batteryPercentage)
        // Copying the var into a local lets the null check smart-cast it, and the loop then works
        // on that one list.
        val traces = traces
        if (traces == null) {
            parcel.writeInt(0)
            // A null list ends the record right after the 0 flag, so any field added later must be
            // written before this point or it would be skipped.
            return
        }
        parcel.writeInt(1)
        // The count comes before the elements because the reader uses it as the size for
        // List(...). For example, two traces are written as flag 1, count 2, then two Trace
        // records.
        parcel.writeInt(traces.size)
        for (trace in traces) {
            trace.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tracker> {
        override fun createFromParcel(parcel: Parcel): Tracker {
            // Arguments are positional reads in write order. Each element is rebuilt by
            // Trace.CREATOR, so Trace's write and read sides must match or every later read
            // shifts.
            return Tracker(
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { Trace.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<Tracker?> {
            return arrayOfNulls(size)
        }
    }
}
