/*
 * Describes a game as Gson exchanges it: an id, start and stop date strings, a game type, a
 * training group id and a display string. It parcels these six values by position. writeToParcel
 * and createFromParcel must keep the same order of int, three strings, int, string, because a
 * Parcel stores no field names.
 */
package com.peltania.logic.models.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GameCreate(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("start_date") var startDate: String? = null,
    @SerializedName("stop_date") var stopDate: String? = null,
    @SerializedName("game_type") var gameType: String? = null,
    @SerializedName("training_group") var trainingGroup: Int = 0,
    @SerializedName("get_game_type_display") var getGameTypeDisplay: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameCreate> =
            object : Parcelable.Creator<GameCreate> {

                override fun createFromParcel(parcel: Parcel): GameCreate {
                    return GameCreate(
                        id = parcel.readInt(),
                        startDate = parcel.readString(),
                        stopDate = parcel.readString(),
                        gameType = parcel.readString(),
                        trainingGroup = parcel.readInt(),
                        getGameTypeDisplay = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<GameCreate?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null string is written as a null marker, and readString returns it as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(startDate)
        dest.writeString(stopDate)
        dest.writeString(gameType)
        dest.writeInt(trainingGroup)
        dest.writeString(getGameTypeDisplay)
    }
}
