/*
 * A player's id and name, both nullable, with hand-written parcel code.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GamePlayer(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null
) : Parcelable {
    /**
     * The explicit Int? and String? type arguments fix what each read is cast to. The order must
     * match writeToParcel.
     */
    constructor(p: Parcel) : this(p.take<Int?>(), p.take<String?>())
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(id, name)
    override fun describeContents() = 0
    /**
     * Static CREATOR field Android uses to unparcel a GamePlayer.
     */
    companion object CREATOR : Parcelable.Creator<GamePlayer> {
        override fun createFromParcel(p: Parcel) = GamePlayer(p)
        override fun newArray(size: Int) = arrayOfNulls<GamePlayer>(size)
    }
}
