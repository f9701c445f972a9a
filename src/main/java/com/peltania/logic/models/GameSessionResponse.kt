/*
 * Holds one page of game sessions: a total count, the next and previous page strings, and the
 * session list, filled by Gson and parcelable. In the parcel, the results list is framed by a
 * presence flag, then its size, then each GameSession in turn. GameSession's own parcel layout
 * must therefore match its reader for the items to line up.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameSessionResponse(
    @SerializedName("count") var count: Int = 0,
    @SerializedName("next") var next: String? = null,
    @SerializedName("previous") var previous: String? = null,
    @SerializedName("results") var results: List<GameSession>? = emptyList()
): Parcelable {
    /**
     * Reads count and the two strings directly. For results, a flag of 0 gives null; otherwise it
     * reads the size and creates that many sessions, so 1, 2, s1, s2 yields a two-item list. An
     * empty list written as 1, 0 reads back as empty, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()?.let { if(it == 0) null else {
            val length = parcel.readInt()
            val list = mutableListOf<GameSession>()
            for (i in 0 until length) {
                list.add(GameSession.CREATOR.createFromParcel(parcel))
            }
            list
        } }
    ) {}

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(next)
        parcel.writeString(previous)

        // A null results writes only the flag 0, while a non-null list writes 1, its size, then
        // every session.
        results?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (session in it) {
                session.writeToParcel(parcel, flags)
            }
        } ?: run { parcel.writeInt(0) }
    }

    companion object CREATOR : Parcelable.Creator<GameSessionResponse> {
        override fun createFromParcel(parcel: Parcel): GameSessionResponse {
            return GameSessionResponse(parcel)
        }

        override fun newArray(size: Int): Array<GameSessionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
