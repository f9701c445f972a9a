/*
 * Holds one session entry that Gson fills from the JSON keys in each @SerializedName, and lets it
 * pass between Android components as a Parcelable. writeToParcel emits the fields in declaration
 * order. Creator.createFromParcel reads them back in that same order and passes them to the
 * constructor by position, so both sides must change together. Nullable objects, the strengths
 * list and the Boolean are preceded by an Int presence flag, 0 for null and 1 for present.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class SessionFeed (
    @SerializedName("id") var id: Int,
    @SerializedName("date") var date: Date? = null,
    @SerializedName("stop_date") var stopDate: Date? = null,
    @SerializedName("distance") var distance: Double = 0.0,
    @SerializedName("playing_time") var playingTime: Double = 0.0,
    @SerializedName("title") var title: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("profile") var profile: Profile? = null,
    @SerializedName("position") var position: String? = null,
    @SerializedName("position_display") var positionDisplay: String? = null,
    @SerializedName("like_count") var likeCount: Int = 0,
    @SerializedName("strengths") var strengths: List<Strength>? = listOf(),
    @SerializedName("score") var score: String? = null,
    @SerializedName("score_stars") var scoreStars: Double = 0.0,
    @SerializedName("is_liked") var isLiked: Boolean? = null,
    @SerializedName("pace") var pace: Double = 0.0,
    @SerializedName("max_pace") var maxPace: Double = 0.0,
    @SerializedName("balls_played") var ballsPlayed: Int = 0,
    @SerializedName("game_type") var gameType: String? = null,
    @SerializedName("game_type_display") var gameTypeDisplay: String? = null,
    @SerializedName("goals_scored") var goalsScored: Int = 0,
    @SerializedName("assists_delivered") var assistsDelivered: Int = 0,
    @SerializedName("nb_records") var nbRecords: Int = 0,
    @SerializedName("time_with_ball") var timeWithBall: Double = 0.0,
    @SerializedName("own_score") var ownScore: Int = 0,
    @SerializedName("opponent_score") var opponentScore: Int = 0,
    @SerializedName("cover_picture") var coverPicture: String? = null,
    @SerializedName("training_type") var trainingType: List<String>? = listOf()

    ): Parcelable {

    // Each write has a matching read at the same position in createFromParcel; adding, removing or
    // reordering a field on one side only shifts every later read onto the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Dates go through Java serialization, which also records null, so no separate flag is
        // written.
        parcel.writeSerializable(date)
        parcel.writeSerializable(stopDate)
        parcel.writeDouble(distance)
        parcel.writeDouble(playingTime)
        parcel.writeString(title)
        parcel.writeString(city)
        // Flag 0 means null; flag 1 is followed by the profile's own fields written in place,
        // which Profile.CREATOR reads back.
        if (profile == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            profile!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(position)
        parcel.writeString(positionDisplay)
        parcel.writeInt(likeCount)
        // An empty list writes flag 1 and count 0, so it comes back as an empty list rather than
        // null.
        if (strengths == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(strengths!!.size)
            for (strength in strengths!!) {
                strength.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(score)
        parcel.writeDouble(scoreStars)
        // Two Ints, presence then value: false writes 1 then 0, true writes 1 then 1, and null
        // writes only 0.
        if (isLiked == null)
            parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            parcel.writeInt(if (isLiked!!) 1 else 0)
        }
        parcel.writeDouble(pace)
        parcel.writeDouble(maxPace)
        parcel.writeInt(ballsPlayed)
        parcel.writeString(gameType)
        parcel.writeString(gameTypeDisplay)
        parcel.writeInt(goalsScored)
        parcel.writeInt(assistsDelivered)
        parcel.writeInt(nbRecords)
        parcel.writeDouble(timeWithBall)
        parcel.writeInt(ownScore)
        parcel.writeInt(opponentScore)
        parcel.writeString(coverPicture)
        // writeStringList records a null list, and createStringArrayList turns it back into null.
        parcel.writeStringList(trainingType)
    }

    // 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SessionFeed> {
        /**
         * Arguments follow the constructor's parameter order, which must equal the write order in
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): SessionFeed {
            return SessionFeed(
                parcel.readInt(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Profile.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                // presence flag, then element count, then the elements
                if (parcel.readInt() == 0) null else ArrayList<Strength>().also {
                    // The count is read once when the range is built, before any element is read.
                    for (i in 0 until parcel.readInt()) {
                        it.add(Strength.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<SessionFeed?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionFeed> = Creator()
    }
}
