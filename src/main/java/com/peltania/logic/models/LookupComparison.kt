/*
 * Holds one comparison record that Gson fills from JSON through the SerializedName keys, and turns
 * it into an Android Parcel so it can be passed between components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and the platform rebuilds instances
 * through CREATOR.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class LookupComparison(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("start_date")
        var startDate : Date? = null,
        @SerializedName("title")
        var title : String? = null,
        @SerializedName("name")
        var name : String? = null,
        @SerializedName("photo")
        var photo : String? = null,
        @SerializedName("balls_played")
        var ballsPlayed : Int = 0,
        @SerializedName("distance")
        var distance: Double = 0.0,
        @SerializedName("position")
        var position : String? = null
    ) : Parcelable {
    /**
     * Reads id, startDate, title, name, photo, ballsPlayed, distance and position in exactly the
     * order writeToParcel writes them; reordering either side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Writing the Date as a Serializable accepts null, so a missing startDate round-trips as
        // null.
        parcel.writeSerializable(startDate)
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeInt(ballsPlayed)
        parcel.writeDouble(distance)
        parcel.writeString(position)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable looks for this CREATOR, and LookupComparisonResponse also calls it directly to
     * read records nested in its own parcel.
     */
    companion object CREATOR : Parcelable.Creator<LookupComparison> {
        override fun createFromParcel(parcel: Parcel): LookupComparison {
            return LookupComparison(parcel)
        }

        override fun newArray(size: Int): Array<LookupComparison?> {
            return arrayOfNulls(size)
        }
    }

}
