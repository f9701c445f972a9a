/*
 * Bundles a session's details, highlights and summary into one object that Gson maps from the JSON
 * keys details, highlights and summary and that Android can pass in a Parcel. writeToParcel
 * delegates to each part in a fixed order, and CREATOR rebuilds the parts by calling their own
 * creators in that same order.
 */
package com.peltania.logic.models.local

import android.os.Parcel
import android.os.Parcelable
import com.peltania.logic.models.SessionDetails
import com.peltania.logic.models.SessionHighlights
import com.peltania.logic.models.SessionSummary
import com.google.gson.annotations.SerializedName

data class SessionData(
        @SerializedName("details")
        var details: SessionDetails = SessionDetails(),
        @SerializedName("highlights")
        var highlights: SessionHighlights = SessionHighlights(),
        @SerializedName("summary")
        var summary: SessionSummary = SessionSummary(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parts are written back to back with no length or null marker, so each part's creator
        // must consume exactly what its own writeToParcel wrote.
        details.writeToParcel(parcel, flags)
        highlights.writeToParcel(parcel, flags)
        summary.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        // Returning 0 means the parcel holds no file descriptors or other special objects.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionData> {
        override fun createFromParcel(parcel: Parcel): SessionData {
            return SessionData(
                SessionDetails.CREATOR.createFromParcel(parcel),
                SessionHighlights.CREATOR.createFromParcel(parcel),
                SessionSummary.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SessionData?> {
            return arrayOfNulls(size)
        }
    }
}
