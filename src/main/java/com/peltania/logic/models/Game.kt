/*
 * Game data parsed by Gson and parcelled by hand. Every field is nullable, so missing keys stay
 * null rather than taking a default number.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

// A coach's game; also sent back as the body of a cancel request.
data class Game(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("start_date") var startDate: Date? = null,
    @SerializedName("stop_date") var stopDate: Date? = null,
    @SerializedName("game_type") var gameType: String? = null,
    @SerializedName("get_game_type_display") var gameTypeDisplay: String? = null,
    @SerializedName("training_group") var trainingGroup: TrainingGroup? = null
) : Parcelable {
    /**
     * Six reads matching writeToParcel's order. A null id survives the round trip because
     * writeValue records null values and readValue returns them.
     */
    constructor(p: Parcel) : this(p.take(), p.take(), p.take(), p.take(), p.take(), p.take())
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(id, startDate, stopDate, gameType, gameTypeDisplay, trainingGroup)
    override fun describeContents() = 0
    /**
     * Supplies the static CREATOR field Android needs to unparcel a Game.
     */
    companion object CREATOR : Parcelable.Creator<Game> {
        override fun createFromParcel(p: Parcel) = Game(p)
        override fun newArray(size: Int) = arrayOfNulls<Game>(size)
    }
}
