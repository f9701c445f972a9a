/*
 * Carries one competitor's ranking data, parsed from JSON through Gson's SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel flattens the fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, so the two sequences
 * must always change together. The nullable profile, division evolutions and division are each
 * written behind a 1/0 flag, and profile and division hand off to their own types' parcel code.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Competitor(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("cumulated_score") var cumulatedScore: Int = 0,
        @SerializedName("rank") var rank: Int = 0,
        @SerializedName("profile") var profile: Profile? = null,
        @SerializedName("division_evolutions") var divisionEvolutions: List<Int>? = emptyList(),
        @SerializedName("division_rank") var divisionRank: Int = 0,
        @SerializedName("division_rank_evolution") var divisionRankEvolution: Int = 0,
        @SerializedName("dribbling_score") var dribblingScore: Double = 0.0,
        @SerializedName("stamina_score") var staminaScore: Double = 0.0,
        @SerializedName("speed_score") var speedScore: Double = 0.0,
        @SerializedName("shooting_score") var shootingScore: Double = 0.0,
        @SerializedName("passing_score") var passingScore: Double = 0.0,
        @SerializedName("defending_score") var defendingScore: Double = 0.0,
        @SerializedName("physicality_score") var physicalityScore: Double = 0.0,
        @SerializedName("pace_score") var paceScore: Double = 0.0,
        @SerializedName("pool") var pool: Int = 0,
        @SerializedName("division") var division: Division? = null) : Parcelable
{

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android's Parcelable lookup needs;
         * without it the value would only be reachable through the companion object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Competitor> = Creator()
    }

    class Creator : Parcelable.Creator<Competitor>
    {

        /**
         * Kotlin evaluates constructor arguments left to right, so each read takes the next value
         * in the stream. The reads mirror writeToParcel exactly, and any mismatch would shift
         * every later field.
         */
        override fun createFromParcel(parcel: Parcel): Competitor
        {
            var competitor: Competitor

            // Nullable fields are preceded by a presence flag (0 = null)
            competitor = Competitor(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Profile.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The list is stored as its length followed by its elements, so [3, -1]
                        // arrives as flag 1, then 2, 3 and -1. A length of 0 gives an empty list
                        // rather than null.
                        var length = parcel.readInt()
                        val divisionEvolution = ArrayList<Int>(length)
                        for(i in 0 until length) {
                            divisionEvolution.add(parcel.readInt())
                        }
                        divisionEvolution
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Division.CREATOR.createFromParcel(parcel)
                    })

            return competitor
        }

        override fun newArray(size: Int): Array<Competitor?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    // Writes three ints, the flagged profile, the flagged list, two more ints, the eight scores as
    // doubles, pool, and then the flagged division. createFromParcel depends on exactly this
    // order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeInt(this.cumulatedScore)
        dest.writeInt(this.rank)
        if (profile != null) {
            dest.writeInt(1)
            this.profile!!.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // An empty list still writes flag 1 and size 0, so after the round trip it stays empty and
        // is not turned into null.
        if (divisionEvolutions != null) {
            dest.writeInt(1)
            dest.writeInt(divisionEvolutions!!.size)
            for(i in divisionEvolutions!!) {
                dest.writeInt(i)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(this.divisionRank)
        dest.writeInt(this.divisionRankEvolution)
        dest.writeDouble(this.dribblingScore)
        dest.writeDouble(this.staminaScore)
        dest.writeDouble(this.speedScore)
        dest.writeDouble(this.shootingScore)
        dest.writeDouble(this.passingScore)
        dest.writeDouble(this.defendingScore)
        dest.writeDouble(this.physicalityScore)
        dest.writeDouble(this.paceScore)
        dest.writeInt(this.pool)
        if (division != null) {
            dest.writeInt(1)
            division!!.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }
}
