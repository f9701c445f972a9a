/*
 * Holds one record entry that Gson fills from JSON through the SerializedName keys, and carries it
 * across an Android Parcel. newValue has no default, so every construction must supply it. The
 * writer and the CREATOR must keep the same field order, including the two-int encoding of the
 * nullable isRead.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Record(
    @SerializedName("attribute")
    var attribute:String? = null,

    @SerializedName("attribute_label")
    var attributeLabel:String? = null,

    @SerializedName("game_type")
    var gameType:String? = null,

    @SerializedName("new_value")
    var newValue:Double,

    @SerializedName("record_date")
    var recordDate:Date? = null,

    @SerializedName("is_read")
    var isRead:Boolean? = null
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attribute)
        parcel.writeString(attributeLabel)
        parcel.writeString(gameType)
        parcel.writeDouble(newValue)
        // The Date goes in as a Serializable, which can also carry null; the creator casts it back
        // with as Date?.
        parcel.writeSerializable(recordDate)
        // Nullable value is preceded by a presence marker
        val read = isRead
        if (read == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (read) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Record> = object : Parcelable.Creator<Record> {
            override fun createFromParcel(parcel: Parcel): Record {
                return Record(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readSerializable() as Date?,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Record?> {
                return arrayOfNulls(size)
            }
        }
    }
}
