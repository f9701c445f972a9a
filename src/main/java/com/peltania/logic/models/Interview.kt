/*
 * Holds one interview record that Gson fills from the JSON keys named in each @SerializedName, and
 * lets Android pass it between components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the parcel constructor reads them back in that same order. Adding,
 * removing or reordering a property therefore needs the matching change in both places, or every
 * later read shifts. CREATOR hands the parcel constructor to the framework.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor that Gson can
 * use, so JSON keys missing from a payload keep these defaults.
 */
data class Interview(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("interview_id") var interviewId: Int = 0,
    @SerializedName("session_type") var sessionType: String? = null,
    @SerializedName("start_date") var startDate: String? = null,
    @SerializedName("stop_date") var stopDate: String? = null,
    @SerializedName("position_11") var position11: String? = null,
    @SerializedName("position_8") var position8: String? = null,
    @SerializedName("position_5") var position5: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("own_score") var ownScore: Int = 0,
    @SerializedName("opponent_score") var opponentScore: Int = 0,
    @SerializedName("goals_scored") var goalsScored: Int = 0,
    @SerializedName("assists_delivered") var assistsDelivered: Int = 0,
    @SerializedName("cover_picture") var coverPicture: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("rpe") var rpe: Int = 0,
    @SerializedName("pro_players_pool") var proPlayersPool: Int = 0,
    @SerializedName("training_type") var trainingType: List<String>? = emptyList()
) : Parcelable {
    /**
     * The read sequence is two ints, seven strings, four ints, two strings, two ints, then a
     * string list. Nullable strings come back as null when null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(interviewId)
        parcel.writeString(sessionType)
        parcel.writeString(startDate)
        parcel.writeString(stopDate)
        parcel.writeString(position11)
        parcel.writeString(position8)
        parcel.writeString(position5)
        parcel.writeString(title)
        parcel.writeInt(ownScore)
        parcel.writeInt(opponentScore)
        parcel.writeInt(goalsScored)
        parcel.writeInt(assistsDelivered)
        parcel.writeString(coverPicture)
        parcel.writeString(description)
        parcel.writeInt(rpe)
        parcel.writeInt(proPlayersPool)
        // A null list written here is read back as null by createStringArrayList, so a null
        // trainingType survives a round trip instead of becoming empty.
        parcel.writeStringList(trainingType)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up reflectively when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Interview> {
        override fun createFromParcel(parcel: Parcel): Interview = Interview(parcel)
        override fun newArray(size: Int): Array<Interview?> = arrayOfNulls(size)
    }

}
