/*
 * Holds the server tracker and game lists, filled by Gson from the annotated keys and parcelled
 * for passing between Android components. Each list is written as a presence flag, a size, then
 * its elements inline through each element's writeToParcel. The lists are read back in the same
 * order through the Tracker and Game creators.
 */
package com.peltania.logic.models.local

import android.os.Parcel
import android.os.Parcelable
import com.peltania.logic.models.Game
import com.peltania.logic.models.Tracker
import com.google.gson.annotations.SerializedName

data class CoachData(
    @SerializedName("server_trackers")
    var serverTrackers: List<Tracker>? = null,

    @SerializedName("server_games")
    var serverGames: List<Game>? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Null writes only 0. An empty list writes 1 then 0, so it reads back as an empty list
        // rather than null.
        if (serverTrackers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(serverTrackers!!.size)
            serverTrackers!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Games must come after every tracker entry, because the reader consumes the whole tracker
        // list first.
        if (serverGames == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(serverGames!!.size)
            serverGames!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CoachData> {
        override fun createFromParcel(parcel: Parcel): CoachData = CoachData(
            if (parcel.readInt() == 0) null else parcel.readInt().let { itemCount ->
                ArrayList<Tracker>(itemCount).apply {
                    // The loop reads exactly itemCount trackers. If that count differs from what
                    // was written, the games read next start at the wrong place.
                    for (i in 0 until itemCount) {
                        add(Tracker.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt().let { itemCount ->
                ArrayList<Game>(itemCount).apply {
                    for (i in 0 until itemCount) {
                        add(Game.createFromParcel(parcel))
                    }
                }
            },
        )

        override fun newArray(size: Int): Array<CoachData?> = arrayOfNulls(size)
    }
}
