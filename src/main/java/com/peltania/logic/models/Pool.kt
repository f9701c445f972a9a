/*
 * Describes a pool by id, with an optional division, competitor list and scores, and parcels it by
 * handing each nested object to that type's own writeToParcel and CREATOR. The reader mirrors the
 * writer step by step: id, then the division marker and body, then the competitor marker, size and
 * items, then the scores marker and body. Adding or reordering a field means changing both methods
 * together.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Pool @JvmOverloads constructor(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("division") var division: Division? = null,
    @SerializedName("competitors") var competitors: List<Competitor>? = emptyList(),
    @SerializedName("scores") var scores: PoolScores? = null,




    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Each nullable value is preceded by a 0/1 presence marker
        val division = this.division
        if (division == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            division.writeToParcel(parcel, flags)
        }
        val competitors = this.competitors
        if (competitors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(competitors.size)
            for (competitor in competitors) {
                competitor.writeToParcel(parcel, flags)
            }
        }
        val scores = this.scores
        if (scores == null) {
            parcel.writeInt(0)
            // The early return works only because scores is the last field; any field written
            // after it would be skipped whenever scores is null.
            return
        }
        parcel.writeInt(1)
        scores.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pool> {
        override fun createFromParcel(parcel: Parcel): Pool {
            val id = parcel.readInt()
            val division: Division? =
                if (parcel.readInt() == 0) null else Division.CREATOR.createFromParcel(parcel)
            val competitors: List<Competitor>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Competitor>(size)
                for (i in 0 until size) {
                    list.add(Competitor.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val scores: PoolScores? =
                if (parcel.readInt() != 0) PoolScores.CREATOR.createFromParcel(parcel) else null
            return Pool(id, division, competitors, scores)
        }

        override fun newArray(size: Int): Array<Pool?> {
            return arrayOfNulls(size)
        }
    }
}
