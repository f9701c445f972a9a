/*
 * Carries the Associate list parsed from a JSON "sessions" field and moves it between Android
 * components through a Parcel. writeToParcel and createFromParcel must mirror each other: a
 * presence flag, a count, then each Associate handled by Associate's own parcel code in the same
 * order.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SessionAssociateResponse(
    @SerializedName("sessions") var sessions: List<Associate>? = emptyList()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SessionAssociateResponse> {
        override fun createFromParcel(parcel: Parcel): SessionAssociateResponse {
            val sessionsList =
                if (parcel.readInt() == 0) null else mutableListOf<Associate>().apply {
                    // The count read here sets the loop length, so an empty list written as 1 then
                    // 0 comes back empty rather than null.
                    repeat(parcel.readInt()) {
                        add(Associate.CREATOR.createFromParcel(parcel))
                    }
                }
            return SessionAssociateResponse(
                sessions = sessionsList
            )
        }

        override fun newArray(size: Int): Array<SessionAssociateResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 1 marks a present list followed by its size, 0 a null list
        sessions?.let { sessionsList ->
            dest.writeInt(1)
            dest.writeInt(sessionsList.size)
            sessionsList.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

}
