/*
 * Wraps one optional Session so Gson can parse it from the "session" key and it can pass through a
 * Parcel, with a presence int written before the nested session data.
 */
package com.peltania.logic.models.local

import android.os.Parcel
import android.os.Parcelable

import com.peltania.logic.models.Session
import com.google.gson.annotations.SerializedName

data class SessionDeleted(
    @SerializedName("session")
    var session:Session? = null
):Parcelable {
    /**
     * A 0 gives null without reading further; any other value hands the rest of the parcel to
     * Session.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it == 0) null else Session.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        session.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionDeleted> {
        override fun createFromParcel(parcel: Parcel): SessionDeleted {
            return SessionDeleted(parcel)
        }

        override fun newArray(size: Int): Array<SessionDeleted?> {
            return arrayOfNulls(size)
        }
    }
}
