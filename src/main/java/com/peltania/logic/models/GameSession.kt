/*
 * Holds one game session record that Gson fills from the JSON keys in the annotations, and that
 * Android can pass between components as a Parcelable. Each nullable field goes into the parcel as
 * an int presence flag, 0 for absent and 1 for present, and its value follows only when present.
 * The Parcel constructor reads the same sequence back, so writeToParcel and the constructor must
 * keep the same field order. Nested player and game objects are written by their own writeToParcel
 * and read back through their CREATOR.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameSession(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("player") var player: GamePlayer? = null,
    @SerializedName("was_home") var wasHome: Boolean? = null,
    @SerializedName("cantona_id") var cantonaId: Int? = null,
    @SerializedName("game") var game: Game? = null,

    @SerializedName("tracker_mac") var trackerMac: Long? = null,
): Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them, and a flag of 0 gives null without
     * reading a value; for example, ints 1, 42, 0 give id 42 and player null. wasHome comes back
     * true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()?.let { if (it == 0) null else parcel.readInt() },
        parcel.readInt()?.let { if (it == 0) null else GamePlayer.CREATOR.createFromParcel(parcel) },
        parcel.readInt()?.let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt()?.let { if (it == 0) null else parcel.readInt() },
        parcel.readInt()?.let { if (it == 0) null else Game.CREATOR.createFromParcel(parcel) },
        parcel.readInt()?.let { if (it == 0) null else parcel.readLong() }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (id == null) 0 else 1)
        id?.let { parcel.writeInt(it) }
        parcel.writeInt(if (player == null) 0 else 1)
        player?.let { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (wasHome == null) 0 else 1)
        // wasHome is stored as an int, 0 for false and 1 for true, after its own presence flag.
        wasHome?.let { parcel.writeInt(if (it == false) 0 else 1) }
        parcel.writeInt(if (cantonaId == null) 0 else 1)
        cantonaId?.let { parcel.writeInt(it) }
        parcel.writeInt(if (game == null) 0 else 1)
        game?.let { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (trackerMac == null) 0 else 1)
        // trackerMac is the only field written with writeLong, so the reader must use readLong for
        // this slot.
        trackerMac?.let { parcel.writeLong(it) }
    }

    companion object CREATOR : Parcelable.Creator<GameSession> {
        override fun createFromParcel(parcel: Parcel): GameSession {
            return GameSession(parcel)
        }

        override fun newArray(size: Int): Array<GameSession?> {
            return arrayOfNulls(size)
        }
    }
}
