/*
 * Holds one training group as Gson decodes it from the JSON keys named in @SerializedName, and
 * lets it pass through an Android Parcel. writeToParcel writes the fields in constructor order,
 * and CREATOR.createFromParcel reads them back by position in that same order, so the two must
 * change together. A field added to or moved in only one of them shifts every later read. Dates
 * travel as Serializable values, and the nullable Boolean is written with a flag int in front of
 * it.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * id is the only parameter without a default. The nine custom thresholds form three families of
 * medium, high and sprint values, and each is a non-null Double defaulting to 0.0.
 */
data class TrainingGroup(
    @SerializedName("id") var id : Int,
    @SerializedName("title") var title : String? = null,
    @SerializedName("start_date") var startDate : Date? = null,
    @SerializedName("stop_date") var stopDate : Date? = null,
    @SerializedName("age_category") var ageCategory : String? = null,
    @SerializedName("gender") var gender : String? = null,
    @SerializedName("speed_thres_type") var speedThresType : String? = null,
    @SerializedName("use_suggested_thres") var useSuggestedThres : Boolean? = null,
    @SerializedName("custom_raw_med_thres") var customRawMedThres : Double = 0.0,
    @SerializedName("custom_raw_high_thres") var customRawHighThres : Double = 0.0,
    @SerializedName("custom_raw_sprint_thres") var customRawSprintThres : Double = 0.0,
    @SerializedName("custom_max_med_thres") var customMaxMedThres : Double = 0.0,
    @SerializedName("custom_max_high_thres") var customMaxHighThres : Double = 0.0,
    @SerializedName("custom_max_sprint_thres") var customMaxSprintThres : Double = 0.0,
    @SerializedName("custom_mas_med_thres") var customMasMedThres : Double = 0.0,
    @SerializedName("custom_mas_high_thres") var customMasHighThres : Double = 0.0,
    @SerializedName("custom_mas_sprint_thres") var customMasSprintThres : Double = 0.0,
    @SerializedName("club") var club : Int = 0

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        // writeSerializable accepts null and readSerializable then returns null, so a missing date
        // comes back as null.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(stopDate)
        parcel.writeString(ageCategory)
        parcel.writeString(gender)
        parcel.writeString(speedThresType)
        // A leading 0 marks a null value; otherwise 1 is followed by the value
        val useSuggestedThres = useSuggestedThres
        if (useSuggestedThres == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true writes the ints 1,1, false writes 1,0, and null writes only 0, so
            // this field takes one or two ints.
            parcel.writeInt(if (useSuggestedThres) 1 else 0)
        }
        parcel.writeDouble(customRawMedThres)
        parcel.writeDouble(customRawHighThres)
        parcel.writeDouble(customRawSprintThres)
        parcel.writeDouble(customMaxMedThres)
        parcel.writeDouble(customMaxHighThres)
        parcel.writeDouble(customMaxSprintThres)
        parcel.writeDouble(customMasMedThres)
        parcel.writeDouble(customMasHighThres)
        parcel.writeDouble(customMasSprintThres)
        parcel.writeInt(club)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<TrainingGroup> {
        override fun createFromParcel(parcel: Parcel): TrainingGroup {
            // The arguments are evaluated left to right, which matches the write order. The
            // Boolean expression reads the flag and reads a second int only when the flag is
            // non-zero.
            return TrainingGroup(
                parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<TrainingGroup?> {
            return arrayOfNulls(size)
        }
    }

}
