/*
 * Holds an id and a nullable list of Ball entries mapped from JSON by Gson, and writes them into
 * an Android Parcel as the id, a presence flag, the list size and each Ball. The secondary
 * constructor reads them back in that order.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExploreKicks (

    @SerializedName("id")
    var id : Int = 0,

    @SerializedName("balls_played_5min")
    var ballsPlayed5min: List<Ball>? = emptyList()

) : Parcelable {

    // The list is stored as a presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Ball.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeInt(id)
        val list = ballsPlayed5min
        // With a null list only the id and a 0 flag are written, which is two ints in all; with
        // three balls the layout is the id, 1, 3 and then the three balls.
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (ball in list) {
            ball.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExploreKicks> {
        override fun createFromParcel(parcel: Parcel): ExploreKicks {
            return ExploreKicks(parcel)
        }

        override fun newArray(size: Int): Array<ExploreKicks?> {
            return arrayOfNulls(size)
        }
    }

}
