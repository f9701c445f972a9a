/*
 * Holds one trainee record that Gson fills from the JSON keys named in the SerializedName
 * annotations, and carries it between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back in that same order, so
 * adding or reordering a field means changing both together.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class also gets a no-argument constructor.
 */
data class TraineeList(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("favorite_tracker_mac") var favoriteTrackerMac: String? = null,
    @SerializedName("favorite_tracker_commercial_name") var favoriteTrackerCommercialName: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("owner") var owner: Int = 0,
    @SerializedName("training_group") var trainingGroup: Int? = null,
    @SerializedName("okocha_id") var okochaId: Int = 0,
    @SerializedName("tracker_commercial_name") var trackerCommercialName: String? = null,
    @SerializedName("access_own") var accessOwn: Boolean = false,
    @SerializedName("access_other") var accessOther: Boolean = false,
    @SerializedName("max_speed") var maxSpeed: Double = 0.0,
    @SerializedName("mas") var mas: Double = 0.0,
    @SerializedName("get_position_display") var getPositionDisplay: String? = null,
    @SerializedName("get_position_abbr") var getPositionAbbr: String? = null,
    @SerializedName("position") var position: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(favoriteTrackerMac)
        dest.writeString(favoriteTrackerCommercialName)
        dest.writeString(name)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeInt(owner)
        // A presence flag precedes the nullable training group
        if (trainingGroup == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // This branch runs only when trainingGroup is non-null, so the !! does not throw here.
            dest.writeInt(trainingGroup!!)
        }
        dest.writeInt(okochaId)
        dest.writeString(trackerCommercialName)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (accessOwn) 1 else 0)
        dest.writeInt(if (accessOther) 1 else 0)
        dest.writeDouble(maxSpeed)
        dest.writeDouble(mas)
        // writeString records null itself, so the nullable strings need no presence flag.
        dest.writeString(getPositionDisplay)
        dest.writeString(getPositionAbbr)
        dest.writeString(position)
    }

    /**
     * Zero means the contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TraineeList> {
        override fun createFromParcel(parcel: Parcel): TraineeList {
            // Arguments are positional and must follow the write order. For example, a flag of 0
            // gives a null trainingGroup and reads no further int, while a flag of 1 reads the
            // next int as the group.
            return TraineeList(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TraineeList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TraineeList> = Creator()
    }
}
