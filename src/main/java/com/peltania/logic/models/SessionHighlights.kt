/*
 * Holds a session summary parsed from JSON (type, title, start and stop dates, position, record
 * count, both scores, goals, assists and cover picture) and passes it through a Parcel.
 * writeToParcel writes the twelve fields in declaration order, and createFromParcel reads them
 * back in that same order with no tags. Adding, removing or reordering a field therefore needs the
 * same change in both methods. The dates travel as Java serialized objects rather than as strings
 * or longs.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class SessionHighlights(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("session_type")
    var sessionType: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("start_date")
    var startDate: Date? = null,

    @SerializedName("stop_date")
    var stopDate: Date? = null,

    @SerializedName("position")
    var position: String? = null,

    @SerializedName("nb_records")
    var nbRecords: Int = 0,

    @SerializedName("own_score")
    var ownScore: Int = 0,

    @SerializedName("opponent_score")
    var opponentScore: Int = 0,

    @SerializedName("goals_scored")
    var goalsScored: Int = 0,

    @SerializedName("assists_delivered")
    var assistsDelivered: Int = 0,

    @SerializedName("cover_picture")
    var coverPicture: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SessionHighlights> {
        override fun createFromParcel(parcel: Parcel): SessionHighlights {
            // Each read here must line up with the matching write in writeToParcel. Ints carry no
            // null flag, while the strings and dates may come back null.
            return SessionHighlights(
                id = parcel.readInt(),
                sessionType = parcel.readString(),
                title = parcel.readString(),
                startDate = parcel.readSerializable() as Date?,
                stopDate = parcel.readSerializable() as Date?,
                position = parcel.readString(),
                nbRecords = parcel.readInt(),
                ownScore = parcel.readInt(),
                opponentScore = parcel.readInt(),
                goalsScored = parcel.readInt(),
                assistsDelivered = parcel.readInt(),
                coverPicture = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SessionHighlights?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(sessionType)
        dest.writeString(title)
        // writeSerializable accepts a null Date, and readSerializable then returns null, which the
        // nullable cast on the read side keeps as it is.
        dest.writeSerializable(startDate)
        dest.writeSerializable(stopDate)
        dest.writeString(position)
        dest.writeInt(nbRecords)
        dest.writeInt(ownScore)
        dest.writeInt(opponentScore)
        dest.writeInt(goalsScored)
        dest.writeInt(assistsDelivered)
        dest.writeString(coverPicture)
    }

}
