/*
 * Holds one Gson-mapped performance entry and carries it through an Android Parcel. The entry has
 * an attribute label, the current, old and record values, a session date, a game type and an
 * optional record flag. writeToParcel and createFromParcel share one fixed field order. The date
 * travels as a Serializable, and the nullable flag travels as a marker int that is followed by a
 * value int only when the flag is present.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class BestPerformance (
                            @SerializedName("attribute_label") var attributeLabel: String? = null,
                            @SerializedName("value") var value: Double = 0.0,
                            @SerializedName("old_value") var oldValue: Double = 0.0,
                            @SerializedName("record_value") var recordValue: Double = 0.0,
                            @SerializedName("session_date") var sessionDate: Date? = null,
                            @SerializedName("game_type") var gameType: String? = null,
                            @SerializedName("is_record") var isRecord: Boolean? = false): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attributeLabel)
        parcel.writeDouble(value)
        parcel.writeDouble(oldValue)
        parcel.writeDouble(recordValue)
        // writeSerializable accepts null and readSerializable then returns null, so the Date? cast
        // on the read side keeps a missing date as null.
        parcel.writeSerializable(sessionDate)
        parcel.writeString(gameType)
        // A null flag is written as 0; otherwise 1 followed by the value
        val isRecord = this.isRecord
        if (isRecord == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRecord) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BestPerformance> {
        override fun createFromParcel(parcel: Parcel): BestPerformance {
            // The last argument reads the marker first and reads the second int only when the
            // marker is nonzero, so true travels as 1,1, false as 1,0 and null as a single 0.
            return BestPerformance(
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else (parcel.readInt() != 0))
        }

        override fun newArray(size: Int): Array<BestPerformance?> {
            return arrayOfNulls(size)
        }
    }
}
