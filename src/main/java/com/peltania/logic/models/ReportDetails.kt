/*
 * Holds one monthly activity report decoded from JSON, where Gson matches each property to the key
 * in its annotation, and passes it between Android components as a Parcelable. writeToParcel
 * writes every field in a fixed order, and the Parcel constructor reads them back in that same
 * order, so the two must always change together. Both lists hold nested Parcelables: their own
 * writeToParcel writes them, and their CREATORs read them back. Android rebuilds instances through
 * CREATOR.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a missing
 * JSON key can leave the default in place.
 */
data class ReportDetails (
    @SerializedName("id") var id: Int = 0,
    @SerializedName("month_date") var monthDate: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("is_premium") var isPremium: Boolean = false,

    @SerializedName("nb_running_count") var nbRunningCount: Int = 0,
    @SerializedName("nb_training_count") var nbTrainingCount: Int = 0,
    @SerializedName("nb_games_count") var nbGamesCount: Int = 0,
    @SerializedName("sum_distance") var sumDistance: Float = 0f,
    @SerializedName("sum_passes") var sumPasses: Float = 0f,
    @SerializedName("sum_shoots") var sumShoots: Float = 0f,
    @SerializedName("sum_goals") var sumGoals: Float = 0f,
    @SerializedName("sum_assists") var sumAssists: Float = 0f,
    @SerializedName("avg_stars") var avgStars: Float = 0f,

    @SerializedName("current_div") var currentDiv: Int = 0,
    @SerializedName("championship_result") var championshipResult: String? = null,
    @SerializedName("best_session") var bestSession: Int = 0,

    @SerializedName("biggest_progressions") var biggestProgressions: List<BiggestProgress>? = emptyList(),
    @SerializedName("best_performances") var bestPerformances: List<BestPerformance>? = emptyList(),
): Parcelable {
    /**
     * Reads must match the write order exactly, because one misplaced read shifts every later
     * value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else arrayListOf<BiggestProgress>().apply {
            // The count is read only after a flag of 1, so a written empty list (flag 1, count 0)
            // comes back empty, not null.
            val count = parcel.readInt()
            for (i in 0 until count) {
                // Each item reads its own fields from the same stream, so BiggestProgress must
                // read exactly what its writeToParcel writes.
                add(BiggestProgress.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<BestPerformance>().apply {
            val count = parcel.readInt()
            for (i in 0 until count) {
                add(BestPerformance.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(monthDate)
        parcel.writeString(firstName)
        // Booleans go out as 1 or 0, and the constructor reads any nonzero value as true.
        parcel.writeInt(if (isPremium) 1 else 0)

        parcel.writeInt(nbRunningCount)
        parcel.writeInt(nbTrainingCount)
        parcel.writeInt(nbGamesCount)
        parcel.writeFloat(sumDistance)
        parcel.writeFloat(sumPasses)
        parcel.writeFloat(sumShoots)
        parcel.writeFloat(sumGoals)
        parcel.writeFloat(sumAssists)
        parcel.writeFloat(avgStars)

        parcel.writeInt(currentDiv)
        parcel.writeString(championshipResult)
        parcel.writeInt(bestSession)

        // Each list is written as a presence flag, then its size and items
        if (biggestProgressions != null) {
            parcel.writeInt(1)
            // The property is a mutable var, so the null check does not smart-cast it, and !! is
            // needed to read it.
            parcel.writeInt(biggestProgressions!!.size)
            biggestProgressions!!.forEach {
                // Items are written inline and are not prefixed by a type name, which the
                // constructor relies on when it calls CREATOR directly.
                it.writeToParcel(parcel, flags)
            }
        } else {
            // A flag of 0 writes no count, which matches the constructor returning null before it
            // reads one.
            parcel.writeInt(0)
        }

        if (bestPerformances != null) {
            parcel.writeInt(1)
            parcel.writeInt(bestPerformances!!.size)
            bestPerformances!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because the contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so Android finds it as the static Parcelable.Creator
     * field.
     */
    companion object CREATOR : Parcelable.Creator<ReportDetails> {
        override fun createFromParcel(parcel: Parcel): ReportDetails {
            return ReportDetails(parcel)
        }

        override fun newArray(size: Int): Array<ReportDetails?> {
            // Returns empty slots for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
