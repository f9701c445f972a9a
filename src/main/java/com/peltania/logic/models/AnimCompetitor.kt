/*
 * Carries a competitor's division booster, division level, session and weekly points, filled from
 * JSON by Gson through the serialized names and passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the fields in the same order and types, because
 * the parcel stores no field names.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnimCompetitor(
    @SerializedName("division_booster")
    var divisionBooster: Double = 0.0,
    @SerializedName("division_level")
    var divisionLevel: Int = 0,
    @SerializedName("session_points")
    var sessionPoints: Double = 0.0,
    @SerializedName("weekly_points")
    var weeklyPoints: AnimWeekPoints? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(divisionBooster)
        parcel.writeInt(divisionLevel)
        parcel.writeDouble(sessionPoints)
        // A leading 1/0 marks whether the nullable value follows
        weeklyPoints?.let {parcel.writeInt(1); it.writeToParcel(parcel, flags)} ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnimCompetitor> {
        override fun createFromParcel(parcel: Parcel): AnimCompetitor {
            // Reads fields back in written order; a marker of 0 gives null weekly points, any
            // other value lets AnimWeekPoints read its own fields from the same parcel.
            return AnimCompetitor(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else AnimWeekPoints.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AnimCompetitor?> {
            return arrayOfNulls(size)
        }
    }

}
